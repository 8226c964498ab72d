/*
 * Builds the provider graph for the host service and injects its Messenger. initialize creates
 * each provider from the ones assigned before it, so the order of assignments matters: a factory
 * created before its input field is set would hold null. The dispatcher and Messenger providers
 * are wrapped in DoubleCheck, so each is built once per component and then shared. inject writes
 * that Messenger into the HostService.
 */
package app.di;

import android.content.Context;
import android.os.Messenger;

import com.lannonia.hostenvironment.service.HostService;
import com.lannonia.hostenvironment.service.HostServiceMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HostServiceComponent implements HostServiceInjector {
  private Provider<MessageDispatcher> chainProvider;

  private Provider<Messenger> messengerProvider;

  private ContextProvider contextSource;

  private PluginInstallFilterFactory2 filterProvider;

  private ShowProgressFilterFactory chainSource;

  private MessageHandlerFactory messengerSource;

  private HostServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.contextSource = new ContextProvider(builder.component);

    this.filterProvider = PluginInstallFilterFactory2.create(contextSource);

    this.chainSource =
        ShowProgressFilterFactory.create(contextSource);

    // DoubleCheck keeps a single dispatcher, so the module appends its filters to the chain only
    // once per component.
    this.chainProvider =
        DoubleCheck.provider(
            FilterChainFactory.create(
                builder.module,
                MessageFilterChainFactory.create(),
                filterProvider,
                FilterFactory.create(),
                chainSource));

    this.messengerSource = MessageHandlerFactory.create(chainProvider);

    this.messengerProvider =
        DoubleCheck.provider(MessengerFactory.create(builder.module, messengerSource));
  }

  @Override
  public void inject(HostService service) {
    injectService(service);
  }

  /**
   * The Messenger comes from the DoubleCheck provider, so every service injected by this component
   * receives the same instance.
   */
  private HostService injectService(HostService instance) {
    HostServiceMembersInjector.injectMessenger(instance, messengerProvider.get());
    return instance;
  }

  public static final class Builder {
    private HostServiceModule module;
    private HostServiceDependencies component;

    private Builder() {}

    /**
     * A missing module is replaced with a default one. The dependencies object has no default: it
     * must be set through appComponent, or build throws IllegalStateException.
     */
    public HostServiceInjector build() {
      if (module == null) {
        this.module = new HostServiceModule();
      }
      if (component == null) {
        throw new IllegalStateException(
            HostServiceDependencies.class.getCanonicalName() + " must be set");
      }
      return new HostServiceComponent(this);
    }

    public Builder hostServiceModule(HostServiceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(HostServiceDependencies component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Adapts the dependencies object to a Provider<Context>; each get asks it again and fails if it
   * returns null.
   */
  private static class ContextProvider implements Provider<Context> {
    private final HostServiceDependencies component;

    ContextProvider(HostServiceDependencies component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return getContext();
    }

    public Context getContext() {
      return Preconditions.checkNotNull(
          component.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
