/*
 * Supplies an AuthenticationRepositoryFactory by passing an AuthenticationRepositoryFactoryImpl
 * from the given provider through ActivityModule2's binding method. get() forwards to the static
 * provideInstance, which resolves the implementation afresh on every call. Nothing is cached here,
 * so one-instance behaviour depends on a caching wrapper such as DoubleCheck placed around this
 * factory.
 */
package app.di;

import com.lannonia.repository.authentication.datastore.AuthenticationRepositoryFactory;
import com.lannonia.repository.authentication.datastore.AuthenticationRepositoryFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationRepositoryFactoryProvidesFactory implements Factory<AuthenticationRepositoryFactory> {
  private final ActivityModule2 module;

  private final Provider<AuthenticationRepositoryFactoryImpl> authenticationRepositoryFactoryImplProvider;

  public AuthenticationRepositoryFactoryProvidesFactory(ActivityModule2 module,
      Provider<AuthenticationRepositoryFactoryImpl> authenticationRepositoryFactoryImplProvider) {
    this.module = module;
    this.authenticationRepositoryFactoryImplProvider = authenticationRepositoryFactoryImplProvider;
  }

  @Override
  public AuthenticationRepositoryFactory get() {
    return provideInstance(module, authenticationRepositoryFactoryImplProvider);
  }

  public static AuthenticationRepositoryFactory provideInstance(ActivityModule2 module,
      Provider<AuthenticationRepositoryFactoryImpl> authenticationRepositoryFactoryImplProvider) {
    // Calls get() on the provider each time, so a non-caching provider yields a new implementation
    // per call.
    return authenticationRepositoryFactory(module, authenticationRepositoryFactoryImplProvider.get());
  }

  public static AuthenticationRepositoryFactoryProvidesFactory create(ActivityModule2 module,
      Provider<AuthenticationRepositoryFactoryImpl> authenticationRepositoryFactoryImplProvider) {
    return new AuthenticationRepositoryFactoryProvidesFactory(module, authenticationRepositoryFactoryImplProvider);
  }

  public static AuthenticationRepositoryFactory authenticationRepositoryFactory(
      ActivityModule2 instance,
      AuthenticationRepositoryFactoryImpl authenticationRepositoryFactoryImpl) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideAuthenticationRepositoryFactory(authenticationRepositoryFactoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
