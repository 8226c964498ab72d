/*
 * Supplies the launcher presenter with its filters attached, by resolving a LauncherPresenter, a
 * ResourceCacheFilter and a PluginInstallFilter and passing them to
 * ActivityModule2.provideObserverChain. That module method mutates the presenter's observer chain,
 * so every get appends two more filters to whatever presenter the first provider returns.
 * ActivityComponentImpl wraps this factory in DoubleCheck, so this happens once per component.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserverChainProvidesFactory implements Factory<LauncherMvpPresenter> {
  private final ActivityModule2 module;

  // Holds the LauncherPresenter source; the next two fields hold the ResourceCacheFilter and
  // PluginInstallFilter sources, matching the argument order of provideObserverChain.
  private final Provider<LauncherPresenter> observerChainFilterProvider;

  private final Provider<ResourceCacheFilter> observerFilterProvider;

  private final Provider<PluginInstallFilter> observerProvider;

  public ObserverChainProvidesFactory(ActivityModule2 module,
      Provider<LauncherPresenter> observerChainFilterProvider,
      Provider<ResourceCacheFilter> observerFilterProvider,
      Provider<PluginInstallFilter> observerProvider) {
    this.module = module;
    this.observerChainFilterProvider = observerChainFilterProvider;
    this.observerFilterProvider = observerFilterProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public LauncherMvpPresenter get() {
    return provideInstance(module, observerChainFilterProvider, observerFilterProvider, observerProvider);
  }

  public static LauncherMvpPresenter provideInstance(ActivityModule2 module,
      Provider<LauncherPresenter> observerChainFilterProvider,
      Provider<ResourceCacheFilter> observerFilterProvider,
      Provider<PluginInstallFilter> observerProvider) {
    // Resolves the presenter first and then both filters, each on every call.
    return observerChain(module, observerChainFilterProvider.get(), observerFilterProvider.get(), observerProvider.get());
  }

  public static ObserverChainProvidesFactory create(ActivityModule2 module,
      Provider<LauncherPresenter> observerChainFilterProvider,
      Provider<ResourceCacheFilter> observerFilterProvider,
      Provider<PluginInstallFilter> observerProvider) {
    return new ObserverChainProvidesFactory(module, observerChainFilterProvider, observerFilterProvider, observerProvider);
  }

  public static LauncherMvpPresenter observerChain(ActivityModule2 instance,
      LauncherPresenter observerChainFilter, ResourceCacheFilter observerFilter,
      PluginInstallFilter observer) {
    // The module returns the presenter it was given, so a non-null presenter always passes this
    // check.
    return Preconditions.checkNotNull(instance.provideObserverChain(observerChainFilter, observerFilter, observer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
