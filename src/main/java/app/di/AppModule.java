package app.di;

import android.content.Context;

import com.lannonia.common.filterchain.core.DefaultFilterChainBuilder;
import com.lannonia.hostenvironment.HostApplication;

import dagger.Module;
import dagger.Provides;

import io.objectbox.BoxStore;

import javax.inject.Singleton;

/**
 * Provides application-level dependencies. A Module is a class that creates objects of a certain
 * type in a certain scope.
 */
@Module
public class AppModule {

  private final HostApplication application;

  public AppModule(HostApplication application) {
    this.application = application;
  }

  @Provides
  @Singleton // Use @Singleton to declare unique instance per application. Use with caution!
  EventFilter filterChain(
    BinderRegistrationFilter binderFilter,
    RouteSetupFilter routeSetupFilter,
    NetworkFilter networkFilter,
    ColorPaletteFilter colorPaletteFilter,
    DownloadFilter downloadFilter,
    RouteHookFilter routeHookFilter
  ) {
    // Filters are appended in this order, so the chain runs binder, route setup, route hook,
    // network, download, then color palette, not the order of the parameters.
    DefaultFilterChainBuilder filterChainBuilder = new DefaultFilterChainBuilder();
    filterChainBuilder.addLast(binderFilter);
    filterChainBuilder.addLast(routeSetupFilter);
    filterChainBuilder.addLast(routeHookFilter);
    filterChainBuilder.addLast(networkFilter);
    filterChainBuilder.addLast(downloadFilter);
    filterChainBuilder.addLast(colorPaletteFilter);
    EventFilterChain filterChain = new EventFilterChain();
    // Any exception while building is rethrown, so an incomplete chain is never returned.
    try {
      filterChainBuilder.buildFilterChain(filterChain);
    } catch (Exception e) {
      throw new IllegalStateException("Failed to build filter chain", e);
    }
    return filterChain;
  }

  @Provides
  @Singleton
  BoxStore boxStore() {
    return application.getBoxStore();
  }

  @Provides
  @Singleton
  Context applicationContext() {
    return application.getApplicationContext();
  }
}
