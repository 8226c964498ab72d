/*
 * Stand-in for ImmersionBar's "q" (no registry serves ImmersionBar): the platform-Fragment twin
 * of the first commit's support fragment s, which r_2 adds to a platform FragmentManager.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

public final class q extends Fragment {

    private j bar;

    public ImmersionBar d(Object object) {
        if (bar == null) {
            bar = new j(object);
        }
        return bar.dk();
    }

    public ImmersionBar a(Activity activity, Dialog dialog) {
        if (bar == null) {
            bar = new j(activity, dialog);
        }
        return bar.dk();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (bar != null) {
            bar.a(getResources().getConfiguration());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bar != null) {
            bar.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bar != null) {
            bar.onDestroy();
            bar = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (bar != null) {
            bar.onConfigurationChanged(newConfig);
        }
    }
}
