package com.lannonia.hostenvironment.utils;

/**
 * Random names, e.g. for downloaded files.
 */
public class RandomNameGenerator {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String NUMBERS = "0123456789";

    /**
     * A name of length characters drawn from letters, digits or both.
     */
    public static String generate(int length, boolean letters, boolean numbers) {
        String chars = (letters ? LETTERS : "") + (numbers ? NUMBERS : "");
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(RandomUtils.nextInt(0, chars.length())));
        }
        return builder.toString();
    }
}
