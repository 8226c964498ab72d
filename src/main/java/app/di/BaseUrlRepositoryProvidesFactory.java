/*
 * Supplies a BaseUrlDomainDao by fetching a BaseUrlDomainDaoImpl from its provider and passing it
 * through ActivityModule2.provideBaseUrlRepository. ActivityComponentImpl wraps the result of
 * create in DoubleCheck, so there the DAO is resolved once per activity component, although this
 * class itself caches nothing.
 */
package app.di;

import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomainDao;
import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomainDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseUrlRepositoryProvidesFactory implements Factory<BaseUrlDomainDao> {
  private final ActivityModule2 module;

  private final Provider<BaseUrlDomainDaoImpl> baseUrlProvider;

  public BaseUrlRepositoryProvidesFactory(ActivityModule2 module,
      Provider<BaseUrlDomainDaoImpl> baseUrlProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public BaseUrlDomainDao get() {
    return provideInstance(module, baseUrlProvider);
  }

  public static BaseUrlDomainDao provideInstance(ActivityModule2 module,
      Provider<BaseUrlDomainDaoImpl> baseUrlProvider) {
    // Each call asks the provider for a fresh value before the module binding runs.
    return baseUrlRepository(module, baseUrlProvider.get());
  }

  public static BaseUrlRepositoryProvidesFactory create(ActivityModule2 module,
      Provider<BaseUrlDomainDaoImpl> baseUrlProvider) {
    return new BaseUrlRepositoryProvidesFactory(module, baseUrlProvider);
  }

  public static BaseUrlDomainDao baseUrlRepository(ActivityModule2 instance,
      BaseUrlDomainDaoImpl baseUrl) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBaseUrlRepository(baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
