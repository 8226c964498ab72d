/*
 * Gives each image scale type a fixed int read through getValue(), from 0 for MATRIX to 7 for
 * CENTER_INSIDE in declaration order, so ordinal() and getValue() agree.
 */
package com.lannonia.common.wonhot.attribute.compiler.consts;

/**
 * Values follow the platform's scaleType attribute values.
 */
public enum ScaleType {
    MATRIX(0),
    FIT_XY(1),
    FIT_START(2),
    FIT_CENTER(3),
    FIT_END(4),
    CENTER(5),
    CENTER_CROP(6),
    CENTER_INSIDE(7);

    private final int value;

    ScaleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
