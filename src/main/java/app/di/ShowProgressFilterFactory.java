/*
 * Dagger factory that builds a new ShowProgressFilter on each get(). It resolves a Context from
 * the provider every time only to satisfy the constructor, which does not keep it.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowProgressFilterFactory implements Factory<ShowProgressFilter> {
  private final Provider<Context> contextProvider;

  public ShowProgressFilterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShowProgressFilter get() {
    return new ShowProgressFilter(contextProvider.get());
  }

  public static ShowProgressFilterFactory create(Provider<Context> contextProvider) {
    return new ShowProgressFilterFactory(contextProvider);
  }
}
