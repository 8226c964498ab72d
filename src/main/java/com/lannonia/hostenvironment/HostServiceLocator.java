/*
 * Gives code typed access to host services shared as RePlugin global binders. Each service getter
 * looks up its binder by a name from HostBinderUtils on every call, with no caching, and wraps it
 * with the AIDL Stub.asInterface. A getter returns null when no binder is registered under that
 * name. The value helpers build on those getters: they return null, zero or nothing when the
 * service is missing, and they catch RemoteException and print it instead of passing it on. As a
 * result, callers cannot tell a missing service from a failed call.
 */
package com.lannonia.hostenvironment;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.qihoo360.replugin.RePlugin;
import com.lannonia.common.base.utils.StringUtils;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.ICell;
import com.lannonia.host.IConfig;
import com.lannonia.host.IEnvironment;
import com.lannonia.host.IEventBus;
import com.lannonia.host.IGlobalRouteTable;
import com.lannonia.host.IPalette;
import com.lannonia.host.IPersistedEntity;
import com.lannonia.host.IPersonalProfile;
import com.lannonia.host.IPlugin;
import com.lannonia.host.ISharedPreferences;
import com.lannonia.host.ISummary;
import com.lannonia.host.IToken;
import com.lannonia.host.TokenEntity;
import com.solvovan.TokenProtocol;

/**
 * Service定位器
 *
 */
public class HostServiceLocator {
    private static HostServiceLocator instance;

    private HostServiceLocator() {
    }

    /**
     * Double-checked creation. The locator keeps no state of its own, so every call site gets the
     * same lookup behaviour.
     */
    public static HostServiceLocator getInstance() {
        if (instance == null) {
            synchronized (HostServiceLocator.class) {
                if (instance == null) {
                    instance = new HostServiceLocator();
                }
            }
        }
        return instance;
    }

    /**
     * 获取GLOBAL_ROUTE_TABLE服务
     */
    public IGlobalRouteTable getGlobalRouteTable() {
        // The binder is looked up anew on each call, so a service registered after an earlier null
        // result is found by a later call.
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getGlobalRouteBinderName());
        if (iBinder != null) {
            return IGlobalRouteTable.Stub.asInterface(iBinder);
        }
        return null;
    }

    /**
     * 获取PersistedEntity服务
     */
    public IPersistedEntity getPersistedEntity() {
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getPersistedEntityBinderName());
        if (iBinder != null) {
            return IPersistedEntity.Stub.asInterface(iBinder);
        }
        return null;
    }

    public IConfig getConfig() {
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getConfigBinderName());
        if (iBinder != null) {
            return IConfig.Stub.asInterface(iBinder);
        }
        return null;
    }

    public IPersonalProfile getPersonalProfile() {
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getPersonalProfileBinderName());
        if (iBinder != null) {
            return IPersonalProfile.Stub.asInterface(iBinder);
        }
        return null;
    }

    public IToken getToken() {
        // getTokenSubject depends on this lookup, so a missing token binder makes it return null.
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getTokenBinderName());
        if (iBinder != null) {
            return IToken.Stub.asInterface(iBinder);
        }
        return null;
    }

    public IPlugin getPlugin() {
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getPluginBinderName());
        if (iBinder != null) {
            return IPlugin.Stub.asInterface(iBinder);
        }
        return null;
    }

    public ICell getCell() {
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getCellBinderName());
        if (iBinder != null) {
            return ICell.Stub.asInterface(iBinder);
        }
        return null;
    }

    public ISummary getSummary() {
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getSummaryBinderName());
        if (iBinder != null) {
            return ISummary.Stub.asInterface(iBinder);
        }
        return null;
    }

    public IPalette getPalette() {
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getPaletteBinderName());
        if (iBinder != null) {
            return IPalette.Stub.asInterface(iBinder);
        }
        return null;
    }

    /**
     * Returns null in four cases: no token service, no entity or no subject bytes, a
     * RemoteException, or bytes that are not a valid TokenSubject protobuf.
     */
    public TokenProtocol.TokenSubject getTokenSubject() {
        IToken token = getToken();
        if (token == null) {
            return null;
        }
        try {
            TokenEntity tokenEntity = token.getTokenEntity();
            if (tokenEntity != null && tokenEntity.getTokenSubject() != null) {
                return TokenProtocol.TokenSubject.parseFrom(tokenEntity.getTokenSubject());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getChannel() {
        // Goes through the singleton, which is this same instance, and reads the fixed key
        // host_channel.
        IConfig config = HostServiceLocator.getInstance().getConfig();
        if (config != null) {
            try {
                return config.getValue("host_channel");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Yields 0L when the config service is missing, the remote call fails, or the stored value is
     * null or empty. Otherwise StringUtils.formatLong parses the value, with 0L as its fallback
     * argument.
     */
    public long getActiveCode() {
        IConfig config = getConfig();
        if (config == null) {
            return 0L;
        }
        String activeCode = null;
        try {
            activeCode = config.getValue(HostBinderUtils.getActiveCodeKey());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // TextUtils.isEmpty covers both the null left by a failed call and an empty string.
        if (TextUtils.isEmpty(activeCode)) {
            return 0L;
        } else {
            return StringUtils.formatLong(activeCode, 0L);
        }
    }

    public IEnvironment getEnvironment() {
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getEnvironmentBinderName());
        if (iBinder != null) {
            return IEnvironment.Stub.asInterface(iBinder);
        }
        return null;
    }

    public IEventBus getEventBus() {
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getEventBusBinderName());
        if (iBinder != null) {
            return IEventBus.Stub.asInterface(iBinder);
        }
        return null;
    }

    public ISharedPreferences getSharedPreferences() {
        // The same binder lookup backs getPreferenceValue and savePreference, so each of those
        // calls makes a fresh registry query.
        IBinder iBinder = RePlugin.getGlobalBinder(HostBinderUtils.getSharedPreferencesBinderName());
        if (iBinder != null) {
            return ISharedPreferences.Stub.asInterface(iBinder);
        }
        return null;
    }

    /**
     * Returns null when the service is absent, when the remote call throws, and when the service
     * itself returns null.
     */
    public String getPreferenceValue(String key) {
        ISharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences == null) {
            return null;
        }
        try {
            return sharedPreferences.getValue(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns without writing when the service is absent, and a RemoteException is only printed,
     * so the caller gets no signal that the value was not saved.
     */
    public void savePreference(String key, String value) {
        ISharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences == null) {
            return;
        }
        try {
            sharedPreferences.save(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same null rules as getPreferenceValue, against the config service. getChannel
     * and getActiveCode are fixed-key uses of this lookup.
     */
    public String getConfigValue(String key) {
        IConfig iConfig = getConfig();
        if (iConfig == null) {
            return null;
        }
        try {
            return iConfig.getValue(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dropped silently on a missing service or a remote failure, like savePreference.
     */
    public void saveConfig(String key, String value) {
        IConfig iConfig = getConfig();
        if (iConfig == null) {
            return;
        }
        try {
            iConfig.save(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null on a missing profile service or a failed call.
     */
    public String getPersonalProfileValue(String key) {
        IPersonalProfile personalProfile = getPersonalProfile();
        if (personalProfile == null) {
            return null;
        }
        try {
            return personalProfile.getPersonalProfile(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No-op when the profile service is absent; remote failures are printed and swallowed.
     */
    public void updatePersonalProfile(String key, String value) {
        IPersonalProfile personalProfile = getPersonalProfile();
        if (personalProfile == null) {
            return;
        }
        try {
            personalProfile.updatePersonalProfile(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
