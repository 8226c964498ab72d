/*
 * Keeps the set of registered state views for one target container and switches which one is
 * shown. init wraps the target and stores the reload listener. addStateView hands each state the
 * target container and listener, then records it. showStateView and showContentView reach
 * attachStateView on the main thread, which detaches the previous state and attaches the new one.
 * init must run before addStateView, because the target supplies each state's parent.
 */
package com.lannonia.common.base.stateview.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.widget.FrameLayout;

import com.lannonia.common.base.stateview.facade.ReloadListener;
import com.lannonia.common.base.stateview.facade.StateService;
import com.lannonia.common.base.stateview.facade.StateView;
import com.lannonia.common.base.stateview.state.ContentState;
import com.lannonia.common.wonhot.factory.ViewLayoutParamsFactory;

import java.util.HashSet;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class StateContainerView extends FrameLayout implements StateService {

    private ViewTarget target;
    private ReloadListener reloadListener;
    private StateView attachedView;
    /**
     * A HashSet, so adding an equal state twice keeps one entry, although that state's init still
     * runs again.
     */
    private Set<StateView> stateViews;
    private StateView currentView;

    public StateContainerView(Context context) {
        super(context);
        stateViews = new HashSet<>();
    }

    @Override
    public void addStateView(@NonNull StateView stateView) {
        stateView.init(target.getContainer(), reloadListener);
        stateViews.add(stateView);
    }

    @Override
    public void destroy() {
        stateViews.clear();
        attachedView = null;
        target = null;
        reloadListener = null;
        currentView = null;
    }

    @Override
    public boolean isStateViewAdded(@NonNull StateView stateView) {
        return stateViews.contains(stateView);
    }

    @Override
    public void init(@NonNull Context context, @NonNull Object target, @NonNull ReloadListener reloadListener) {
        this.target = ViewTarget.wrap(context, target);
        this.reloadListener = reloadListener;
        ViewLayoutParamsFactory.create().setDefaultLayoutParams(this.target.getContainer(), this);
    }

    @Override
    public void setReloadListener(@NonNull ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    public void showContentView() {
        // Shows the first ContentState met in set iteration order. HashSet order is unspecified
        // when several were added, and nothing happens when none was.
        for (StateView stateView : stateViews) {
            if (stateView instanceof ContentState) {
                showStateView(stateView);
                break;
            }
        }
    }

    /**
     * Off the main thread the attach is posted to the main looper (not to this view, which may be
     * detached), so the view changes happen on the UI thread.
     */
    @Override
    public void showStateView(@NonNull StateView stateView) {
        if (isMainThread()) {
            attachStateView(stateView);
        } else {
            postStateView(stateView);
        }
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public StateView getCurrentStateView() {
        return currentView;
    }

    private void postStateView(final StateView stateView) {
        // A new main-looper Handler is made per call, and the state is checked against the set
        // only when the runnable runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                attachStateView(stateView);
            }
        });
    }

    private void attachStateView(StateView stateView) {
        // States never added are ignored, and re-showing the attached state returns early, so the
        // same state is not attached twice in a row.
        if (!stateViews.contains(stateView)) {
            return;
        }
        if (attachedView != null) {
            if (attachedView == stateView) {
                return;
            }
            this.attachedView.onDetach();
        }
        if(stateView instanceof ContentState){
            // Content clears the whole target container, which also removes this view. A later
            // non-content state then finds getParent() null and adds this view back.
            target.getContainer().removeAllViews();
        }else if (getParent() == null) {
            target.getContainer().addView(this);
        }
        stateView.onAttach();
        this.attachedView = stateView;
        this.currentView = stateView;
    }
}
