package com.hannesdorfmann.mosby3.mvp;

import android.support.annotation.Keep;

/**
 * A lifecycle that can be started and stopped.
 */
@Keep
public interface Lifecycle {

  /**
   * Kept under these names so code shrinking does not strip them.
   */
  @Keep
  public void start();

  @Keep
  public void stop();
}
