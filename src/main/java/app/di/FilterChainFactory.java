package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterChainFactory implements Factory<MessageDispatcher> {
  private final HostServiceModule module;

  private final Provider<MessageFilterChain> chainSource;

  private final Provider<PluginInstallFilter2> installSource;

  private final Provider<PluginFilter> filterSource;

  private final Provider<ShowProgressFilter> attachmentSource;

  public FilterChainFactory(
      HostServiceModule module,
      Provider<MessageFilterChain> chainSource,
      Provider<PluginInstallFilter2> installSource,
      Provider<PluginFilter> filterSource,
      Provider<ShowProgressFilter> attachmentSource) {
    this.module = module;
    this.chainSource = chainSource;
    this.installSource = installSource;
    this.filterSource = filterSource;
    this.attachmentSource = attachmentSource;
  }

  @Override
  public MessageDispatcher get() {
    return provideInstance();
  }

  public MessageDispatcher provideInstance() {
    return provideFilterChain(module, chainSource, installSource, filterSource, attachmentSource);
  }

  public static FilterChainFactory create(
      HostServiceModule module,
      Provider<MessageFilterChain> chainSource,
      Provider<PluginInstallFilter2> installSource,
      Provider<PluginFilter> filterSource,
      Provider<ShowProgressFilter> attachmentSource) {
    return new FilterChainFactory(module, chainSource, installSource, filterSource, attachmentSource);
  }

  public static MessageDispatcher provideFilterChain(
      HostServiceModule instance,
      Provider<MessageFilterChain> chainSource,
      Provider<PluginInstallFilter2> installSource,
      Provider<PluginFilter> filterSource,
      Provider<ShowProgressFilter> attachmentSource) {
    return provideFilterChainFrom(
        instance,
        chainSource.get(),
        installSource.get(),
        filterSource.get(),
        attachmentSource.get());
  }

  public static MessageDispatcher provideFilterChainFrom(
      HostServiceModule instance,
      MessageFilterChain chainSource,
      PluginInstallFilter2 installSource,
      PluginFilter filterSource,
      ShowProgressFilter attachmentSource) {
    return Preconditions.checkNotNull(
        instance.provideFilterChain(chainSource, installSource, filterSource, attachmentSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
