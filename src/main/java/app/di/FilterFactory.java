/*
 * Supplies PluginFilter objects: create hands out the one shared INSTANCE, and each get,
 * newInstance or newPluginFilter call builds a new PluginFilter.
 */
package app.di;

import dagger.internal.Factory;

public final class FilterFactory implements Factory<PluginFilter> {
  private static final FilterFactory INSTANCE = new FilterFactory();

  @Override
  public PluginFilter get() {
    return provideInstance();
  }

  public PluginFilter provideInstance() {
    return newInstance();
  }

  public static FilterFactory create() {
    return INSTANCE;
  }

  public static PluginFilter newInstance() {
    return new PluginFilter();
  }

  public static PluginFilter newPluginFilter() {
    return new PluginFilter();
  }
}
