/*
 * Dagger members injector for HostService: each injectMembers call pulls one Messenger from the
 * provider and writes it into the service's package-visible messenger field.
 */
package com.lannonia.hostenvironment.service;

import android.os.Messenger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostServiceMembersInjector implements MembersInjector<HostService> {
  private final Provider<Messenger> messengerProvider;

  public HostServiceMembersInjector(Provider<Messenger> messengerProvider) {
    this.messengerProvider = messengerProvider;
  }

  public static MembersInjector<HostService> create(Provider<Messenger> messengerProvider) {
    return new HostServiceMembersInjector(messengerProvider);
  }

  @Override
  public void injectMembers(HostService instance) {
    injectMessenger(instance, messengerProvider.get());
  }

  /**
   * Lets a caller that already holds a messenger assign it directly, bypassing the provider.
   */
  public static void injectMessenger(HostService instance, Messenger messenger) {
    instance.messenger = messenger;
  }
}
