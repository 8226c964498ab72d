/*
 * Dagger members injector that fills HostApplication's package-private initializer field.
 * injectMembers takes a value from the provider on each call and writes it through
 * injectInitializer. Callers can also use injectInitializer to set the field directly, without a
 * provider.
 */
package com.lannonia.hostenvironment;

import dagger.MembersInjector;

import app.di.EventFilter;

import javax.inject.Provider;

public final class HostApplicationMembersInjector implements MembersInjector<HostApplication> {
  private final Provider<EventFilter> provider;

  public HostApplicationMembersInjector(Provider<EventFilter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<HostApplication> create(Provider<EventFilter> provider) {
    return new HostApplicationMembersInjector(provider);
  }

  @Override
  public void injectMembers(HostApplication instance) {
    injectInitializer(instance, provider.get());
  }

  public static void injectInitializer(HostApplication instance, EventFilter initializer) {
    instance.initializer = initializer;
  }
}
