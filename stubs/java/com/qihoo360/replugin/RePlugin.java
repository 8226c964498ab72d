/*
 * Stand-in for the RePlugin host library (com.qihoo360.replugin.RePlugin), which no registry
 * serves. Written from this project's callers. The global binder registry is real (one process);
 * the plugin part is a plain stand-in of a plugin engine: it loads no plugin code, it records
 * each installed plugin file by the name (meta-data lannonia.plugin.name, else the package
 * name) and versionCode read from it and answers from that record.
 */
package com.qihoo360.replugin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;

import com.qihoo360.loader2.PMF;
import com.qihoo360.replugin.model.PluginInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RePlugin {

    private static final Map<String, IBinder> GLOBAL_BINDERS = new HashMap<>();
    private static final Map<String, PluginInfo> PLUGINS = new HashMap<>();
    private static final Set<String> RUNNING = new HashSet<>();
    /** Hooked host class name -> the plugin component it stands for. */
    private static final Map<String, ComponentName> HOOKS = new HashMap<>();
    private static final List<String> CERT_SIGNATURES = new ArrayList<>();
    private static boolean debuggerEnabled;

    public static boolean registerGlobalBinder(String name, IBinder binder) {
        synchronized (GLOBAL_BINDERS) {
            GLOBAL_BINDERS.put(name, binder);
        }
        return true;
    }

    public static IBinder getGlobalBinder(String name) {
        synchronized (GLOBAL_BINDERS) {
            return GLOBAL_BINDERS.get(name);
        }
    }

    /**
     * Records the plugin file at path under its package name and versionCode; null when the file
     * is not a readable plugin package.
     */
    public static PluginInfo install(String path) {
        PackageInfo packageInfo = PMF.getApplicationContext().getPackageManager()
                .getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
        if (packageInfo == null) {
            return null;
        }
        // As the plugin engine does: the alias in the plugin's meta-data names it, else its package.
        Bundle metaData = packageInfo.applicationInfo == null ? null : packageInfo.applicationInfo.metaData;
        String alias = metaData == null ? null : metaData.getString("lannonia.plugin.name");
        PluginInfo info = new PluginInfo(alias != null ? alias : packageInfo.packageName, packageInfo.versionCode, path);
        synchronized (PLUGINS) {
            PLUGINS.put(info.getName(), info);
        }
        return info;
    }

    public static boolean preload(PluginInfo pluginInfo) {
        synchronized (PLUGINS) {
            if (pluginInfo == null || PLUGINS.get(pluginInfo.getName()) != pluginInfo) {
                return false;
            }
            RUNNING.add(pluginInfo.getName());
            return true;
        }
    }

    public static boolean isPluginRunning(String pluginName) {
        synchronized (PLUGINS) {
            return RUNNING.contains(pluginName);
        }
    }

    public static PluginInfo getPluginInfo(String pluginName) {
        synchronized (PLUGINS) {
            return PLUGINS.get(pluginName);
        }
    }

    /** Loads (here: marks running) an installed plugin; its context is the host's. */
    public static Context fetchContext(String pluginName) {
        synchronized (PLUGINS) {
            if (!PLUGINS.containsKey(pluginName)) {
                return null;
            }
            RUNNING.add(pluginName);
        }
        return PMF.getApplicationContext();
    }

    /** Plugins resolve host classes, so an installed plugin's class loader is the host's. */
    public static ClassLoader fetchClassLoader(String pluginName) {
        return fetchContext(pluginName) == null ? null : RePlugin.class.getClassLoader();
    }

    public static Intent createIntent(String pluginName, String className) {
        return new Intent().setComponent(createComponentName(pluginName, className));
    }

    public static ComponentName createComponentName(String pluginName, String className) {
        return new ComponentName(pluginName, className);
    }

    public static boolean registerHookingClass(String hostClassName, ComponentName target, Class<?> notFoundClass) {
        synchronized (HOOKS) {
            HOOKS.put(hostClassName, target);
        }
        return true;
    }

    public static boolean isHookingClass(ComponentName component) {
        synchronized (HOOKS) {
            return component != null && HOOKS.containsKey(component.getClassName());
        }
    }

    public static boolean enableDebugger(Context context, boolean enable) {
        debuggerEnabled = enable;
        return true;
    }

    /** Kept only: this stand-in loads no plugin code, so there is no signature to check. */
    public static boolean addCertSignature(String signature) {
        CERT_SIGNATURES.add(signature);
        return true;
    }

    /** Application hooks of the plugin framework. */
    public static class App {

        public static void attachBaseContext(Application application, RePluginConfig config) {
            PMF.attach(application);
        }

        public static void onCreate() {
        }

        public static void onLowMemory() {
        }

        public static void onTrimMemory(int level) {
        }

        public static void onConfigurationChanged(Configuration newConfig) {
        }
    }
}
