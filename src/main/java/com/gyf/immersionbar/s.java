package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Headless support fragment that ties one bar's state to the host's lifecycle.
 */
public final class s extends Fragment {

    private j nA;

    /**
     * The bar is built on the first call only. Later calls ignore the argument until onDestroy
     * clears it.
     */
    public ImmersionBar d(Object object) {
        if (nA == null) {
            nA = new j(object);
        }
        return nA.dk();
    }

    public ImmersionBar a(Activity activity, Dialog dialog) {
        if (nA == null) {
            nA = new j(activity, dialog);
        }
        return nA.dk();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (nA != null) {
            nA.a(getResources().getConfiguration());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nA != null) {
            nA.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nA != null) {
            nA.onDestroy();
            // Cleared so a later call builds a new bar.
            nA = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (nA != null) {
            nA.onConfigurationChanged(newConfig);
        }
    }
}
