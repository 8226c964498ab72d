/*
 * Starts or binds a service for a target name. For "host" it builds an explicit intent for a class
 * in the caller's package and uses the Context methods; any other name goes through RePlugin's
 * service client. A null connection means start instead of bind, and unbinding chooses its path
 * from the target's name the same way.
 */
package com.lannonia.hostenvironment.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.component.service.PluginServiceClient;
import com.lannonia.common.router.facade.ServiceTarget;

public class ServiceBinder {
    public static boolean bindService(Context context, String targetName, String targetClassName,String action,  ServiceConnection conn, Bundle extend){
        Intent intent;
        if("host".equals(targetName)){
            intent = new Intent();
            ComponentName componentName = new ComponentName(context, targetClassName);
            intent.setComponent(componentName);
            intent.setAction(action);
            if(extend != null){
                intent.putExtras(extend);
            }
            // With no connection the service is started, and true only means that startService did
            // not throw.
            if(conn == null){
                try{
                    context.startService(intent);
                    return true;
                } catch (Throwable e){
                    e.printStackTrace();
                    return false;
                }
            }
            return context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
        intent = RePlugin.createIntent(targetName, targetClassName);
        // Unlike the host branch, the plugin intent gets an action only when it is non-empty.
        if(!TextUtils.isEmpty(action))
            intent.setAction(action);
        if(extend != null){
            intent.putExtras(extend);
        }
        // The same rule applies here: no connection means start, and true means that startService
        // did not throw.
        if(conn == null){
            try{
                PluginServiceClient.startService(context, intent, true);
                return true;
            } catch (Throwable e){
                e.printStackTrace();
                return false;
            }
        }
        return PluginServiceClient.bindService(context, intent, conn, Context.BIND_AUTO_CREATE);
    }

    public static void unbindService(Context context, ServiceTarget target) {
        // target must not be null, and its connection should be the one earlier passed to
        // bindService.
        if ("host".equals(target.getTargetName())) {
            context.unbindService(target.getServiceConnection());
        } else {
            PluginServiceClient.unbindService(context, target.getServiceConnection());
        }
    }
}
