/*
 * Supplies ResourceRepositoryFactoryImpl objects for Dagger; because it has no dependencies it
 * keeps one static instance of itself, which create() returns.
 */
package com.lannonia.repository.resource.datastore;

import dagger.internal.Factory;

public final class ResourceRepositoryFactoryImpl_Factory implements Factory<ResourceRepositoryFactoryImpl> {
  private static final ResourceRepositoryFactoryImpl_Factory INSTANCE = new ResourceRepositoryFactoryImpl_Factory();

  @Override
  public ResourceRepositoryFactoryImpl get() {
    // Builds a new factory object on each call, so each one gets its own cached cloud repository.
    return provideInstance();
  }

  public static ResourceRepositoryFactoryImpl provideInstance() {
    return new ResourceRepositoryFactoryImpl();
  }

  public static ResourceRepositoryFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static ResourceRepositoryFactoryImpl newResourceRepositoryFactoryImpl() {
    return new ResourceRepositoryFactoryImpl();
  }
}
