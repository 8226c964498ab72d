/*
 * Dagger factory for AuditPass. Each get() draws an AuthenticationRepository from the stored
 * provider and wraps it in a new AuditPass. The static methods either create the factory or build
 * an AuditPass directly from a given repository.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.repository.authentication.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuditPass_Factory implements Factory<AuditPass> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public AuditPass_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Builds a new AuditPass on each call, and the provider decides whether the repository instance
  // is shared.
  @Override
  public AuditPass get() {
    return provideInstance(repositoryProvider);
  }

  public static AuditPass provideInstance(Provider<AuthenticationRepository> repositoryProvider) {
    return new AuditPass(repositoryProvider.get());
  }

  public static AuditPass_Factory create(Provider<AuthenticationRepository> repositoryProvider) {
    return new AuditPass_Factory(repositoryProvider);
  }

  // Builds an AuditPass straight from a repository, bypassing the provider.
  public static AuditPass newAuditPass(AuthenticationRepository repo) {
    return new AuditPass(repo);
  }
}
