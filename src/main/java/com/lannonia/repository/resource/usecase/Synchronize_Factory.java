/*
 * Supplies Synchronize use cases for Dagger: get() and provideInstance take a ResourceRepository
 * from the provider and construct a new Synchronize, while newSynchronize builds one from a
 * repository passed in directly.
 */
package com.lannonia.repository.resource.usecase;

import com.lannonia.repository.resource.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Synchronize_Factory implements Factory<Synchronize> {
  private final Provider<ResourceRepository> repositoryProvider;

  public Synchronize_Factory(Provider<ResourceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Synchronize get() {
    // Nothing is cached here, so every get() yields a fresh use case.
    return provideInstance(repositoryProvider);
  }

  public static Synchronize provideInstance(Provider<ResourceRepository> repositoryProvider) {
    return new Synchronize(repositoryProvider.get());
  }

  public static Synchronize_Factory create(Provider<ResourceRepository> repositoryProvider) {
    return new Synchronize_Factory(repositoryProvider);
  }

  public static Synchronize newSynchronize(ResourceRepository repository) {
    return new Synchronize(repository);
  }
}
