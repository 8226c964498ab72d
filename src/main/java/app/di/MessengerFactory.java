/*
 * Supplies the Messenger by taking a MessageHandler from its provider on each call and passing it
 * to HostServiceModule.provideMessenger. A null from the module fails the not-null check with the
 * given message. In the component it sits behind DoubleCheck, so the handler is fetched only once.
 */
package app.di;

import android.os.Messenger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerFactory implements Factory<Messenger> {
  private final HostServiceModule module;

  private final Provider<MessageHandler> filterSource;

  public MessengerFactory(HostServiceModule module, Provider<MessageHandler> filterSource) {
    this.module = module;
    this.filterSource = filterSource;
  }

  @Override
  public Messenger get() {
    return provideInstance();
  }

  public Messenger provideInstance() {
    return provideMessenger(module, filterSource);
  }

  public static MessengerFactory create(HostServiceModule module, Provider<MessageHandler> filterSource) {
    return new MessengerFactory(module, filterSource);
  }

  public static Messenger provideMessenger(HostServiceModule instance, Provider<MessageHandler> filterSource) {
    return provideMessengerFrom(instance, filterSource.get());
  }

  public static Messenger provideMessengerFrom(HostServiceModule instance, MessageHandler filterSource) {
    return Preconditions.checkNotNull(
        instance.provideMessenger(filterSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
