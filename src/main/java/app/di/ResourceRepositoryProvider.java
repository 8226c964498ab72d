/*
 * Dagger factory that yields a ResourceRepository by taking a ResourceDataRepository from its
 * provider and passing it to ActivityModule2.provideResourceRepository. Each get call repeats both
 * steps, so any reuse comes from the provider or the module.
 */
package app.di;

import com.lannonia.repository.resource.ResourceDataRepository;
import com.lannonia.repository.resource.ResourceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceRepositoryProvider
    implements Factory<ResourceRepository> {
  private final ActivityModule2 module;

  private final Provider<ResourceDataRepository> dataRepositoryProvider;

  public ResourceRepositoryProvider(
      ActivityModule2 module,
      Provider<ResourceDataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ResourceRepository get() {
    return getResourceRepository();
  }

  public ResourceRepository getResourceRepository() {
    return injectResourceRepository(module, dataRepositoryProvider);
  }

  public static ResourceRepository injectResourceRepository(
      ActivityModule2 module,
      Provider<ResourceDataRepository> dataRepositoryProvider) {
    // The data repository is fetched only when a repository is requested, never when this factory
    // is created.
    return provideResourceRepository(module, dataRepositoryProvider.get());
  }

  public static ResourceRepositoryProvider create(
      ActivityModule2 module,
      Provider<ResourceDataRepository> dataRepositoryProvider) {
    return new ResourceRepositoryProvider(module, dataRepositoryProvider);
  }

  public static ResourceRepository provideResourceRepository(
      ActivityModule2 module,
      ResourceDataRepository repository) {
    // A null from the module fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideResourceRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
