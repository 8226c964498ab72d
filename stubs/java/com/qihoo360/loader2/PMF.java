/*
 * Stand-in for RePlugin's com.qihoo360.loader2.PMF (no registry serves RePlugin): hands out the
 * Application given to RePlugin.App.attachBaseContext.
 */
package com.qihoo360.loader2;

import android.app.Application;
import android.content.Context;

public class PMF {

    private static Application application;

    public static void attach(Application app) {
        application = app;
    }

    public static Context getApplicationContext() {
        return application;
    }
}
