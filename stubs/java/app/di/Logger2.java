/*
 * Log of the appmonitor fragment com/alibaba/mtl/appmonitor/a.java (whose SDK no registry
 * serves): writes to the Android log.
 */
package app.di;

import android.util.Log;

public class Logger2 {

    public static void log(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
