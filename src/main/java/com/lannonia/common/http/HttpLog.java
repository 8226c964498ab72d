/*
 * Package-restricted wrapper around Android Log that sends every message through a shared on/off
 * switch and a default tag, both held in static state that setLogging or setEnabled change. The
 * one-argument methods use the stored tag, while the two-argument ones take their own tag but
 * still obey the switch. Stack traces are printed through the desugar runtime's printStackTrace.
 */
package com.lannonia.common.http;

import android.support.annotation.RestrictTo;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class HttpLog {
    /**
     * Starts enabled with the tag Http, so messages are logged before any setup call.
     */
    private static boolean enabled = true;
    private static String tag = "Http";

    public static void verbose(String msg) {
        HttpLog.verbose(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (enabled)
            Log.v(tag, msg);
    }

    public static void setLogging(String tag, boolean enabled) {
        HttpLog.tag = tag;
        HttpLog.enabled = enabled;
    }

    public static void logStackTrace(Throwable throwable) {
        if (enabled && throwable != null)
            ThrowableExtension.printStackTrace(throwable);
    }

    /**
     * Keeps the current tag and changes only the switch.
     */
    public static void setEnabled(boolean enabled) {
        HttpLog.setLogging(tag, enabled);
    }

    public static void debug(String msg) {
        HttpLog.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled)
            Log.d(tag, msg);
    }

    public static void info(String msg) {
        info(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled)
            Log.i(tag, msg);
    }

    public static void warn(String msg) {
        warn(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled)
            Log.w(tag, msg);
    }

    public static void error(String msg) {
        error(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled)
            Log.e(tag, msg);
    }
}
