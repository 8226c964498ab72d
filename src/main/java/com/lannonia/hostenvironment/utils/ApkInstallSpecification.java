/*
 * Packs an APK install request into a Bundle tagged with an install-APK action: a download URL, a
 * response URI and an APK name. It also reads those values back. Each reader treats a null bundle
 * or a missing key as absent and returns null or false, so callers can pass whatever Bundle they
 * received.
 */
package com.lannonia.hostenvironment.utils;

import android.os.Bundle;
import android.text.TextUtils;

public class ApkInstallSpecification {
    private static final String ACTION_KEY = "action";
    private static final String ACTION_INSTALL_APK = "installApk";

    private static final String KEY_URL = "url";
    private static final String KEY_RESPONSE_URI = "responseUri";
    private static final String KEY_APK_NAME = "apkName";


   /**
    * Every value is put even when it is null. Bundle.getString with a default returns that default
    * for an explicit null, so the readers see null just as they would for a missing key.
    */
   public static Bundle buildInstallApkBundle(String url, String responseUri, String apkName){
       Bundle bundle = new Bundle();
       bundle.putString(ACTION_KEY,ACTION_INSTALL_APK);
       bundle.putString(KEY_URL,url);
       bundle.putString(KEY_RESPONSE_URI,responseUri);
       bundle.putString(KEY_APK_NAME, apkName);
       return bundle;
   }

    public static String getAction(Bundle bundle){
        if (bundle == null){
            return null;
        }

        return bundle.getString(ACTION_KEY,null);
    }

    /**
     * TextUtils.equals accepts null, so a bundle without an action simply yields false.
     */
    public static boolean isInstallApkAction(Bundle bundle){
        if (bundle == null){
            return false;
        }
        String action = bundle.getString(ACTION_KEY,null);
        return TextUtils.equals(action,ACTION_INSTALL_APK);
    }

    public static String getUrl(Bundle bundle){
        if (bundle == null){
            return null;
        }

        return bundle.getString(KEY_URL,null);
    }

    public static String getResponseUri(Bundle bundle){
        if (bundle == null){
            return null;
        }

        return bundle.getString(KEY_RESPONSE_URI,null);
    }

    public static String getApkName(Bundle bundle){
        if (bundle == null){
            return null;
        }

        return bundle.getString(KEY_APK_NAME,null);
    }
}
