/*
 * Builds WeChatAuthenticationDataRepository objects for Dagger from a Provider of the repository
 * factory. get() and provideInstance resolve the provider on each call and construct a new
 * repository every time. create() wraps a provider in this factory, and
 * newWeChatAuthenticationDataRepository builds a repository directly from an already resolved
 * factory.
 */
package com.lannonia.repository.wechatauthentication;

import com.lannonia.repository.wechatauthentication.datastore.WeChatAuthenticationRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeChatAuthenticationDataRepository_Factory implements Factory<WeChatAuthenticationDataRepository> {
  private final Provider<WeChatAuthenticationRepositoryFactory> factoryProvider;

  public WeChatAuthenticationDataRepository_Factory(
      Provider<WeChatAuthenticationRepositoryFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WeChatAuthenticationDataRepository get() {
    // Nothing is cached here: two get() calls give two distinct repositories, which share a
    // factory only if the provider returns the same one.
    return provideInstance(factoryProvider);
  }

  public static WeChatAuthenticationDataRepository provideInstance(
      Provider<WeChatAuthenticationRepositoryFactory> factoryProvider) {
    return new WeChatAuthenticationDataRepository(factoryProvider.get());
  }

  public static WeChatAuthenticationDataRepository_Factory create(
      Provider<WeChatAuthenticationRepositoryFactory> factoryProvider) {
    return new WeChatAuthenticationDataRepository_Factory(factoryProvider);
  }

  public static WeChatAuthenticationDataRepository newWeChatAuthenticationDataRepository(
      WeChatAuthenticationRepositoryFactory factory) {
    return new WeChatAuthenticationDataRepository(factory);
  }
}
