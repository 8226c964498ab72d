/*
 * Provides WeChatAuthenticationRepositoryFactoryImpl for Dagger. Having no dependencies, this
 * provider is one shared INSTANCE. get(), provideInstance and
 * newWeChatAuthenticationRepositoryFactoryImpl, however, each build a fresh impl, and each impl
 * caches its own repository.
 */
package com.lannonia.repository.wechatauthentication.datastore;

import dagger.internal.Factory;

public final class WeChatAuthenticationRepositoryFactoryImpl_Factory implements Factory<WeChatAuthenticationRepositoryFactoryImpl> {
  private static final WeChatAuthenticationRepositoryFactoryImpl_Factory INSTANCE = new WeChatAuthenticationRepositoryFactoryImpl_Factory();

  @Override
  public WeChatAuthenticationRepositoryFactoryImpl get() {
    return provideInstance();
  }

  public static WeChatAuthenticationRepositoryFactoryImpl provideInstance() {
    return new WeChatAuthenticationRepositoryFactoryImpl();
  }

  public static WeChatAuthenticationRepositoryFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static WeChatAuthenticationRepositoryFactoryImpl newWeChatAuthenticationRepositoryFactoryImpl(
      ) {
    return new WeChatAuthenticationRepositoryFactoryImpl();
  }
}
