/*
 * Splits comma-separated strings into float, int, string or color arrays. Number parsing is
 * delegated to AttrValueParser and color parsing to the shared ColorParser.
 */
package com.lannonia.common.wonhot.utils;

import android.content.Context;

import com.lannonia.common.wonhot.facade.ColorParser;

import app.skin.ColorValueParser;

public class CsvParser {
    /**
     * The array length equals the number of fields after split. Trailing empty fields are dropped,
     * so "1,2," gives two entries. An empty string gives one entry, parsed as 0. Bad entries
     * become 0.
     */
    public static float[] parseFloats(String csv) {
        String[] numbers = csv.split(",");
        int count = numbers.length;
        float floats[] = new float[count];
        for (int i = 0; i < numbers.length; i++) {
            floats[i] = AttrValueParser.parseFloat(numbers[i]);
        }
        return floats;
    }

    /**
     * Entries are not trimmed, and Integer parsing rejects spaces. As a result, "1, 2" gives {1,
     * 0}.
     */
    public static int[] parseInts(String csv) {
        String[] numbers = csv.split(",");
        int count = numbers.length;
        int floats[] = new int[count];
        for (int i = 0; i < numbers.length; i++) {
            floats[i] = AttrValueParser.parseInt(numbers[i]);
        }
        return floats;
    }

    public static String[] split(String csv) {
        return csv.split(",");
    }

    /**
     * Each name is passed untrimmed to the color parser, in order. The output index matches the
     * input position.
     */
    public static int[] parseColors(Context context, String csv) {
        String[] colorNames = csv.split(",");
        int count = colorNames.length;
        int colors[] = new int[count];
        ColorParser colorParser = ColorValueParser.getInstance();
        for (int i = 0; i < colorNames.length; i++) {
            colors[i] = colorParser.parseColor(context, colorNames[i]);
        }
        return colors;
    }
}
