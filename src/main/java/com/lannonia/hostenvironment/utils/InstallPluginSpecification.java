/*
 * Defines the Bundle and Intent formats used to request plugin installs, reply to them and show or
 * hide an install progress indicator. It also converts server plugin descriptions into
 * PluginEntity records saved through IPlugin. Requests are built with buildInstallBundle or
 * buildStartupInstallBundle and decoded with the matching getters, which all tolerate a null
 * bundle. Progress goes out as a LocalBroadcastManager broadcast, so only receivers registered in
 * the same process through registerProgressReceiver hear it.
 */
package com.lannonia.hostenvironment.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.lannonia.host.IPlugin;
import com.lannonia.host.PluginEntity;
import com.solvovan.ResourceProtocol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InstallPluginSpecification {
    private static final String ACTION_KEY = "action";
    private static final String ACTION_INSTALL_PLUGIN = "installPlugin";
    /**
     * This is a key, not an action value: replies store VALUE_INSTALL_PLUGIN under it, whereas
     * requests use ACTION_KEY.
     */
    private static final String ACTION_REPLY = "actionReply";
    private static final String ACTION_PROGRESS = "com.lannonia.host.plugin.install.progress";

    private static final String KEY_SILENT = "silent";
    private static final String KEY_SHOW_PROGRESS = "showProgress";


    private static final String KEY_PLUGIN_NAME = "pluginName";
    private static final String VALUE_INSTALL_PLUGIN = "installPlugin";

    private static final String KEY_STARTUP_INSTALL = "startupInstall";


    private static final String KEY_RESULT = "result";


    /**
     * Receivers registered here get both the show and the hide broadcasts; read the flag with
     * parseShowProgress.
     */
    public static void registerProgressReceiver(Context context, BroadcastReceiver receiver){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_PROGRESS);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,intentFilter);
    }

    public static void sendShowProgress(Context context){
        Intent intent = new Intent();
        intent.setAction(ACTION_PROGRESS);
        intent.putExtra(KEY_SHOW_PROGRESS,true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendHideProgress(Context context){
        Intent intent = new Intent();
        intent.setAction(ACTION_PROGRESS);
        intent.putExtra(KEY_SHOW_PROGRESS,false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Returns null only for a null intent. An intent without the extra reads as false, meaning
     * hide.
     */
    public static Boolean parseShowProgress(Intent intent){
        if (intent == null){
            return null;
        }

        return intent.getBooleanExtra(KEY_SHOW_PROGRESS,false);
    }

    /**
     * The silent flag is written only when it is false, and isSilent treats a missing flag as
     * true. So a bundle built with silent true reads back as silent, and one built with silent
     * false reads back as not silent.
     */
    public static Bundle buildInstallBundle(String pluginName, boolean silent){
        Bundle bundle = new Bundle();
        bundle.putString(ACTION_KEY,ACTION_INSTALL_PLUGIN);
        bundle.putString(KEY_PLUGIN_NAME,pluginName);
        if (!silent){
            bundle.putBoolean(KEY_SILENT,false);
        }
        return bundle;
    }

    /**
     * Carries no plugin name and no silent flag, so getPluginName returns null and isSilent
     * returns true for this bundle.
     */
    public static Bundle buildStartupInstallBundle(StartupInstall startupInstall){
        Bundle bundle = new Bundle();
        bundle.putString(ACTION_KEY,ACTION_INSTALL_PLUGIN);
        bundle.putParcelable(KEY_STARTUP_INSTALL,startupInstall);
        return bundle;
    }

    public static StartupInstall getStartupInstall(Bundle bundle){
        if (bundle == null){
            return null;
        }
        return bundle.getParcelable(KEY_STARTUP_INSTALL);
    }

    public static boolean isSilent(Bundle bundle){
        if (bundle == null){
            return true;
        }

        return bundle.getBoolean(KEY_SILENT,true);
    }

    public static String getAction(Bundle bundle){
        if (bundle == null){
            return null;
        }

        return bundle.getString(ACTION_KEY,null);
    }

    /**
     * Compares against VALUE_INSTALL_PLUGIN, which holds the same text as ACTION_INSTALL_PLUGIN.
     * Bundles from both builders therefore match. Reply bundles do not, because they never set
     * ACTION_KEY.
     */
    public static boolean isInstallPluginAction(Bundle bundle){
        if (bundle == null){
            return false;
        }
        String action = bundle.getString(ACTION_KEY,null);
        return TextUtils.equals(action,VALUE_INSTALL_PLUGIN);
    }

    public static String getPluginName(Bundle bundle){
        if (bundle == null){
            return null;
        }

        return bundle.getString(KEY_PLUGIN_NAME,null);
    }

    public static Bundle buildSuccessReply(){
        Bundle bundle = new Bundle();
        bundle.putString(ACTION_REPLY,VALUE_INSTALL_PLUGIN);
        bundle.putBoolean(KEY_RESULT,true);
        return bundle;
    }

    public static Bundle buildFailureReply(){
        Bundle bundle = new Bundle();
        bundle.putString(ACTION_REPLY,VALUE_INSTALL_PLUGIN);
        bundle.putBoolean(KEY_RESULT,false);
        return bundle;
    }

    /**
     * Converts each plugin into a PluginEntity and saves the whole list in one remote call.
     * Returns false only when that call throws RemoteException. A null collection returns true
     * without calling the service.
     */
    public static boolean savePlugins(Collection<ResourceProtocol.Plugin> plugins, IPlugin pluginService){
        if (plugins != null){
            List<PluginEntity> pluginEntities = new ArrayList<>(plugins.size());
            String name;
            String downloadUrl;
            for (ResourceProtocol.Plugin plugin : plugins){
                name = plugin.getName();
                // Entries without a name are dropped, so the saved list can be shorter than the
                // input.
                if (TextUtils.isEmpty(name)){
                    continue;
                }
                // Prefers the major URL and falls back to the backup URL only when the major one
                // is empty. The backup is used as-is, even if it is empty too.
                downloadUrl = plugin.getMajorDownloadUrl();
                if (TextUtils.isEmpty(downloadUrl)){
                    downloadUrl = plugin.getBackupDownloadUrl();
                }
                // The third constructor argument is always an empty string here.
                PluginEntity pluginEntity = new PluginEntity(name,
                        plugin.getVersion(),
                        "",
                        downloadUrl);
                pluginEntity.setAutoStartServiceUri(plugin.getAutoStartServiceUriList());
                pluginEntities.add(pluginEntity);
            }
            try {
                pluginService.savePlugins(pluginEntities);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Parcelable holder for the expected major and backup plugin names. markFound records arrivals
     * in separate sets, and those sets are not written to the parcel, so a copy read back from a
     * Parcel starts with nothing found.
     */
    public static class StartupInstall implements Parcelable{

        private ArrayList<String> majorNames;
        private ArrayList<String> backupNames;

        private Set<String> foundMajorNames;
        private Set<String> foundBackupNames;

        public StartupInstall(ArrayList<String> majorNames, ArrayList<String> backupNames) {
            this.majorNames = majorNames;
            this.backupNames = backupNames;
        }

        public boolean hasFoundNames(){
            boolean result = false;
            if (foundMajorNames != null && foundMajorNames.size() > 0){
                result = true;
            }
            else if (foundBackupNames != null && foundBackupNames.size() > 0){
                result = true;
            }
            return result;
        }

        public ArrayList<String> getMajorNames() {
            return majorNames;
        }

        public ArrayList<String> getBackupNames() {
            return backupNames;
        }

        /**
         * A name present in both lists is recorded in both sets, and a name in neither list is
         * ignored. Each set is created on its first match.
         */
        public void markFound(String name){
            if (majorNames != null){
                if (majorNames.contains(name)){
                    if (foundMajorNames == null){
                        foundMajorNames = new HashSet<>();
                    }
                    foundMajorNames.add(name);
                }
            }
            if (backupNames != null) {
                if (backupNames.contains(name)){
                    if (foundBackupNames == null){
                        foundBackupNames = new HashSet<>();
                    }
                    foundBackupNames.add(name);
                }
            }
        }

        /**
         * True when the found set has as many entries as majorNames. For example, majorNames [a,
         * b] after markFound(a) and markFound(b) gives 2 == 2. With no list and nothing found the
         * result is true. An empty list with nothing found gives false, because the set is still
         * null.
         */
        public boolean allMajorFound(){
            boolean result = false;
            if (majorNames == null && foundMajorNames == null){
                result = true;
            }
            else if (majorNames != null && foundMajorNames != null){
                if (majorNames.size() == foundMajorNames.size()){
                    result = true;
                }
            }

            return result;
        }


        /**
         * Applies the same size comparison as allMajorFound to the backup names.
         */
        public boolean allBackupFound(){
            boolean result = false;
            if (backupNames == null && foundBackupNames == null){
                result = true;
            }
            else if (backupNames != null && foundBackupNames != null){
                if (backupNames.size() == foundBackupNames.size()){
                    result = true;
                }
            }

            return result;

        }


        /**
         * Reads the two lists in the same order writeToParcel writes them; swapping the reads
         * would swap the major and backup names.
         */
        protected StartupInstall(Parcel in) {
            majorNames = in.createStringArrayList();
            backupNames = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(majorNames);
            dest.writeStringList(backupNames);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StartupInstall> CREATOR = new Creator<StartupInstall>() {
            @Override
            public StartupInstall createFromParcel(Parcel in) {
                return new StartupInstall(in);
            }

            @Override
            public StartupInstall[] newArray(int size) {
                return new StartupInstall[size];
            }
        };

    }
}
