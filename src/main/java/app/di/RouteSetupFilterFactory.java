/*
 * Dagger factory for RouteSetupFilter, which needs no dependencies. create returns one shared
 * factory, while get, newRouteSetupFilter and provideInstance each build a new filter.
 */
package app.di;

import dagger.internal.Factory;

public final class RouteSetupFilterFactory implements Factory<RouteSetupFilter> {
  private static final RouteSetupFilterFactory INSTANCE = new RouteSetupFilterFactory();

  @Override
  public RouteSetupFilter get() {
    return createInstance();
  }

  public RouteSetupFilter createInstance() {
    return newRouteSetupFilter();
  }

  public static RouteSetupFilter newRouteSetupFilter() {
    return new RouteSetupFilter();
  }

  public static RouteSetupFilterFactory create() {
    return INSTANCE;
  }

  public static RouteSetupFilter provideInstance() {
    return new RouteSetupFilter();
  }
}
