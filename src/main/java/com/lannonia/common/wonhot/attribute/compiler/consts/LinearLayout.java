package com.lannonia.common.wonhot.attribute.compiler.consts;

/**
 * Holds no constants; it only groups the nested enum.
 */
public enum LinearLayout {
    ;

    /**
     * Bit flags equal to the platform's SHOW_DIVIDER_* values, since setShowDividers receives
     * them as they are.
     */
    public enum ShowDivider {
        SHOW_DIVIDER_NONE(0),
        SHOW_DIVIDER_BEGINNING(1),
        SHOW_DIVIDER_MIDDLE(2),
        SHOW_DIVIDER_END(4);

        private final int value;

        ShowDivider(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
