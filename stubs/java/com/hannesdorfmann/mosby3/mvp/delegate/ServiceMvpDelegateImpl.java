/*
 * Stand-in for mosby3's ServiceMvpDelegateImpl (the served mosby3 3.1.1 has no service delegate):
 * written from the first commit's MvpService and ServiceMvpDelegate. onCreate creates the
 * presenter and attaches the service as its view; onDestroy detaches and destroys it.
 */
package com.hannesdorfmann.mosby3.mvp.delegate;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public class ServiceMvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>> implements ServiceMvpDelegate<V, P> {

    private final ServiceDelegateCallback<V, P> callback;

    public ServiceMvpDelegateImpl(ServiceDelegateCallback<V, P> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        P presenter = callback.createPresenter();
        callback.setPresenter(presenter);
        presenter.attachView(callback.getMvpView());
    }

    @Override
    public void onDestroy() {
        P presenter = callback.getPresenter();
        presenter.detachView();
        presenter.destroy();
    }
}
