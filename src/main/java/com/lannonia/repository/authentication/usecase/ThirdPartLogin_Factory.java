/*
 * Dagger factory for the ThirdPartLogin use case. Each get() call takes an
 * AuthenticationRepository from the stored provider and constructs a new ThirdPartLogin around it.
 * The static helpers build the factory from a provider or build the use case from a plain
 * repository.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.repository.authentication.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThirdPartLogin_Factory implements Factory<ThirdPartLogin> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public ThirdPartLogin_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Creates a new ThirdPartLogin every time. The provider decides whether the same repository
  // object comes back.
  @Override
  public ThirdPartLogin get() {
    return provideInstance(repositoryProvider);
  }

  public static ThirdPartLogin provideInstance(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new ThirdPartLogin(repositoryProvider.get());
  }

  public static ThirdPartLogin_Factory create(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new ThirdPartLogin_Factory(repositoryProvider);
  }

  // Builds a ThirdPartLogin straight from the given repository, bypassing the provider.
  public static ThirdPartLogin newThirdPartLogin(AuthenticationRepository repo) {
    return new ThirdPartLogin(repo);
  }
}
