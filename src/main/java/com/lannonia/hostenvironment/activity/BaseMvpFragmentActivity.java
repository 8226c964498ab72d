/*
 * Activity base class that wires a mosby3 presenter to the activity's lifecycle. Each lifecycle
 * override first lets BaseFragmentActivity run and then forwards the same event to one
 * ActivityMvpDelegate, which creates, attaches and detaches the presenter. The delegate reaches
 * back into this class through the MvpDelegateCallback methods to store the presenter and to get
 * the view. Subclasses supply V and P and must themselves implement V.
 */
package com.lannonia.hostenvironment.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

/**
 * BaseFragmentActivity with a mosby3 presenter: the activity is the view, and the delegate attaches
 * the presenter on create and detaches it on destroy.
 */
public abstract class BaseMvpFragmentActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragmentActivity
        implements MvpView, MvpDelegateCallback<V, P> {
    /**
     * Held per activity instance and created on first use, so every callback reaches the same
     * delegate.
     */
    private ActivityMvpDelegate<V, P> mvpDelegate;
    /**
     * Stays null until the delegate calls setPresenter, so subclasses should not use it before
     * onCreate.
     */
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super, so the activity is already created when the delegate sets up the
        // presenter and attaches this view.
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delegate detaches the presenter only after the activity's own teardown has run.
        getMvpDelegate().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        getMvpDelegate().onContentChanged();
    }

    @NonNull
    protected ActivityMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            // The third argument true is mosby3's keepPresenterInstance flag, so the presenter is
            // kept across configuration changes instead of being recreated.
            mvpDelegate = new ActivityMvpDelegateImpl<>(this, this, true);
        }
        return mvpDelegate;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        // Called by the delegate with the presenter it created or kept.
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        // Unchecked cast that holds only if the concrete subclass implements V, and otherwise it
        // fails where the view is used as V.
        return (V) this;
    }
}
