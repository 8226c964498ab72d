/*
 * Supplies QueryPage use cases for Dagger: get() and provideInstance take a ResourceRepository
 * from the provider and construct a new QueryPage, while newQueryPage builds one from a repository
 * passed in directly.
 */
package com.lannonia.repository.resource.usecase;

import com.lannonia.repository.resource.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryPage_Factory implements Factory<QueryPage> {
  private final Provider<ResourceRepository> repositoryProvider;

  public QueryPage_Factory(Provider<ResourceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QueryPage get() {
    // Nothing is cached here, so every get() yields a fresh use case.
    return provideInstance(repositoryProvider);
  }

  public static QueryPage provideInstance(Provider<ResourceRepository> repositoryProvider) {
    return new QueryPage(repositoryProvider.get());
  }

  public static QueryPage_Factory create(Provider<ResourceRepository> repositoryProvider) {
    return new QueryPage_Factory(repositoryProvider);
  }

  public static QueryPage newQueryPage(ResourceRepository repository) {
    return new QueryPage(repository);
  }
}
