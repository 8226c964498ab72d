/*
 * Binds interfaces to concrete types for one activity scope and finishes the launcher presenter by
 * attaching its filters. Each repository, factory and DAO method returns its argument unchanged,
 * so the graph hands out the concrete object wherever the interface is asked for. The scope
 * annotation lets the component keep one instance of each.
 */
package app.di;

import com.lannonia.common.base.di.PerActivity;
import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomainDao;
import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomainDaoImpl;
import com.lannonia.repository.authentication.AuthenticationDataRepository;
import com.lannonia.repository.authentication.AuthenticationRepository;
import com.lannonia.repository.authentication.datastore.AuthenticationRepositoryFactory;
import com.lannonia.repository.authentication.datastore.AuthenticationRepositoryFactoryImpl;
import com.lannonia.repository.resource.ResourceDataRepository;
import com.lannonia.repository.resource.ResourceRepository;
import com.lannonia.repository.resource.datastore.ResourceRepositoryFactory;
import com.lannonia.repository.resource.datastore.ResourceRepositoryFactoryImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the per-activity repositories and the launcher presenter with its observer filters.
 */
@Module
public class ActivityModule2 {

  @PerActivity
  @Provides
  LauncherMvpPresenter provideObserverChain(
    LauncherPresenter launcherPresenter,
    ResourceCacheFilter resourceCacheFilter,
    PluginInstallFilter pluginInstallFilter
  ) {

    // addLast appends, so the resource cache filter sits ahead of the plugin install filter in the
    // presenter's observer chain; each filter is keyed by its own filterName().
    launcherPresenter.getObserverChain().addLast(resourceCacheFilter.filterName(), resourceCacheFilter);
    launcherPresenter.getObserverChain().addLast(pluginInstallFilter.filterName(), pluginInstallFilter);
    // Returns the same presenter it received, now carrying both filters, as the
    // LauncherMvpPresenter that fragments get.
    return launcherPresenter;

  }

  @PerActivity
  @Provides
  BaseUrlDomainDao provideBaseUrlRepository(
    BaseUrlDomainDaoImpl baseUrlDao
  ) {

    // A pure binding: the implementation is exposed as BaseUrlDomainDao with no wrapping.
    return baseUrlDao;

  }

  @PerActivity
  @Provides
  AuthenticationRepository provideAuthenticationRepository(
    AuthenticationDataRepository authenticationDataRepository
  ) {

    return authenticationDataRepository;

  }

  @PerActivity
  @Provides
  AuthenticationRepositoryFactory provideAuthenticationRepositoryFactory(
    AuthenticationRepositoryFactoryImpl authenticationRepositoryFactoryImpl
  ) {

    return authenticationRepositoryFactoryImpl;

  }

  @PerActivity
  @Provides
  ResourceRepository provideResourceRepository(ResourceDataRepository repository) {

    return repository;

  }

  @PerActivity
  @Provides
  ResourceRepositoryFactory provideResourceRepositoryFactory(ResourceRepositoryFactoryImpl factory) {

    return factory;

  }

}
