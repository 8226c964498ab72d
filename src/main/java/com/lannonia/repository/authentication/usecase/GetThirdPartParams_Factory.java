/*
 * Dagger factory for the GetThirdPartParams use case. Each get() call reads an
 * AuthenticationRepository from the stored provider and creates a new GetThirdPartParams around
 * it. The static methods build the factory from a provider or build the use case directly from a
 * repository.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.repository.authentication.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetThirdPartParams_Factory implements Factory<GetThirdPartParams> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public GetThirdPartParams_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Creates a new GetThirdPartParams on each call, and the provider controls whether the
  // repository is the same object each time.
  @Override
  public GetThirdPartParams get() {
    return provideInstance(repositoryProvider);
  }

  public static GetThirdPartParams provideInstance(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new GetThirdPartParams(repositoryProvider.get());
  }

  public static GetThirdPartParams_Factory create(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new GetThirdPartParams_Factory(repositoryProvider);
  }

  // Builds the use case straight from a repository instance, with no provider.
  public static GetThirdPartParams newGetThirdPartParams(AuthenticationRepository repo) {
    return new GetThirdPartParams(repo);
  }
}
