/*
 * Dagger factory for MessageHandler: each get() takes the dispatcher from its provider and passes
 * it to the package-private constructor, so every handler it returns is a new one bound to the
 * main looper.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageHandlerFactory implements Factory<MessageHandler> {
  private final Provider<MessageDispatcher> dispatcherProvider;

  public MessageHandlerFactory(Provider<MessageDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MessageHandler get() {
    return new MessageHandler(dispatcherProvider.get());
  }

  public static MessageHandlerFactory create(Provider<MessageDispatcher> dispatcherProvider) {
    return new MessageHandlerFactory(dispatcherProvider);
  }
}
