/*
 * Stand-in for RePlugin's component.service.PluginServiceClient (no registry serves RePlugin):
 * with no plugin engine, services are started, bound and unbound through the Context.
 */
package com.qihoo360.replugin.component.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class PluginServiceClient {

    public static ComponentName startService(Context context, Intent intent, boolean throwOnFail) {
        try {
            return context.startService(intent);
        } catch (RuntimeException e) {
            if (throwOnFail) {
                throw e;
            }
            return null;
        }
    }

    public static boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public static boolean unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
        return true;
    }
}
