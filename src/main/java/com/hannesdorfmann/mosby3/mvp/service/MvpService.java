/*
 * Base Service that creates its MVP delegate lazily and calls it from onCreate and onDestroy. It
 * also publishes CREATE and DESTROY through a BehaviorSubject so RxLifecycle transformers can end
 * streams. The service acts as its own view and stores the presenter the delegate sets.
 */
package com.hannesdorfmann.mosby3.mvp.service;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.ServiceDelegateCallback;
import com.hannesdorfmann.mosby3.mvp.delegate.ServiceMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.ServiceMvpDelegateImpl;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A simple base MVP implementation of {@link Service}.
 */
public abstract class MvpService<V extends MvpView, P extends MvpPresenter<V>>
    extends Service implements ServiceDelegateCallback<V, P>, LifecycleProvider<ServiceEvent> {

  /**
   * The delegate runs before CREATE is emitted, so the presenter exists before any stream bound to
   * CREATE starts.
   */
  @Override public void onCreate() {
    getMvpDelegate().onCreate();
    super.onCreate();
    lifecycleSubject.onNext(ServiceEvent.CREATE);
  }

  /**
   * DESTROY is emitted first, so bound streams end before the delegate tears the presenter down.
   */
  @Override public void onDestroy() {
    lifecycleSubject.onNext(ServiceEvent.DESTROY);
    super.onDestroy();
    getMvpDelegate().onDestroy();
  }

  private ServiceMvpDelegate<V, P> mvpDelegate;

  private P presenter;

  /**
   * Replays the latest event to new subscribers, which lets bindToLifecycle see the current state
   * when it binds.
   */
  private final BehaviorSubject<ServiceEvent> lifecycleSubject =
      BehaviorSubject.create();

  private ServiceMvpDelegate<V, P> getMvpDelegate() {
    if (mvpDelegate == null) {
      mvpDelegate = new ServiceMvpDelegateImpl<V, P>(this);
    }

    return mvpDelegate;
  }

  @Override @NonNull public Observable<ServiceEvent> lifecycle() {
    // hide() returns a plain Observable, so callers can read events but cannot push them.
    return lifecycleSubject.hide();
  }

  // Maps a lifecycle event to the event that ends the binding.
  private static final Function<ServiceEvent, ServiceEvent> SERVICE_LIFECYCLE =
      new Function<ServiceEvent, ServiceEvent>() {
        // A stream bound while the last event is CREATE ends at DESTROY. Binding after DESTROY
        // throws OutsideLifecycleException.
        @Override public ServiceEvent apply(ServiceEvent lastEvent) throws Exception {
          switch (lastEvent) {
            case CREATE:
              return ServiceEvent.DESTROY;

            case DESTROY:
              throw new OutsideLifecycleException("Cannot bind to service lifecycle when outside "
                  + "of it.");

            default:
              throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet "
                  + "implemented");
          }
        }
      };

  /**
   * Picks the end event by passing the subject's latest event through SERVICE_LIFECYCLE.
   */
  @Override @NonNull public <T> LifecycleTransformer<T> bindToLifecycle() {
    return RxLifecycle.bind(lifecycleSubject, SERVICE_LIFECYCLE);
  }

  @Override @NonNull
  public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ServiceEvent event) {
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  /**
   * Hands out the application context rather than this service.
   */
  @Override public Context getContext() {
    return getApplicationContext();
  }

  /**
   * Get the presenter
   *
   * @return The presenter of this view
   */
  @Override public P getPresenter() {
    return presenter;
  }

  /**
   * Sets the presenter.
   *
   * @param presenter the presenter instance
   */
  @Override public void setPresenter(P presenter) {
    this.presenter = presenter;
  }

  /**
   * Get the current MVP view for the presenter, which is this service.
   */
  @Override public V getMvpView() {
    // The cast is unchecked, so a subclass is expected to implement V itself.
    return (V) this;
  }
}
