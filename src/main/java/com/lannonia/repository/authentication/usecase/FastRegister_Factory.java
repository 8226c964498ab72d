/*
 * Dagger factory for the FastRegister use case. Each get() call pulls one AuthenticationRepository
 * from the held provider and constructs a new FastRegister with it. The static helpers create the
 * factory or build a FastRegister from a repository without a provider.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.repository.authentication.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FastRegister_Factory implements Factory<FastRegister> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public FastRegister_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Builds a new FastRegister every time it is called. Whether the repository is reused depends
  // entirely on the provider.
  @Override
  public FastRegister get() {
    return provideInstance(repositoryProvider);
  }

  public static FastRegister provideInstance(Provider<AuthenticationRepository> repositoryProvider) {
    return new FastRegister(repositoryProvider.get());
  }

  public static FastRegister_Factory create(Provider<AuthenticationRepository> repositoryProvider) {
    return new FastRegister_Factory(repositoryProvider);
  }

  // Wraps the given repository directly and never touches a provider.
  public static FastRegister newFastRegister(AuthenticationRepository repo) {
    return new FastRegister(repo);
  }
}
