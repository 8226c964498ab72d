/*
 * Supplies the MessageDispatcher by taking one instance from each of four providers and passing
 * them to HostServiceModule.provideFilterChain, which wires them into the chain. get and
 * provideInstance both go through the static provideFilterChain, which calls get on every provider
 * on each call. It then goes through provideFilterChainFrom, which rejects a null result using the
 * given message.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterChainFactory implements Factory<MessageDispatcher> {
  private final HostServiceModule module;

  private final Provider<MessageFilterChain> chainSource;

  private final Provider<PluginInstallFilter2> installSource;

  private final Provider<PluginFilter> filterSource;

  private final Provider<ShowProgressFilter> progressSource;

  public FilterChainFactory(
      HostServiceModule module,
      Provider<MessageFilterChain> chainSource,
      Provider<PluginInstallFilter2> installSource,
      Provider<PluginFilter> filterSource,
      Provider<ShowProgressFilter> progressSource) {
    this.module = module;
    this.chainSource = chainSource;
    this.installSource = installSource;
    this.filterSource = filterSource;
    this.progressSource = progressSource;
  }

  @Override
  public MessageDispatcher get() {
    // Each call builds a new dispatcher unless the caller caches it; HostServiceComponent wraps
    // this factory in DoubleCheck, so there it runs once.
    return provideInstance();
  }

  public MessageDispatcher provideInstance() {
    return provideFilterChain(module, chainSource, installSource, filterSource, progressSource);
  }

  public static FilterChainFactory create(
      HostServiceModule module,
      Provider<MessageFilterChain> chainSource,
      Provider<PluginInstallFilter2> installSource,
      Provider<PluginFilter> filterSource,
      Provider<ShowProgressFilter> progressSource) {
    return new FilterChainFactory(module, chainSource, installSource, filterSource, progressSource);
  }

  public static MessageDispatcher provideFilterChain(
      HostServiceModule instance,
      Provider<MessageFilterChain> chainSource,
      Provider<PluginInstallFilter2> installSource,
      Provider<PluginFilter> filterSource,
      Provider<ShowProgressFilter> progressSource) {
    // Each call asks every provider again; with a provider that creates fresh objects, such as
    // FilterFactory, each call passes a new filter into the chain.
    return provideFilterChainFrom(
        instance,
        chainSource.get(),
        installSource.get(),
        filterSource.get(),
        progressSource.get());
  }

  public static MessageDispatcher provideFilterChainFrom(
      HostServiceModule instance,
      MessageFilterChain chainSource,
      PluginInstallFilter2 installSource,
      PluginFilter filterSource,
      ShowProgressFilter progressSource) {
    // A null from the module method fails here instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideFilterChain(chainSource, installSource, filterSource, progressSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
