/*
 * Runnable, posted with a delay, that adds a loading view on top of an activity's window.
 */
package com.lannonia.hostenvironment.launcher.progress;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.hostenvironment.activity.BaseHostFragmentActivity;

import java.lang.ref.WeakReference;

public class LoadingViewAttacher implements Runnable {
    /**
     * Held weakly so a pending post does not keep a destroyed activity or its view alive.
     */
    private WeakReference<BaseHostFragmentActivity> activityRef;
    private WeakReference<View> loadingViewRef;

    public LoadingViewAttacher(BaseHostFragmentActivity activity, View loadingView) {
        this.activityRef = new WeakReference<>(activity);
        this.loadingViewRef = new WeakReference<>(loadingView);
    }


    @Override
    public void run() {
        Activity activity = activityRef.get();
        // If either referent has already been collected there is nothing to attach to, so the run
        // does nothing.
        if (activity == null) {
            return;
        }
        View loadingView = loadingViewRef.get();
        if (loadingView == null) {
            return;
        }
        // A view can have only one parent, so it is added only while it is detached; this keeps a
        // repeated run harmless.
        if (loadingView.getParent() == null) {
            ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
            vg.addView(loadingView);
        }

    }


}
