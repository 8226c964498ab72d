/*
 * Dagger factory for ResourceCacheFilter. Each get goes through createInstance and provideInstance
 * and builds a new filter from the DAO the provider returns at that moment.
 */
package app.di;

import dagger.internal.Factory;

import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomainDao;

import javax.inject.Provider;

public final class ResourceCacheFilterFactory implements Factory<ResourceCacheFilter> {
  private final Provider<BaseUrlDomainDao> baseUrlProvider;

  @Override
  public ResourceCacheFilter get() {
    return createInstance();
  }

  public ResourceCacheFilterFactory(Provider<BaseUrlDomainDao> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  public ResourceCacheFilter createInstance() {
    return provideInstance(baseUrlProvider);
  }

  public static ResourceCacheFilter provideInstance(Provider<BaseUrlDomainDao> baseUrlProvider) {
    return new ResourceCacheFilter(baseUrlProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get.
   */
  public static ResourceCacheFilterFactory create(Provider<BaseUrlDomainDao> baseUrlProvider) {
    return new ResourceCacheFilterFactory(baseUrlProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a DAO.
   */
  public static ResourceCacheFilter newInstance(BaseUrlDomainDao baseUrlDomainDao) {
    return new ResourceCacheFilter(baseUrlDomainDao);
  }
}
