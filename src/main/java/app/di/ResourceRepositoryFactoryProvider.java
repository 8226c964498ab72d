/*
 * Dagger factory that yields a ResourceRepositoryFactory. It fetches a
 * ResourceRepositoryFactoryImpl from its provider and passes it to
 * ActivityModule2.provideResourceRepositoryFactory. Each get call asks the provider and the module
 * again, so whether results are shared depends on them and not on this class.
 */
package app.di;

import com.lannonia.repository.resource.datastore.ResourceRepositoryFactory;
import com.lannonia.repository.resource.datastore.ResourceRepositoryFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceRepositoryFactoryProvider
    implements Factory<ResourceRepositoryFactory> {
  private final ActivityModule2 module;

  private final Provider<ResourceRepositoryFactoryImpl> repositoryFactoryProvider;

  public ResourceRepositoryFactoryProvider(
      ActivityModule2 module,
      Provider<ResourceRepositoryFactoryImpl> repositoryFactoryProvider) {
    this.module = module;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
  }

  @Override
  public ResourceRepositoryFactory get() {
    return getResourceRepositoryFactory();
  }

  public ResourceRepositoryFactory getResourceRepositoryFactory() {
    return injectResourceRepositoryFactory(module, repositoryFactoryProvider);
  }

  public static ResourceRepositoryFactory injectResourceRepositoryFactory(
      ActivityModule2 module,
      Provider<ResourceRepositoryFactoryImpl> repositoryFactoryProvider) {
    // The implementation is resolved at call time, not in the constructor, so building this
    // factory never triggers creation of the impl.
    return provideResourceRepositoryFactory(module, repositoryFactoryProvider.get());
  }

  public static ResourceRepositoryFactoryProvider create(
      ActivityModule2 module,
      Provider<ResourceRepositoryFactoryImpl> repositoryFactoryProvider) {
    return new ResourceRepositoryFactoryProvider(module, repositoryFactoryProvider);
  }

  public static ResourceRepositoryFactory provideResourceRepositoryFactory(
      ActivityModule2 module,
      ResourceRepositoryFactoryImpl impl) {
    // A null from the module becomes a NullPointerException carrying this message, instead of
    // being injected.
    return Preconditions.checkNotNull(module.provideResourceRepositoryFactory(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
