/*
 * Wraps one shared java.util.Random to produce booleans, byte arrays and numbers within ranges.
 * Each range method returns the start directly when both bounds are equal. The no-argument
 * versions draw from zero up to the type's maximum.
 */
package com.lannonia.hostenvironment.utils;

import java.util.Random;

public class RandomUtils {

    private static final Random random = new Random();

    public static boolean nextBoolean(){
        return random.nextBoolean();
    }

    public static byte[] nextBytes(final int length){
        final byte[] result = new byte[length];
        random.nextBytes(result);
        return result;
    }

    public static int nextInt(final int startInclusive, final int endExclusive){
        if (startInclusive == endExclusive){
            return startInclusive;
        }
        // Example: nextInt(5, 10) returns 5 + nextInt(5), which is 5 to 9. endExclusive must
        // exceed startInclusive, or Random.nextInt throws IllegalArgumentException.
        return startInclusive + random.nextInt(endExclusive - startInclusive);
    }

    public static int nextInt(){
        return nextInt(0,Integer.MAX_VALUE);
    }

    public static long nextLong(final long startInclusive, final long endExclusive){
        if (startInclusive == endExclusive){
            return startInclusive;
        }
        // Built from a double draw. For nextLong(0, 10) that draw is 10 * Random.nextDouble(), and
        // the cast drops the fraction.
        return (long)nextDouble(startInclusive, endExclusive);
    }

    public static long nextLong(){
        return nextLong(0,Long.MAX_VALUE);
    }

    public static double nextDouble(final double startInclusive, final double endInclusive){
        if (startInclusive == endInclusive){
            return startInclusive;
        }
        // Random.nextDouble is below 1, so the result lies from the start up to, but normally not
        // at, the end.
        return startInclusive + ((endInclusive - startInclusive) * random.nextDouble());
    }

    public static double nextDouble(){
        return nextDouble(0,Double.MAX_VALUE);
    }

    public static float nextFloatInRange(final float startInclusive, final float endInclusive){
        if (startInclusive == endInclusive){
            return startInclusive;
        }
        return startInclusive + ((endInclusive - startInclusive) * random.nextFloat());
    }

    public static float nextFloat(){
        return nextFloatInRange(0,Float.MAX_VALUE);
    }
}
