/*
 * Holds the application-wide graph: an event filter chain, the BoxStore and the application
 * Context, all taken from AppModule. initialize wraps each source in DoubleCheck, so AppModule
 * builds each only once, and the accessor methods and inject all draw from those cached providers.
 * Activity components read boxStore and context from here, so every activity shares one store and
 * one Context.
 */
package app.di;

import android.content.Context;

import com.lannonia.hostenvironment.HostApplication;
import com.lannonia.hostenvironment.HostApplicationMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponentImpl implements AppComponent {
  private Provider<EventFilter> filterChainProvider;

  private Provider<BoxStore> boxStoreProvider;

  private Provider<Context> contextProvider;

  private AppComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The filter chain is built lazily on its first get, during inject, not here, so any build
    // failure surfaces from inject.
    this.filterChainProvider = DoubleCheck.provider(FilterChainProvidesFactory.create(builder.appModule, BinderRegistrationFilterFactory.getInstance(), RouteSetupFilterFactory.create(), NetworkFilterFactory.getInstance(), ColorPaletteFilterFactory.getInstance(), DownloadFilterFactory.getInstance(), RouteHookFilterFactory.getInstance()));
    this.boxStoreProvider = DoubleCheck.provider(BoxStoreProvidesFactory.create(builder.appModule));
    this.contextProvider = DoubleCheck.provider(ContextProvidesFactory.create(builder.appModule));
  }

  @Override
  public void inject(HostApplication application) {
    injectHostApplication(application);
  }

  @Override
  public BoxStore boxStore() {
    return boxStoreProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  // Returns the same cached Context as context().
  @Override
  public Context provideContext() {
    return contextProvider.get();
  }

  private HostApplication injectHostApplication(HostApplication instance) {
    HostApplicationMembersInjector.injectInitializer(instance, filterChainProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // AppModule needs the HostApplication in its constructor, so unlike ActivityModule2 it has
      // no default, and a missing module fails here.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }
}
