/*
 * Dagger factory for AuthenticationRepositoryFactoryImpl. One stateless factory object is shared,
 * while every get() constructs a new implementation instance.
 */
package com.lannonia.repository.authentication.datastore;

import dagger.internal.Factory;

public final class AuthenticationRepositoryFactoryImpl_Factory implements Factory<AuthenticationRepositoryFactoryImpl> {
  /**
   * This factory holds no fields, so a single shared instance is returned by create().
   */
  private static final AuthenticationRepositoryFactoryImpl_Factory INSTANCE = new AuthenticationRepositoryFactoryImpl_Factory();

  @Override
  public AuthenticationRepositoryFactoryImpl get() {
    // Each call makes a new AuthenticationRepositoryFactoryImpl, so each injection point gets its
    // own repository cache.
    return provideInstance();
  }

  public static AuthenticationRepositoryFactoryImpl provideInstance() {
    return new AuthenticationRepositoryFactoryImpl();
  }

  public static AuthenticationRepositoryFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static AuthenticationRepositoryFactoryImpl newAuthenticationRepositoryFactoryImpl() {
    return new AuthenticationRepositoryFactoryImpl();
  }
}
