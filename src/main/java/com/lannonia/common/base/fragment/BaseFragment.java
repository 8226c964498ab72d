/*
 * Base fragment that publishes each lifecycle callback to a BehaviorSubject for RxLifecycle
 * binding, can wrap its view in a swipe-back layout, and routes fragment results. startForResult
 * records a transfer type under the request code, and onFragmentResult later takes that entry,
 * looks the matching fragment up in the activity, and delivers the reply to it or to this
 * fragment. Which callback runs, onTransferFragmentResult or onOwnerFragmentResult, depends on
 * what the returned bundle parses to. The transferResult field is filled from the arguments in
 * onCreate and is saved to and restored from instance state. A lazily created Handler carries
 * posted work and is cleared in onDestroy.
 */
package com.lannonia.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentationMagician;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.TransferResult;
import com.lannonia.common.wonhot.facade.ViewIdentify;
import com.lannonia.common.wonhot.factory.ViewIdentifyFactory;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.swipeback.ISwipeBackFragment;
import me.yokeyword.fragmentation.swipeback.SwipeBackFragmentDelegate;
import me.yokeyword.fragmentation.swipeback.SwipeBackLayout;

public abstract class BaseFragment extends SupportFragment
        implements LifecycleProvider<FragmentEvent>, ISwipeBackFragment {

    /**
     * Holds the latest lifecycle event; being a BehaviorSubject, it replays that event to each new
     * subscriber, so late binders still see the current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private SwipeBackFragmentDelegate swipeBackDelegate;
    private ViewIdentify viewIdentify = ViewIdentifyFactory.create();
    private RouteHost routeHost;
    private Handler mHandler;
    /**
     * Per-fragment transfer state: parsed from the arguments, written by startForResult and
     * setFragmentResult, and checked when a swipe-back drag changes state.
     */
    private TransferResult transferResult = new TransferResult();

    /**
     * Created on first use with the no-argument constructor, so it binds to the looper of
     * whichever thread first calls this.
     */
    protected Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }

    protected void postRunnable(Runnable runnable) {
        getHandler().post(runnable);
    }

    protected void postDelayRunnable(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    public RouteHost getRouteHost() {
        return routeHost;
    }

    /** The context of the environment the fragment runs in; the host's own by default. */
    public Context getEnvironmentContext() {
        return getContext();
    }

    /**
     * Looks a child view up by name through ViewIdentify; returns null before the view exists or
     * after it has been destroyed.
     */
    public <T extends View> T findViewById(String viewName) {
        if (getView() != null) {
            return viewIdentify.findViewByName(getView(), viewName);
        }
        return null;
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() gives callers an Observable they cannot cast back to the subject, so only this
        // class can emit events.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid ends the stream at the event paired with the latest one; a
        // subscription made after CREATE_VIEW, for example, ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /**
     * Subclasses return true to get a swipe-back delegate; the answer is read only in
     * onCreateView, so changing it takes effect when the view is next created.
     */
    protected boolean supportSwipeBack() {
        return false;
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        // routeHost stays null when the host activity does not implement RouteHost, so callers of
        // getRouteHost must handle null.
        if (activity instanceof RouteHost) {
            this.routeHost = (RouteHost) activity;
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation events are emitted after super, so subscribers only see them once the platform
        // step has completed.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Runs on every creation, including recreation, when savedInstanceState is non-null and
        // restore receives what onSaveInstanceState saved.
        transferResult.parseTransferResult(getArguments());
        transferResult.restore(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new delegate is created on each view creation while supportSwipeBack returns true; if
        // it returns false, a delegate left from an earlier view is still used below.
        if (supportSwipeBack()) {
            swipeBackDelegate = new SwipeBackFragmentDelegate(this);
        }
        if (swipeBackDelegate != null) {
            swipeBackDelegate.onCreate(savedInstanceState);
            // The listener is added only when the delegate supplies a layout.
            if (swipeBackDelegate.getSwipeBackLayout() != null) {
                swipeBackDelegate.getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.OnSwipeListener() {
                    @Override
                    public void onDragStateChange(int state) {
                        // swipe-back finished: hand back an empty result to the caller
                        if (state == 3 && transferResult.isTransferResult()) {
                            // Passing a null bundle makes setFragmentResult skip
                            // setTransferResult, so only result code 0 is sent.
                            setFragmentResult(0, null);
                        }
                    }

                    @Override
                    public void onDragScrolled(float scrollPercent) {
                    }

                    @Override
                    public void onEdgeTouch(int edgeFlag) {
                    }
                });
            }
        }
        // The view is returned unwrapped here; it only enters the swipe-back layout through
        // attachToSwipeBack.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        if (swipeBackDelegate != null) {
            swipeBackDelegate.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    /**
     * Scans the manager's fragments from last to first and returns the first ISupportFragment;
     * null when there is no manager or nothing matches.
     */
    private ISupportFragment findTopSupportFragment() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return null;
        }
        List<Fragment> list = manager.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment fragment = list.get(i);
            if (fragment instanceof ISupportFragment) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    @Deprecated
    protected void onBackStackTop() {
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Teardown events are emitted before super, so subscriptions bound to them end before the
        // platform step runs.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (swipeBackDelegate != null) {
            swipeBackDelegate.onDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // A null token removes every pending runnable and message, so posted work never runs after
        // destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public View attachToSwipeBack(View view) {
        // Without a delegate the view is returned as is, so subclasses can call this whether or
        // not swipe-back is on.
        if (swipeBackDelegate != null) {
            return swipeBackDelegate.attachToSwipeBack(view);
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (swipeBackDelegate != null) {
            swipeBackDelegate.onHiddenChanged(hidden);
        }
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Null when swipe-back is off or onCreateView has not run yet.
        if (swipeBackDelegate != null) {
            return swipeBackDelegate.getSwipeBackLayout();
        }
        return null;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // This and the setters below do nothing until onCreateView has created the delegate.
        if (swipeBackDelegate != null) {
            swipeBackDelegate.setSwipeBackEnable(enable);
        }
    }

    @Override
    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        if (swipeBackDelegate != null) {
            swipeBackDelegate.setEdgeLevel(edgeLevel);
        }
    }

    @Override
    public void setEdgeLevel(int widthPixel) {
        if (swipeBackDelegate != null) {
            swipeBackDelegate.setEdgeLevel(widthPixel);
        }
    }

    @Override
    public void setParallaxOffset(@FloatRange(from = 0.0, to = 1.0) float offset) {
        if (swipeBackDelegate != null) {
            swipeBackDelegate.setParallaxOffset(offset);
        }
    }

    public void startForResult(String transferType, BaseFragment target, int requestCode, boolean hideSelf) {
        // With a null type or target nothing is recorded or started. For example,
        // startForResult("a", f, 7, false) records 7 with "a", then starts f without hiding this
        // fragment.
        if (transferType != null && target != null) {
            transferResult.putSource(requestCode, transferType);
            if (hideSelf) {
                startForResult(target, requestCode);
            } else {
                extraTransaction().startForResultDontHideSelf(target, requestCode);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written into the same bundle that onCreate later passes to restore.
        transferResult.save(outState);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        // A non-null bundle is recorded in transferResult before super delivers it; a null one
        // leaves the stored state as it was.
        if (bundle != null) {
            transferResult.setTransferResult(bundle);
        }
        super.setFragmentResult(resultCode, bundle);
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Takes the type recorded for this request code by putSource; null when
        // startForResult(String, ...) was not used for it.
        String transferType = transferResult.removeSource(requestCode);
        BaseFragment transferFragment = null;
        FragmentActivity activity;
        if (transferType != null && (activity = getActivity()) != null) {
            // The recorded type is the lookup key; a match that is not a BaseFragment is ignored.
            Fragment fragment = FragmentationMagician.findFragmentByWho(activity, transferType);
            if (fragment != null && fragment instanceof BaseFragment) {
                transferFragment = (BaseFragment) fragment;
            }
        }
        // A separate TransferResult, shadowing the field, parses only the returned data, so
        // reading the reply does not touch this fragment's stored state.
        TransferResult transferResult = new TransferResult();
        transferResult.parseTransferResult(data);
        // Falls back to this fragment when no type was recorded, the activity is gone or the
        // lookup found nothing usable.
        if (transferFragment == null) {
            transferFragment = this;
        }
        // Replies that parse as transfer results carry their type and id to the transfer callback;
        // any others go to onOwnerFragmentResult.
        if (transferResult.isTransferResult()) {
            transferFragment.onTransferFragmentResult(requestCode, resultCode,
                    transferResult.getTransferType(),
                    transferResult.getTransferId(),
                    data);
        } else {
            transferFragment.onOwnerFragmentResult(requestCode, resultCode, data);
        }
    }

    @CallSuper
    protected boolean onTransferFragmentResult(int requestCode, int resultCode, @Nullable String transferType, @Nullable String transferId, @Nullable Bundle data) {
        return false;
    }

    @CallSuper
    public boolean onTransferActivityResult(int requestCode, int resultCode, @Nullable String transferType, @Nullable String transferId, @Nullable Intent data) {
        return false;
    }

    /**
     * Receives replies that do not parse as transfer results; does nothing by default.
     */
    protected void onOwnerFragmentResult(int requestCode, int resultCode, @Nullable Bundle data) {
    }

}
