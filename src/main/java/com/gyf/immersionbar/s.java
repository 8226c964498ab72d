/*
 * Headless support fragment that builds its j once, from the first host it is given, and returns
 * dk() on each request. It forwards activity-created configuration, resume, configuration changes
 * and destroy to that object. It clears the field after destroy, so a later request builds a new
 * one.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public final class s extends Fragment {

    private j bar;

    /**
     * If bar already exists, the passed object is ignored.
     */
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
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
            // Clearing the field lets a reused fragment rebuild instead of calling a destroyed
            // object.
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
