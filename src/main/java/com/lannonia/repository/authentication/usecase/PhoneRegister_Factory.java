/*
 * Dagger factory for the PhoneRegister use case. Each get() reads one AuthenticationRepository
 * from the held provider and builds a new PhoneRegister with it. The static methods create the
 * factory from a provider or build the use case directly from a repository.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.repository.authentication.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneRegister_Factory implements Factory<PhoneRegister> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public PhoneRegister_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Builds a new PhoneRegister on each call. Whether the repository is reused depends on the
  // provider.
  @Override
  public PhoneRegister get() {
    return provideInstance(repositoryProvider);
  }

  public static PhoneRegister provideInstance(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new PhoneRegister(repositoryProvider.get());
  }

  public static PhoneRegister_Factory create(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new PhoneRegister_Factory(repositoryProvider);
  }

  // Wraps the given repository directly in a PhoneRegister and never calls a provider.
  public static PhoneRegister newPhoneRegister(AuthenticationRepository repo) {
    return new PhoneRegister(repo);
  }
}
