/*
 * Gives Dagger BinderRegistrationFilter instances without any scoping. get,
 * getBinderRegistrationFilter and both static methods each construct a new filter, so every
 * injection gets its own fields. The factory itself is stateless and shared through getInstance.
 */
package app.di;

import dagger.internal.Factory;

public final class BinderRegistrationFilterFactory 
    implements Factory<BinderRegistrationFilter> {
  private static final BinderRegistrationFilterFactory INSTANCE = new BinderRegistrationFilterFactory();

  @Override
  public BinderRegistrationFilter get() {
    return getBinderRegistrationFilter();
  }

  public BinderRegistrationFilter getBinderRegistrationFilter() {
    return provideBinderRegistrationFilter();
  }

  public static BinderRegistrationFilter provideBinderRegistrationFilter() {
    return new BinderRegistrationFilter();
  }

  public static BinderRegistrationFilterFactory getInstance() {
    return INSTANCE;
  }

  public static BinderRegistrationFilter createBinderRegistrationFilter() {
    return new BinderRegistrationFilter();
  }
}
