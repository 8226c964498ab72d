/*
 * Static helpers over android.util.Log under the "Router" tag. info, infoWithTag and warn write
 * only after setEnabled(true), since enabled starts false. error writes regardless. All but
 * errorWithException drop null messages.
 */
package router;

import android.util.Log;

public class RouterLogger {
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        RouterLogger.enabled = enabled;
    }

    private final static String TAG = "Router";

    public static void info(String msg) {
        if (enabled && msg != null) {
            Log.i(TAG, msg);
        }
    }

    public static void infoWithTag(String tag, String msg) {
        if (enabled && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String msg) {
        if (enabled && msg != null) {
            Log.w(TAG, msg);
        }
    }

    public static void error(String msg) {
        if (msg != null) {
            Log.e(TAG, msg);
        }
    }

    public static void errorWithException(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}
