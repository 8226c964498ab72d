/*
 * Dagger factory for BaseUrlDomainDaoImpl: get, provideInstance and the proxy method each build a
 * new DAO around a BoxStore, the first two pulling that store from the provider on every call.
 */
package com.lannonia.hostenvironment.storage.baseurl;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class BaseUrlDomainDaoFactory implements Factory<BaseUrlDomainDaoImpl> {
  private final Provider<BoxStore> boxStoreProvider;

  public BaseUrlDomainDaoFactory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public BaseUrlDomainDaoImpl get() {
    return provideInstance(boxStoreProvider);
  }

  public static BaseUrlDomainDaoImpl provideInstance(Provider<BoxStore> boxStoreProvider) {
    // Nothing is cached here: two get calls return two DAO objects over whatever BoxStore the
    // provider gives each time.
    return new BaseUrlDomainDaoImpl(boxStoreProvider.get());
  }

  public static BaseUrlDomainDaoFactory create(Provider<BoxStore> boxStoreProvider) {
    return new BaseUrlDomainDaoFactory(boxStoreProvider);
  }

  /** Proxies {@link BaseUrlDomainDaoImpl#BaseUrlDomainDaoImpl(BoxStore)}. */
  public static BaseUrlDomainDaoImpl newBaseUrlDomainDaoImpl(BoxStore boxStore) {
    return new BaseUrlDomainDaoImpl(boxStore);
  }
}
