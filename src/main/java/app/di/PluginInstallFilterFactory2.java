/*
 * Supplies PluginInstallFilter2 objects, each built from the Context its provider yields at that
 * moment. get, provideInstance and newInstance call the provider every time and create a new
 * filter, while newPluginInstallFilter2 takes the Context directly. Being in the same package lets
 * it reach the package-private constructor.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PluginInstallFilterFactory2 implements Factory<PluginInstallFilter2> {
  private final Provider<Context> contextProvider;

  public PluginInstallFilterFactory2(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PluginInstallFilter2 get() {
    return provideInstance();
  }

  public PluginInstallFilter2 provideInstance() {
    return newInstance(contextProvider);
  }

  public static PluginInstallFilterFactory2 create(Provider<Context> contextProvider) {
    return new PluginInstallFilterFactory2(contextProvider);
  }

  public static PluginInstallFilter2 newInstance(Provider<Context> context) {
    return new PluginInstallFilter2(context.get());
  }

  public static PluginInstallFilter2 newPluginInstallFilter2(Context context) {
    return new PluginInstallFilter2(context);
  }
}
