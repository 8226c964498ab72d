/*
 * Central place for the string names that identify host binders, plus one key for an active code.
 * Static getters expose them so every caller uses the same literals.
 */
package com.lannonia.host;

public class HostBinderUtils {

    /**
     * A key rather than a binder name, exposed through getActiveCodeKey.
     */
    private final static String activeCodeKey = "active_code";

    /**
     * 获取AIDL名称
     */
    private static final String tokenName = "token";
    /**
     * Exactly one getter below returns each constant unchanged. Changing a value changes the name
     * every caller of that getter receives, so both sides of a lookup must agree.
     */
    private static final String globalRouteName = "globalRouteTable";
    private static final String configName = "config";
    private static final String environmentName = "environment";
    private static final String personalProfileName = "personalProfile";
    private static final String cellName = "cell";
    private static final String pluginName = "plugin";
    private static final String eventBusName = "eventBus";
    private static final String summaryName = "summary";
    private static final String sharedPreferencesName = "sharedPreferences";
    private static final String persistedEntityName = "persistedEntity";
    private static final String paletteName = "palette";

    /**
     * Some getters qualify the field with the class name and some do not; either way they return
     * the same static constant.
     */
    public static String getTokenBinderName() {
        return HostBinderUtils.tokenName;
    }

    public static String getConfigBinderName() {
        return HostBinderUtils.configName;
    }

    public static String getGlobalRouteBinderName() {
        return globalRouteName;
    }

    public static String getEnvironmentBinderName() {
        return environmentName;
    }

    public static String getPersonalProfileBinderName() {
        return personalProfileName;
    }

    public static String getCellBinderName() {
        return cellName;
    }

    public static String getPluginBinderName() {
        return pluginName;
    }

    public static String getEventBusBinderName() { return eventBusName; }

    public static String getSummaryBinderName() {
        return HostBinderUtils.summaryName;
    }

    public static String getActiveCodeKey() {
        return activeCodeKey;
    }

    public static String getSharedPreferencesBinderName() { return sharedPreferencesName; }
    public static String getPersistedEntityBinderName() { return persistedEntityName; }

    public static String getPaletteBinderName() { return paletteName; }
}
