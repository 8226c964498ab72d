/*
 * Dagger factory for MessageFilterChain that keeps no state: create always returns the one shared
 * factory, while each get() builds a new, empty chain.
 */
package app.di;

import dagger.internal.Factory;

public final class MessageFilterChainFactory implements Factory<MessageFilterChain> {
  private static final MessageFilterChainFactory INSTANCE = new MessageFilterChainFactory();

  @Override
  public MessageFilterChain get() {
    return new MessageFilterChain();
  }

  public static MessageFilterChainFactory create() {
    return INSTANCE;
  }
}
