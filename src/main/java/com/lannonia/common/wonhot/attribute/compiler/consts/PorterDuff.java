package com.lannonia.common.wonhot.attribute.compiler.consts;

/**
 * Holds no constants; it only groups the nested enum.
 */
public enum PorterDuff {
    ;

    /**
     * Values follow the platform's tintMode attribute values, which ShapeDrawableLoader and
     * VectorDrawableParser write as they are.
     */
    public enum Mode {
        CLEAR(0),
        SRC_OVER(3),
        SRC_IN(5),
        SRC_ATOP(9),
        MULTIPLY(14),
        SCREEN(15),
        ADD(16);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
