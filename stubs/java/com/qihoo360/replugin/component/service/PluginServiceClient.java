/*
 * Stand-in for RePlugin's component.service.PluginServiceClient (no registry serves RePlugin):
 * with no plugin engine, the only services that can run are the host's own, so a service named
 * (plugin, class) is started, bound and unbound as that class in the host, through the Context.
 */
package com.qihoo360.replugin.component.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class PluginServiceClient {

    public static ComponentName startService(Context context, Intent intent, boolean throwOnFail) {
        try {
            return context.startService(inHost(context, intent));
        } catch (RuntimeException e) {
            if (throwOnFail) {
                throw e;
            }
            return null;
        }
    }

    public static boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(inHost(context, intent), connection, flags);
    }

    public static boolean unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
        return true;
    }

    private static Intent inHost(Context context, Intent intent) {
        ComponentName component = intent.getComponent();
        return component == null ? intent
                : new Intent(intent).setComponent(new ComponentName(context, component.getClassName()));
    }
}
