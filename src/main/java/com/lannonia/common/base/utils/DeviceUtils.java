/*
 * Reads Settings.Secure.ANDROID_ID through the context's content resolver.
 */
package com.lannonia.common.base.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /**
     * The device's Settings.Secure.ANDROID_ID, or "" when it cannot be read.
     */
    public static String getAndroidId(Context context) {
        // Exceptions from the lookup are caught, so callers get the empty string in place of a
        // throw.
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId == null ? "" : androidId;
        } catch (Exception e) {
            return "";
        }
    }
}
