/*
 * Supplies the application EventFilter by resolving six filter providers and handing the filters
 * to AppModule.filterChain, which links them into one chain. get() forwards to the static
 * provideInstance, which asks every provider for a value on each call, and then to the static
 * filterChain, which rejects a null result. Nothing is cached here; AppComponentImpl wraps this
 * factory in DoubleCheck, so the chain is assembled once per application component.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterChainProvidesFactory implements Factory<EventFilter> {
  private final AppModule module;

  // The ordinal field names follow the parameter order of AppModule.filterChain, not the order in
  // which AppModule adds the filters to the chain.
  private final Provider<BinderRegistrationFilter> firstFilterProvider;

  private final Provider<RouteSetupFilter> secondFilterProvider;

  private final Provider<NetworkFilter> thirdFilterProvider;

  private final Provider<ColorPaletteFilter> fourthFilterProvider;

  private final Provider<DownloadFilter> fifthFilterProvider;

  private final Provider<RouteHookFilter> sixthFilterProvider;

  public FilterChainProvidesFactory(
      AppModule module,
      Provider<BinderRegistrationFilter> firstFilterProvider,
      Provider<RouteSetupFilter> secondFilterProvider,
      Provider<NetworkFilter> thirdFilterProvider,
      Provider<ColorPaletteFilter> fourthFilterProvider,
      Provider<DownloadFilter> fifthFilterProvider,
      Provider<RouteHookFilter> sixthFilterProvider) {
    this.module = module;
    this.firstFilterProvider = firstFilterProvider;
    this.secondFilterProvider = secondFilterProvider;
    this.thirdFilterProvider = thirdFilterProvider;
    this.fourthFilterProvider = fourthFilterProvider;
    this.fifthFilterProvider = fifthFilterProvider;
    this.sixthFilterProvider = sixthFilterProvider;
  }

  @Override
  public EventFilter get() {
    return provideInstance(module, firstFilterProvider, secondFilterProvider, thirdFilterProvider, fourthFilterProvider, fifthFilterProvider, sixthFilterProvider);
  }

  public static EventFilter provideInstance(
      AppModule module,
      Provider<BinderRegistrationFilter> firstFilterProvider,
      Provider<RouteSetupFilter> secondFilterProvider,
      Provider<NetworkFilter> thirdFilterProvider,
      Provider<ColorPaletteFilter> fourthFilterProvider,
      Provider<DownloadFilter> fifthFilterProvider,
      Provider<RouteHookFilter> sixthFilterProvider) {
    // All six providers are resolved, first to sixth, before the module runs, so every filter
    // exists when the chain is built. The chain order is set inside AppModule: given binder, route
    // setup, network, color palette, download and route hook, it adds binder, route setup, route
    // hook, network, download, color palette, so the sixth argument ends up third.
    return filterChain(module, firstFilterProvider.get(), secondFilterProvider.get(), thirdFilterProvider.get(), fourthFilterProvider.get(), fifthFilterProvider.get(), sixthFilterProvider.get());
  }

  public static FilterChainProvidesFactory create(
      AppModule module,
      Provider<BinderRegistrationFilter> firstFilterProvider,
      Provider<RouteSetupFilter> secondFilterProvider,
      Provider<NetworkFilter> thirdFilterProvider,
      Provider<ColorPaletteFilter> fourthFilterProvider,
      Provider<DownloadFilter> fifthFilterProvider,
      Provider<RouteHookFilter> sixthFilterProvider) {
    return new FilterChainProvidesFactory(module, firstFilterProvider, secondFilterProvider, thirdFilterProvider, fourthFilterProvider, fifthFilterProvider, sixthFilterProvider);
  }

  public static EventFilter filterChain(AppModule instance,
      BinderRegistrationFilter firstFilter, RouteSetupFilter secondFilter, NetworkFilter thirdFilter,
      ColorPaletteFilter fourthFilter, DownloadFilter fifthFilter, RouteHookFilter sixthFilter) {
    // A build failure arrives as the IllegalStateException thrown by AppModule, while a null chain
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.filterChain(firstFilter, secondFilter, thirdFilter, fourthFilter, fifthFilter, sixthFilter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
