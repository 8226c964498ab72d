/*
 * String parsing helpers that return the caller's default for null or malformed input instead of
 * throwing. Also strips a given character from the start, or from both ends, of a string.
 */
package com.lannonia.common.wonhot.utils;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ParseUtils {
    public static double parseDouble(String str, double defaultValue) {
        if (str == null) return defaultValue;
        try {
            return Double.valueOf(str);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    public static float parseFloat(String str, float defaultValue) {
        if (str == null) return defaultValue;
        try {
            return Float.valueOf(str);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * No trimming is done, so " 5" or "5.0" returns defaultValue.
     */
    public static int parseInt(String str, int defaultValue) {
        if (str == null) return defaultValue;
        try {
            return Integer.valueOf(str);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    public static long parseLong(String str, long defaultValue) {
        if (str == null) return defaultValue;
        try {
            return Long.valueOf(str);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Counts the leading characters equal to ch, then cuts them off. For example, ("007",'0')
     * gives "7" and ("000",'0') gives "". If nothing matches, the same instance is returned.
     */
    public static String stripLeading(String value, char ch) {
        int i, length;
        for (i = 0, length = value.length(); i < length && value.charAt(i) == ch; i++) {}

        if (i > 0) {
            return value.substring(i);
        }
        return value;
    }

    /**
     * Boolean.valueOf never throws, so defaultValue is used only for null. Any other non-"true"
     * text gives false.
     */
    public static boolean parseBoolean(String str, boolean defaultValue) {
        if (str == null) return defaultValue;
        try {
            return Boolean.valueOf(str);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Finds the first position that is not ch from the left, then moves length left over trailing
     * ch. For example, ("--a--",'-') gives "a".
     */
    public static String trimChar(String value, char ch) {
        int i, length;
        for (i = 0, length = value.length(); i < length && value.charAt(i) == ch; i++) {}
        // The i < length guard stops the end scan at the start index. So an all-ch string such as
        // "---" yields substring(3,3) = "".
        for (; i < length && value.charAt(length - 1) == ch;  length--) {}
        if (i > 0 || length < value.length()) {
            return value.substring(i, length);
        }
        return value;
    }
}
