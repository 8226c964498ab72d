/*
 * Supplies an AuthenticationRepository by taking an AuthenticationDataRepository from its provider
 * and passing it through ActivityModule2.provideAuthenticationRepository, which returns it
 * unchanged. The instance path (get) and the static path (provideInstance, then
 * authenticationRepository) do the same work; the static methods let a caller use the binding
 * without building this factory.
 */
package app.di;

import com.lannonia.repository.authentication.AuthenticationDataRepository;
import com.lannonia.repository.authentication.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationRepositoryProvidesFactory implements Factory<AuthenticationRepository> {
  private final ActivityModule2 module;

  private final Provider<AuthenticationDataRepository> authenticationDataRepositoryProvider;

  public AuthenticationRepositoryProvidesFactory(ActivityModule2 module,
      Provider<AuthenticationDataRepository> authenticationDataRepositoryProvider) {
    this.module = module;
    this.authenticationDataRepositoryProvider = authenticationDataRepositoryProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return provideInstance(module, authenticationDataRepositoryProvider);
  }

  public static AuthenticationRepository provideInstance(ActivityModule2 module,
      Provider<AuthenticationDataRepository> authenticationDataRepositoryProvider) {
    // The data repository is requested on every call and nothing is stored, so any scoping must
    // come from whatever wraps this factory.
    return authenticationRepository(module, authenticationDataRepositoryProvider.get());
  }

  public static AuthenticationRepositoryProvidesFactory create(ActivityModule2 module,
      Provider<AuthenticationDataRepository> authenticationDataRepositoryProvider) {
    return new AuthenticationRepositoryProvidesFactory(module, authenticationDataRepositoryProvider);
  }

  public static AuthenticationRepository authenticationRepository(ActivityModule2 instance,
      AuthenticationDataRepository authenticationDataRepository) {
    // A null from the module method fails here with a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideAuthenticationRepository(authenticationDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
