package com.hannesdorfmann.mosby3.mvp.delegate;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * MVP delegate for {@link android.app.Service}.
 */
public interface ServiceMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

  /**
   * Delegate method for {@link android.app.Service#onCreate()}
   */
  void onCreate();

  /**
   * Delegate method for {@link android.app.Service#onDestroy()}
   */
  void onDestroy();
}
