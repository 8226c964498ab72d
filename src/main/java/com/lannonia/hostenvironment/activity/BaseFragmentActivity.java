/*
 * Base activity that publishes its lifecycle as RxLifecycle events, tracks its own resumed state,
 * lends out a lazily made Handler and routes activity results back to the fragment that asked for
 * them. Subclasses record a source string that names a fragment in mTransferResult before
 * launching a request. That record is restored in onCreate and written in both onSaveInstanceState
 * overloads, so it outlives recreation until onActivityResult reads it. Subclasses must call super
 * in the lifecycle callbacks, since the event stream and mResumed depend on them.
 */
package com.lannonia.hostenvironment.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentationMagician;
import android.support.v7.app.AppCompatDelegate;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.lannonia.common.base.di.ActivityModule;
import com.lannonia.common.base.di.HasComponent;
import com.lannonia.common.base.fragment.BaseFragment;
import com.lannonia.common.base.utils.ActivityUtils;
import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.TransferResult;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Locale;

public abstract class BaseFragmentActivity extends FragmentSupportActivity implements LifecycleProvider<ActivityEvent>, RouteHost {
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a late subscriber still
     * learns the current phase and bindToLifecycle can pick the matching end event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    //当前resumed状态判断根据生命周期而来，而不是根据ams当前状态。
    private boolean mResumed = false;
    /**
     * Subclasses call putSource on this before launching a request, and onActivityResult here
     * looks the source up again by requestCode.
     */
    protected TransferResult mTransferResult = new TransferResult();
    private Handler mHandler;

    public final boolean isActivityResumed() {
        return mResumed;
    }

    /**
     * Passing null to removeCallbacksAndMessages drops every pending callback and message, and
     * clearing the field lets a later getHandler build a fresh one.
     */
    protected final void releaseAllHandleEvent() {
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * The Handler is made on first use and binds to the Looper of the calling thread, so the first
     * call should come from the main thread if posts are meant to run there.
     */
    public final Handler getHandler() {
        if(mHandler == null){
            mHandler = new Handler();
        }
        return mHandler;
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the starting intent's transfer flag, which setActivityResult hands back, and
        // restores the requestCode-to-source records written in onSaveInstanceState, so a result
        // that arrives after recreation can still find its fragment.
        mTransferResult.parseTransferResult(getIntent());
        mTransferResult.restore(savedInstanceState);
        supportStartPostponedEnterTransition();
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        initStatusBar();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        mResumed = true;
    }

    @CallSuper
    @Override
    protected void onPause() {
        // Teardown events are emitted before super, so subscriptions bound to PAUSE, STOP or
        // DESTROY end before the framework's own teardown; mResumed turns false only after
        // super.onPause returns.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        mResumed = false;
    }

    @CallSuper
    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        // Pending handler work is dropped after super.onDestroy, so no posted callback runs
        // against the destroyed activity.
        releaseAllHandleEvent();
        ActivityUtils.fixInputMethodManagerLeak(this);
    }

    protected void initStatusBar() {
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    protected <C> C getComponent(Class<C> componentType) {
        // The concrete subclass must implement HasComponent, or casting this throws
        // ClassCastException; Class.cast then checks the component against componentType.
        return componentType.cast(((HasComponent<C>) this).getComponent());
    }

    @Override
    public Resources getResources() {
        // Every call builds a default Configuration with only the locale set to China and applies
        // it to the Resources, so resources resolve for that locale whatever the device language.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        config.locale = Locale.CHINA;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() hands out a read-only view, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // The stream ends at the event paired with the current one: subscribed after RESUME it
        // ends at PAUSE, after CREATE it ends at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mTransferResult.save(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mTransferResult.save(outState);
    }

    public void setActivityResult(int resultCode, Intent data){
        // Data is marked as a transfer result before setResult; the receiving activity parses this
        // mark to choose onTransferActivityResult over onActivityResult.
        mTransferResult.setTransferResult(data);
        setResult(resultCode, data);
    }

    protected void onOwnerActivityResult(int requestCode, int resultCode, Intent data){

    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null source means a fragment asked for this requestCode, and the string is that
        // fragment's who identifier used to find it again.
        String who = mTransferResult.removeSource(requestCode);
        BaseFragment target = null;
        if(who != null){
            Fragment f = FragmentationMagician.findFragmentByWho(this, who);

            if(f != null && f instanceof BaseFragment){
                target = (BaseFragment) f;
            }

            // The result Intent is parsed to tell a transfer result from a plain one; if the
            // fragment is gone or is not a BaseFragment, the result reaches no one.
            TransferResult tmpTransferResult = new TransferResult();
            tmpTransferResult.parseTransferResult(data);
            if(target != null){
                if(tmpTransferResult.isTransferResult()) {
                    target.onTransferActivityResult(requestCode, resultCode, tmpTransferResult.getTransferType(), tmpTransferResult.getTransferId(), data);
                } else {
                    target.onActivityResult(requestCode, resultCode, data);
                }
            }
        }else{
            // With no recorded source, the activity itself made the request.
            onOwnerActivityResult(requestCode, resultCode, data);
        }
    }

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
