/*
 * Dagger factory for PluginInstallFilter. get and createInstance build a new filter from the
 * provider's current context on every call, while newInstance takes a context directly.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PluginInstallFilterFactory implements Factory<PluginInstallFilter> {
  private final Provider<Context> contextProvider;

  @Override
  public PluginInstallFilter get() {
    return createInstance();
  }

  public PluginInstallFilterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public PluginInstallFilter createInstance() {
    return provideInstance(contextProvider);
  }

  public static PluginInstallFilter provideInstance(Provider<Context> contextProvider) {
    return new PluginInstallFilter(contextProvider.get());
  }

  /**
   * Only wraps the provider; no filter is built until get is called.
   */
  public static PluginInstallFilterFactory create(Provider<Context> contextProvider) {
    return new PluginInstallFilterFactory(contextProvider);
  }

  public static PluginInstallFilter newInstance(Context context) {
    return new PluginInstallFilter(context);
  }
}
