package com.hannesdorfmann.mosby3.mvp.delegate;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A callback interface that a Service must implement to be able to work with the {@link
 * ServiceMvpDelegate}
 */
public interface ServiceDelegateCallback<V extends MvpView, P extends MvpPresenter<V>>
    extends MvpDelegateCallback<V, P> {

  /**
   * Returns the context to use.
   */
  Context getContext();
}
