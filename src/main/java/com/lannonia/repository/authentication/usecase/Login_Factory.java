/*
 * Dagger factory for Login. Each get() takes one AuthenticationRepository from the held provider
 * and builds a new Login from it. The static helpers create the factory or build a Login from a
 * repository without going through a provider.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.repository.authentication.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Login_Factory implements Factory<Login> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public Login_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Builds a new Login on every call, and the provider decides whether repositories are shared.
  @Override
  public Login get() {
    return provideInstance(repositoryProvider);
  }

  public static Login provideInstance(Provider<AuthenticationRepository> repositoryProvider) {
    return new Login(repositoryProvider.get());
  }

  public static Login_Factory create(Provider<AuthenticationRepository> repositoryProvider) {
    return new Login_Factory(repositoryProvider);
  }

  // Builds a Login directly from the given repository.
  public static Login newLogin(AuthenticationRepository repo) {
    return new Login(repo);
  }
}
