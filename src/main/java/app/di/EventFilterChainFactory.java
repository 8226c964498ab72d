/*
 * Supplies EventFilterChain objects to Dagger. Every get call and both static creators build a new
 * chain, so this factory never shares chains. The factory instance itself is a stateless singleton
 * reached through getInstance.
 */
package app.di;

import dagger.internal.Factory;

public final class EventFilterChainFactory implements Factory<EventFilterChain> {
  private static final EventFilterChainFactory INSTANCE = new EventFilterChainFactory();

  @Override
  public EventFilterChain get() {
    return getEventFilterChain();
  }

  public EventFilterChain getEventFilterChain() {
    return provideEventFilterChain();
  }

  public static EventFilterChain provideEventFilterChain() {
    return new EventFilterChain();
  }

  public static EventFilterChainFactory getInstance() {
    return INSTANCE;
  }

  public static EventFilterChain createEventFilterChain() {
    return new EventFilterChain();
  }
}
