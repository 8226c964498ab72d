/*
 * Static helpers for host-side environment data. It reads tuning values from HostServiceLocator's
 * config, each with a fallback default, and gets the app's version code. It reads a channel string
 * from a bundled asset and can save one through a RePlugin config binder. It loads district data
 * through a persisted-entity binder and reads the wlan0 MAC and the connected Wi-Fi BSSID. The
 * binder-based methods look up a RePlugin global binder by name and do nothing when that binder is
 * not registered. Failures in the version, channel, MAC and BSSID lookups are caught and become 0,
 * null or empty results.
 */
package com.lannonia.hostenvironment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.qihoo360.replugin.RePlugin;
import com.lannonia.common.base.utils.DistrictUtils;
import com.lannonia.common.base.utils.StringUtils;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.IConfig;
import com.lannonia.host.IPersistedEntity;
import com.lannonia.hostenvironment.HostServiceLocator;

import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class HostEnvUtils {
    private static final String HOST_VERSION_KEY = "host_version";
    private static final String HOST_CHANNEL_KEY = "host_channel";
    private static final String HOST_FLAG_SECURE_KEY = "host_flag_secure";
    private static final String PLUGIN_INSTALL_MAX_COUNT_KEY = "host_plugin_install_max_count";
    private static final String PLUGIN_DOWNLOAD_MAX_COUNT_KEY = "host_plugin_download_max_count";
    private static final String PLUGIN_DOWNLOAD_RETRY_SLEEP_MILLIS_KEY = "host_plugin_download_retry_sleep_millseconds";
    private static final String CHANNEL_ASSET_NAME = "channel.txt";

    /**
     * 3 is passed to formatInteger as the default, and any result of zero or below is also
     * replaced by 3, so the returned limit is at least 1.
     */
    public static int getPluginInstallMaxCount(){
        int count = StringUtils.formatInteger(HostServiceLocator.getInstance().getConfigValue(PLUGIN_INSTALL_MAX_COUNT_KEY),3);
        if (count <= 0 ) {
            count = 3;
        }

        return count;
    }

    /**
     * Same scheme as the install limit with a default of 100; a configured "0" or "-5" both come
     * back as 100.
     */
    public static int getPluginDownloadMaxCount(){
        int count = StringUtils.formatInteger(HostServiceLocator.getInstance().getConfigValue(PLUGIN_DOWNLOAD_MAX_COUNT_KEY),100);
        if (count <= 0 ) {
            count = 100;
        }

        return count;
    }

    /**
     * Unlike the two count getters, 0 is kept here, meaning a retry with no pause; only negative
     * values fall back to 100.
     */
    public static int getPluginDownloadRetrySleepMillis(){
        int millis = StringUtils.formatInteger(HostServiceLocator.getInstance().getConfigValue(PLUGIN_DOWNLOAD_RETRY_SLEEP_MILLIS_KEY),100);
        if (millis < 0 ) {
            millis = 100;
        }

        return millis;
    }

    /**
     * Looks up this app's own package with no flags; if the lookup throws NameNotFoundException,
     * the trace is printed and 0 is returned.
     */
    public static int getVersionCode(Context pContext) {
        int versionCode = 0;

        try {
            versionCode = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException pE) {
            pE.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Returns null when channel.txt cannot be opened or read; try-with-resources closes the stream
     * on both paths.
     */
    @Nullable
    public static String readChannel(Context pContext){
        try (InputStream stream = pContext.getAssets().open(CHANNEL_ASSET_NAME)) {
            StringBuilder builder = new StringBuilder();
            byte[] buffer = new byte[20];
            // Reads in 20-byte chunks until read() reports -1, appending each chunk decoded with
            // the platform default charset.
            for(;;) {
                int length = stream.read(buffer);
                if (length == -1 ) {
                    break;
                }

                builder.append(new String(buffer, 0, length));
            }

            // The ends are stripped of '\r', '\n' and ' ' in that order, then every inner '\n' is
            // deleted, so "ab\ncd" becomes "abcd"; '\r' inside the text is left alone.
            String channel = StringUtils.trim(builder.toString(), '\r');
            channel = StringUtils.trim(channel, '\n');
            channel = StringUtils.trim(channel, ' ');
            channel = channel.replace("\n","");

            return channel;
        }
        catch (IOException pE) {
            pE.printStackTrace();
        }

        return null;
    }

    /**
     * Saves the channel under getChannelKey() in the config service reached via binder; a
     * RemoteException is only printed.
     */
    public static void saveChannel(String pChannel) {
        IBinder configBinder = RePlugin.getGlobalBinder(HostBinderUtils.getConfigBinderName());
        if(configBinder != null) {
            IConfig config = IConfig.Stub.asInterface(configBinder);
            try {
                config.save(getChannelKey(), pChannel);
            } catch (RemoteException pE) {
                pE.printStackTrace();
            }
        }
    }

    /**
     * Hands the persisted-entity interface to DistrictUtils under the key "districtData"; nothing
     * is loaded if the binder is missing.
     */
    public static void loadDistrictData() {
        IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getPersistedEntityBinderName());
        if(binder != null) {
            IPersistedEntity entity = IPersistedEntity.Stub.asInterface(binder);
            DistrictUtils.getInstance().load("districtData", entity);
        }
    }

    /**
     * Returns the hardware address of the interface named wlan0 (case-insensitive match), or "" if
     * there is no such interface, its address is null, or anything throws.
     */
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for(NetworkInterface intf : interfaces) {
                if(intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = intf.getHardwareAddress();
                    if(mac == null) {
                        return "";
                    }

                    StringBuilder buf = new StringBuilder();
                    int size = mac.length;
                    for(int i = 0; i < size; i++) {
                        // %02X on a byte prints its unsigned value, so 0x0A and 0xFF give "0A:FF:"
                        // before the trailing colon is dropped, yielding "0A:FF".
                        buf.append(String.format("%02X:", mac[i]));
                    }

                    // The guard covers a zero-length address, which would otherwise make
                    // deleteCharAt fail at index -1.
                    if(buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }

                    return buf.toString();
                }
            }
        } catch (Exception e) {}

        return "";
    }

    public static String getWifiBssid(Context pContext) {
        // On API level 27 and above, "" is returned unless fine location permission is granted;
        // below 27 the permission is not checked.
        if(Build.VERSION.SDK_INT >= 27) {
            String permission = "android.permission.ACCESS_FINE_LOCATION";
            int res = ContextCompat.checkSelfPermission(pContext, permission);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
        }

        try {
            // The application context is used for the system service lookup; any Throwable from
            // the lookup or the connection info is printed and yields "".
            WifiManager wm = (WifiManager)pContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo conInfo = wm.getConnectionInfo();
            if(conInfo != null) {
                // trimToEmpty turns a null BSSID into "", so the prefix check below never sees
                // null.
                String bssid = StringUtils.trimToEmpty(conInfo.getBSSID());
                // A BSSID starting with either prefix is reported as "", the same result as having
                // no connection info.
                if(bssid.startsWith("02:00:00") || bssid.startsWith("00:00:00")) {
                    return "";
                }

                return bssid;
            }

        } catch (Throwable pE) {
            pE.printStackTrace();
        }

        return "";
    }

    /**
     * A null activity is ignored. Otherwise FLAG_SECURE is added unless the config value makes
     * formatBoolean return false; true is the default passed in.
     */
    public static void setSecureFlag(Activity pActivity) {
        if (pActivity == null) {
            return;
        }

        boolean enabled = StringUtils.formatBoolean(HostServiceLocator.getInstance().getConfigValue(HOST_FLAG_SECURE_KEY),true);
        if (enabled) {
            pActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static String getChannelKey() {
        return HOST_CHANNEL_KEY;
    }

    public static String getVersionKey() {
        return HOST_VERSION_KEY;
    }

}
