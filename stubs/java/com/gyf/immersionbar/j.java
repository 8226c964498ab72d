/*
 * Stand-in for ImmersionBar's bar state "j" (no registry serves ImmersionBar), as the first
 * commit's r_2 and s call it: one ImmersionBar for an activity, a fragment's activity or a
 * dialog, applied again on resume and configuration changes.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;

class j {

    private final ImmersionBar bar;

    /** object is an Activity, a support Fragment or a platform Fragment. */
    j(Object object) {
        Activity activity;
        if (object instanceof Activity) {
            activity = (Activity) object;
        } else if (object instanceof android.support.v4.app.Fragment) {
            activity = ((android.support.v4.app.Fragment) object).getActivity();
        } else {
            activity = ((android.app.Fragment) object).getActivity();
        }
        bar = new ImmersionBar(activity.getWindow());
    }

    j(Activity activity, Dialog dialog) {
        bar = new ImmersionBar(dialog.getWindow());
    }

    ImmersionBar dk() {
        return bar;
    }

    void a(Configuration configuration) {
        bar.apply();
    }

    void onResume() {
        bar.apply();
    }

    void onDestroy() {
        bar.destroy();
    }

    void onConfigurationChanged(Configuration newConfig) {
        bar.apply();
    }
}
