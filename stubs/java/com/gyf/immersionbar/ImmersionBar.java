/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar, the support-library flavour; no registry
 * serves it), written from this project's callers: with(activity) goes through the first
 * commit's r_2 and s, and init() lays the window's content out under a transparent status bar.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersionBar {

    private final Window window;
    private boolean initialized;

    ImmersionBar(Window window) {
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) {
        return r_2.dz().e(activity);
    }

    public void init() {
        initialized = true;
        apply();
    }

    /** The bar is left as it is and no longer applied again. */
    public void destroy() {
        initialized = false;
    }

    /** Applies the bar again (resume, configuration change) once init() was called. */
    void apply() {
        if (initialized) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
