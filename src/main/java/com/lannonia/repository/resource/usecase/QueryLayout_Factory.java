/*
 * Supplies QueryLayout use cases for Dagger: get() and provideInstance take a ResourceRepository
 * from the provider and construct a new QueryLayout, while newQueryLayout builds one from a
 * repository passed in directly.
 */
package com.lannonia.repository.resource.usecase;

import com.lannonia.repository.resource.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryLayout_Factory implements Factory<QueryLayout> {
  private final Provider<ResourceRepository> repositoryProvider;

  public QueryLayout_Factory(Provider<ResourceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QueryLayout get() {
    // Nothing is cached here, so every get() yields a fresh use case.
    return provideInstance(repositoryProvider);
  }

  public static QueryLayout provideInstance(Provider<ResourceRepository> repositoryProvider) {
    return new QueryLayout(repositoryProvider.get());
  }

  public static QueryLayout_Factory create(Provider<ResourceRepository> repositoryProvider) {
    return new QueryLayout_Factory(repositoryProvider);
  }

  public static QueryLayout newQueryLayout(ResourceRepository repository) {
    return new QueryLayout(repository);
  }
}
