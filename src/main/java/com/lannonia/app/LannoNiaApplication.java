/*
 * Application entry point for the host process. On creation it first starts Umeng analytics with
 * the channel read from assets. It then hands the notification icon resource id and the launcher
 * activity class name, under the two key constants, to a configuration service reached through a
 * RePlugin global binder.
 */
package com.lannonia.app;

import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.IConfig;
import com.lannonia.hostenvironment.HostApplication;
import com.lannonia.hostenvironment.launcher.LauncherActivity;

public class LannoNiaApplication extends HostApplication {

    public static final String NOTIFICATION_ICON_ID = "host_notification_icon_id";
    public static final String LAUNCHER_ACTIVITY = "host_launcher_activity";

    @Override
    public void onCreate() {
        super.onCreate();

        initUm();

        initLannoNia();
    }

    private void initUm() {
        UMConfigure.init(this, "", ChannelUtils.getAssetsChannel(this),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initLannoNia() {
        IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getConfigBinderName());
        // With no config binder registered, neither value is published.
        if (binder == null) {
            return;
        }

        IConfig config = IConfig.Stub.asInterface(binder);
        try {
            config.save(NOTIFICATION_ICON_ID, R.drawable.ic_lannonia_notification + "");
            config.save(LAUNCHER_ACTIVITY, LauncherActivity.class.getName());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
