/*
 * Dagger factory for the Logout use case. Each get() call draws an AuthenticationRepository from
 * the stored provider and wraps it in a new Logout. The static helpers build the factory from a
 * provider or build a Logout from a plain repository.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.repository.authentication.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Logout_Factory implements Factory<Logout> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public Logout_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Creates a new Logout on every call, and the provider alone decides whether the repository
  // instance repeats.
  @Override
  public Logout get() {
    return provideInstance(repositoryProvider);
  }

  public static Logout provideInstance(Provider<AuthenticationRepository> repositoryProvider) {
    return new Logout(repositoryProvider.get());
  }

  public static Logout_Factory create(Provider<AuthenticationRepository> repositoryProvider) {
    return new Logout_Factory(repositoryProvider);
  }

  // Builds a Logout from the given repository, skipping the provider.
  public static Logout newLogout(AuthenticationRepository repo) {
    return new Logout(repo);
  }
}
