/*
 * Dagger factory for the Active use case. Each get() takes one AuthenticationRepository from the
 * held provider and builds a new Active around it. The static helpers create the factory itself or
 * build an Active from a repository with no provider involved.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.repository.authentication.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Active_Factory implements Factory<Active> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public Active_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Builds a new Active on every call. Whether the same repository comes back each time is up to
  // the provider.
  @Override
  public Active get() {
    return provideInstance(repositoryProvider);
  }

  public static Active provideInstance(Provider<AuthenticationRepository> repositoryProvider) {
    return new Active(repositoryProvider.get());
  }

  public static Active_Factory create(Provider<AuthenticationRepository> repositoryProvider) {
    return new Active_Factory(repositoryProvider);
  }

  // Skips the provider entirely and wraps the given repository.
  public static Active newActive(AuthenticationRepository repo) {
    return new Active(repo);
  }
}
