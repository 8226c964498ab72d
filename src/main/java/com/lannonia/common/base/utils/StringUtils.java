package com.lannonia.common.base.utils;

import com.lannonia.common.wonhot.utils.ParseUtils;

/**
 * String helpers of the host. Each format method gives its default for null or unparseable text.
 */
public class StringUtils {

    /**
     * Strips ch from both ends: trim("//a/b//", '/') gives "a/b".
     */
    public static String trim(String value, char ch) {
        return ParseUtils.trimChar(value, ch);
    }

    /**
     * Null gives "", anything else loses its surrounding whitespace.
     */
    public static String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    public static int formatInteger(String value, int defaultValue) {
        return ParseUtils.parseInt(value, defaultValue);
    }

    public static long formatLong(String value, long defaultValue) {
        return ParseUtils.parseLong(value, defaultValue);
    }

    public static float formatFloat(String value, float defaultValue) {
        return ParseUtils.parseFloat(value, defaultValue);
    }

    /**
     * Only null gives the default; other text than "true" gives false.
     */
    public static boolean formatBoolean(String value, boolean defaultValue) {
        return ParseUtils.parseBoolean(value, defaultValue);
    }

    /**
     * Splits a comma-separated list, dropping trailing empty pieces: "a,b," gives ["a", "b"]. Null
     * gives null.
     */
    public static String[] splitStrings(String value) {
        return value == null ? null : value.split(",");
    }
}
