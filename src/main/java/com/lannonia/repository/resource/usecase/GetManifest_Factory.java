/*
 * Supplies GetManifest use cases for Dagger: get() and provideInstance take a ResourceRepository
 * from the provider and construct a new GetManifest, while newGetManifest builds one from a
 * repository passed in directly.
 */
package com.lannonia.repository.resource.usecase;

import com.lannonia.repository.resource.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetManifest_Factory implements Factory<GetManifest> {
  private final Provider<ResourceRepository> repositoryProvider;

  public GetManifest_Factory(Provider<ResourceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetManifest get() {
    // Nothing is cached here, so every get() yields a fresh use case.
    return provideInstance(repositoryProvider);
  }

  public static GetManifest provideInstance(Provider<ResourceRepository> repositoryProvider) {
    return new GetManifest(repositoryProvider.get());
  }

  public static GetManifest_Factory create(Provider<ResourceRepository> repositoryProvider) {
    return new GetManifest_Factory(repositoryProvider);
  }

  public static GetManifest newGetManifest(ResourceRepository repository) {
    return new GetManifest(repository);
  }
}
