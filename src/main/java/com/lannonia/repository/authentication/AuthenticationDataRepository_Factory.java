/*
 * Dagger factory that builds AuthenticationDataRepository from a provider of
 * AuthenticationRepositoryFactory. Instances and static helpers both call the constructor
 * directly. No instance is cached.
 */
package com.lannonia.repository.authentication;

import com.lannonia.repository.authentication.datastore.AuthenticationRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationDataRepository_Factory implements Factory<AuthenticationDataRepository> {
  private final Provider<AuthenticationRepositoryFactory> factoryProvider;

  public AuthenticationDataRepository_Factory(Provider<AuthenticationRepositoryFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AuthenticationDataRepository get() {
    // Resolves the provider on every get(), so each call yields a new repository wrapping whatever
    // factory the provider returns at that time.
    return provideInstance(factoryProvider);
  }

  public static AuthenticationDataRepository provideInstance(Provider<AuthenticationRepositoryFactory> factoryProvider) {
    return new AuthenticationDataRepository(factoryProvider.get());
  }

  public static AuthenticationDataRepository_Factory create(Provider<AuthenticationRepositoryFactory> factoryProvider) {
    return new AuthenticationDataRepository_Factory(factoryProvider);
  }

  /**
   * Bypasses providers for callers that already hold a factory instance.
   */
  public static AuthenticationDataRepository newAuthenticationDataRepository(AuthenticationRepositoryFactory factory) {
    return new AuthenticationDataRepository(factory);
  }
}
