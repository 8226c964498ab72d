/*
 * Supplies ResourceDataRepository objects for Dagger: get() and provideInstance pull a
 * ResourceRepositoryFactory from the provider and pass it to the constructor, while
 * newResourceDataRepository takes the factory directly.
 */
package com.lannonia.repository.resource;

import com.lannonia.repository.resource.datastore.ResourceRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceDataRepository_Factory implements Factory<ResourceDataRepository> {
  private final Provider<ResourceRepositoryFactory> factoryProvider;

  public ResourceDataRepository_Factory(Provider<ResourceRepositoryFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ResourceDataRepository get() {
    // Each call asks the provider again and builds a new repository; whether the provider returns
    // the same factory each time is up to the provider.
    return provideInstance(factoryProvider);
  }

  public static ResourceDataRepository provideInstance(Provider<ResourceRepositoryFactory> factoryProvider) {
    return new ResourceDataRepository(factoryProvider.get());
  }

  public static ResourceDataRepository_Factory create(Provider<ResourceRepositoryFactory> factoryProvider) {
    return new ResourceDataRepository_Factory(factoryProvider);
  }

  public static ResourceDataRepository newResourceDataRepository(ResourceRepositoryFactory factory) {
    return new ResourceDataRepository(factory);
  }
}
