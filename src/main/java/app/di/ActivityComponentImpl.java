/*
 * Builds the per-activity object graph and uses it to give a LauncherFragment its presenter. The
 * Builder takes an AppComponent, which is required, and an ActivityModule2, which is defaulted.
 * initialize wires provider objects from them in dependency order, and inject pulls the finished
 * LauncherMvpPresenter from observerChainProvider. Providers wrapped in DoubleCheck cache their
 * first result, so the repository factory, resource repository, base URL DAO and presenter are
 * each built once per component instance.
 */
package app.di;

import android.content.Context;

import com.lannonia.repository.resource.ResourceDataRepository_Factory;
import com.lannonia.repository.resource.ResourceRepository;
import com.lannonia.repository.resource.datastore.ResourceRepositoryFactory;
import com.lannonia.repository.resource.datastore.ResourceRepositoryFactoryImpl_Factory;
import com.lannonia.repository.resource.usecase.GetManifest_Factory;
import com.lannonia.repository.resource.usecase.Synchronize_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomainDao;
import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomainDaoFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityComponentImpl implements ActivityComponent {
  private Provider<ResourceRepositoryFactory> resourceRepositoryFactoryProvider;

  private ResourceDataRepository_Factory resourceDataRepositoryProvider;

  private Provider<ResourceRepository> resourceRepositoryProvider;

  private Synchronize_Factory synchronizeProvider;

  private ContextProvider contextProvider;

  private GetManifest_Factory getManifestProvider;

  private LauncherPresenterFactory launcherPresenterProvider;

  private BoxStoreProvider boxStoreProvider;

  private BaseUrlDomainDaoFactory baseUrlDomainDaoProvider;

  private Provider<BaseUrlDomainDao> baseUrlRepositoryProvider;

  private ResourceCacheFilterFactory resourceCacheFilterProvider;

  private PluginInstallFilterFactory pluginInstallFilterProvider;

  private Provider<LauncherMvpPresenter> observerChainProvider;

  private ActivityComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each provider is built from fields assigned on earlier lines, so this order must hold;
    // moving a line above its inputs would pass a still-null field into create. DoubleCheck caches
    // the first get() result, giving one repository factory per component.
    this.resourceRepositoryFactoryProvider = DoubleCheck.provider(ResourceRepositoryFactoryProvider.create(builder.resourceModule, ResourceRepositoryFactoryImpl_Factory.create()));
    this.resourceDataRepositoryProvider = ResourceDataRepository_Factory.create(resourceRepositoryFactoryProvider);
    this.resourceRepositoryProvider = DoubleCheck.provider(ResourceRepositoryProvider.create(builder.resourceModule, resourceDataRepositoryProvider));
    this.synchronizeProvider = Synchronize_Factory.create(resourceRepositoryProvider);
    // Reads the context from the AppComponent on every get rather than caching it here.
    this.contextProvider = new ContextProvider(builder.component);
    this.getManifestProvider = GetManifest_Factory.create(resourceRepositoryProvider);
    this.launcherPresenterProvider = LauncherPresenterFactory.create(synchronizeProvider, contextProvider, getManifestProvider);
    this.boxStoreProvider = new BoxStoreProvider(builder.component);
    this.baseUrlDomainDaoProvider = BaseUrlDomainDaoFactory.create(boxStoreProvider);
    this.baseUrlRepositoryProvider = DoubleCheck.provider(BaseUrlRepositoryProvidesFactory.create(builder.resourceModule, baseUrlDomainDaoProvider));
    this.resourceCacheFilterProvider = ResourceCacheFilterFactory.create(baseUrlRepositoryProvider);
    this.pluginInstallFilterProvider = PluginInstallFilterFactory.create(contextProvider);
    // Caching here means provideObserverChain runs at most once per component, so its two filters
    // are appended to the presenter's observer chain only once, however many fragments are
    // injected.
    this.observerChainProvider = DoubleCheck.provider(ObserverChainProvidesFactory.create(builder.resourceModule, launcherPresenterProvider, resourceCacheFilterProvider, pluginInstallFilterProvider));
  }

  @Override
  public void inject(LauncherFragment fragment) {
    injectLauncherFragment(fragment);
  }

  private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
    // The first call builds the presenter through the whole graph; later calls on this component
    // hand every fragment that same presenter instance.
    LauncherFragment_MembersInjector.setPresenter(instance, observerChainProvider.get());
    return instance;
  }

  // Adapts AppComponent.context() to a Provider so that providers needing a Context can take it; a
  // null result fails with a NullPointerException carrying the message below.
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent component;

    ContextProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The same adapter, for the BoxStore that the base URL DAO factory is built from.
  private static class BoxStoreProvider implements Provider<BoxStore> {
    private final AppComponent component;

    BoxStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BoxStore get() {
      return Preconditions.checkNotNull(component.boxStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Collects the module and the parent component; the setters reject null at once instead of at
  // build time.
  public static final class Builder {
    private ActivityModule2 resourceModule;

    private AppComponent component;

    private Builder() {
    }

    public Builder setResourceModule(ActivityModule2 resourceModule) {
      this.resourceModule = Preconditions.checkNotNull(resourceModule);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public ActivityComponent build() {
      // ActivityModule2 holds no state, so a new one is made when none was set.
      if (resourceModule == null) {
        this.resourceModule = new ActivityModule2();
      }
      // The parent component has no default, since the context and the BoxStore come only from it.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }
  }
}
