/*
 * Stateless, shared factory that gives Dagger a new RouteHookFilter on every get call. The static
 * provide and create methods construct one directly in the same way.
 */
package app.di;

import dagger.internal.Factory;

public final class RouteHookFilterFactory implements Factory<RouteHookFilter> {
  private static final RouteHookFilterFactory INSTANCE = new RouteHookFilterFactory();

  @Override
  public RouteHookFilter get() {
    return getRouteHookFilter();
  }

  public RouteHookFilter getRouteHookFilter() {
    return provideRouteHookFilter();
  }

  public static RouteHookFilter provideRouteHookFilter() {
    return new RouteHookFilter();
  }

  public static RouteHookFilterFactory getInstance() {
    return INSTANCE;
  }

  public static RouteHookFilter createRouteHookFilter() {
    return new RouteHookFilter();
  }
}
