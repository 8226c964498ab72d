package com.hannesdorfmann.mosby3.mvp.service;

/**
 * Lifecycle events to be used by {@link MvpService} implementations.
 */
public enum ServiceEvent {
  /**
   * bindToLifecycle binds CREATE until DESTROY and rejects binding after DESTROY.
   */
  CREATE, DESTROY,
}
