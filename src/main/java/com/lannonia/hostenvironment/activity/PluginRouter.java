/*
 * Turns routing requests into Android calls for the hosting activity. The target name "host"
 * selects a component of the host app, and any other name is taken as a RePlugin plugin name. Each
 * method first checks its arguments and returns null, or does nothing, when a source, target name,
 * class name, URI or intent is missing, so callers must expect null results. Service calls are
 * handed on to ServiceBinder.
 */
package com.lannonia.hostenvironment.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.lannonia.common.router.facade.ServiceTarget;

public class PluginRouter {
    private Activity mActivity;

    public PluginRouter(Activity activity){
        mActivity = activity;
    }

    public Intent createIntent(String source, String targetName, String targetClassName) {
        if(TextUtils.isEmpty(source) || TextUtils.isEmpty(targetName) || TextUtils.isEmpty(targetClassName) ){
            return null;
        }

        Intent intent;
        // For "host" the intent names the class inside the activity's own package; otherwise
        // RePlugin builds an intent aimed at the plugin's component.
        if("host".equals(targetName)){
            intent = new Intent();
            intent.setClassName(mActivity, targetClassName);
        }else{
            intent = RePlugin.createIntent(targetName, targetClassName);
        }
        return intent;
    }

    public Fragment createFragment(String source, String targetName, String targetClassName, ClassLoader classLoader){
        if(TextUtils.isEmpty(source) || TextUtils.isEmpty(targetName) || TextUtils.isEmpty(targetClassName) || classLoader == null){
            return null;
        }
        Fragment fragment = null;
        try{
            // A plugin class not yet registered is first loaded through the plugin's class loader
            // and registered with RePlugin, so the Class.forName below on the passed-in loader can
            // find it; a failure here returns null before that step.
            if(!"host".equals(targetName)){
                ComponentName cpName = new ComponentName(targetName, targetClassName);
                if (!RePlugin.isHookingClass(cpName)) {
                    ClassLoader cl = RePlugin.fetchClassLoader(targetName);
                    try {
                        Class.forName(targetClassName, true, cl);
                        RePlugin.registerHookingClass(targetClassName, cpName, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return fragment;
                    }
                }
            }
            // The class needs a public no-argument constructor; any failure, including a class
            // that is not a Fragment, is printed and null is returned.
            fragment = (Fragment) Class.forName(targetClassName, true, classLoader).newInstance();
        }catch (Exception e){
            e.printStackTrace();
        }
        return fragment;
    }

    public ResolveInfo resolveActivity(String source, String targetName, Uri uri){
        if(TextUtils.isEmpty(source) || TextUtils.isEmpty(targetName) || uri == null){
            return null;
        }

        ResolveInfo resolveInfo = null;
        // Both branches resolve an ACTION_VIEW intent for uri with MATCH_DEFAULT_ONLY, so only
        // activities declaring the DEFAULT category match; the plugin branch asks the plugin
        // context's package manager instead.
        if("host".equals(targetName)){
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            resolveInfo = mActivity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } else{
            Context pluginContext = RePlugin.fetchContext(targetName);
            // When RePlugin gives no context for targetName, nothing can be resolved and null is
            // returned.
            if(pluginContext == null){
                return null;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            resolveInfo = pluginContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        }
        return resolveInfo;
    }

    public void startActivity(String source, String targetName, Intent intent) {
        if(TextUtils.isEmpty(source) || TextUtils.isEmpty(targetName) || (intent == null)){
            return;
        }

        if("host".equals(targetName)){
            mActivity.startActivity(intent);
        }else{
            mActivity.startActivity(intent);
        }
    }

    public void startActivityForResult(String source, String targetName, Intent intent, int requestCode) {
        if(TextUtils.isEmpty(source) || TextUtils.isEmpty(targetName) || (intent == null)){
            return;
        }

        if("host".equals(targetName)){
            // requestCode is passed unchanged, so the result returns to mActivity's
            // onActivityResult under the same code.
            mActivity.startActivityForResult(intent, requestCode);
        }else{
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public boolean bindService(Context context, String targetName, String targetClassName, String action, ServiceConnection conn, Bundle extend){
        return ServiceBinder.bindService(context, targetName, targetClassName, action, conn, extend);
    }

    public void unbindService(Context context, ServiceTarget target){
        ServiceBinder.unbindService(context, target);
    }
}
