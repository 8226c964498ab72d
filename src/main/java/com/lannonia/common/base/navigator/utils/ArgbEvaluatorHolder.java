/*
 * Blends two ARGB colors through one shared ArgbEvaluator: fraction 0 gives startColor and 1 gives
 * endColor.
 */
package com.lannonia.common.base.navigator.utils;

import android.animation.ArgbEvaluator;

public final class ArgbEvaluatorHolder {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private ArgbEvaluatorHolder() {
    }

    public static int eval(float fraction, int startColor, int endColor) {
        return (Integer) EVALUATOR.evaluate(fraction, startColor, endColor);
    }
}
