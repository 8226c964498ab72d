/*
 * Collects int codes for view attributes such as visibility, sizing, direction, scrolling, layers
 * and accessibility as nested enums, and each constant returns its fixed code through getValue.
 * The outer enum has no constants and only names the group. Some nested enums list mutually
 * exclusive choices, while others list single-bit values that can be OR-ed into one mask; the
 * values themselves show which is which.
 */
package com.lannonia.common.wonhot.attribute.compiler.consts;

public enum View {
    ;

    public static enum ImportantForAutofill {
        /**
         * Two constants share 0x4, so a search of values() by code finds
         * IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS first.
         */
        IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS(0x4),
        IMPORTANT_FOR_AUTOFILL_YES_EXCLUDE_DESCENDANTS(0x4),
        IMPORTANT_FOR_AUTOFILL_NO(0x2),
        IMPORTANT_FOR_AUTOFILL_YES(0x1),
        IMPORTANT_FOR_AUTOFILL_AUTO(0x0),
        IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS(0x8);

        private final int value;

        ImportantForAutofill(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum ScrollIndicators {
        /**
         * Each indicator is a distinct bit, so any set combines without loss. For example, TOP |
         * BOTTOM = 0x3, and START | END = 0x30 stays clear of the four side bits.
         */
        SCROLL_INDICATOR_BOTTOM(0x2),
        SCROLL_INDICATOR_TOP(0x1),
        SCROLL_INDICATOR_LEFT(0x4),
        SCROLL_INDICATOR_RIGHT(0x8),
        SCROLL_INDICATOR_START(0x10),
        SCROLL_INDICATOR_END(0x20);

        private final int value;

        ScrollIndicators(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum OutlineProvider {
        PADDED_BOUNDS(0),
        BACKGROUND(1),
        BOUNDS(2);

        private final int value;

        OutlineProvider(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum AccessibilityLiveRegion {
        /**
         * Only the polite (1) and assertive (2) codes are listed; no constant carries 0.
         */
        ACCESSIBILITY_LIVE_REGION_ASSERTIVE(0x2),
        ACCESSIBILITY_LIVE_REGION_POLITE(0x1);

        private final int value;

        AccessibilityLiveRegion(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum ImportantForAccessibility {
        /**
         * The 4 here is written in decimal but equals 0x4, so the codes 0, 1, 2 and 4 are all
         * distinct.
         */
        IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS(4),
        IMPORTANT_FOR_ACCESSIBILITY_NO(0x2),
        IMPORTANT_FOR_ACCESSIBILITY_YES(0x1),
        IMPORTANT_FOR_ACCESSIBILITY_AUTO(0x0);

        private final int value;

        ImportantForAccessibility(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see View#textAlignment
     */
    public static enum TextAlignment {
        TEXT_ALIGNMENT_CENTER(0x4),
        TEXT_ALIGNMENT_GRAVITY(0x1),
        TEXT_ALIGNMENT_TEXT_END(0x3),
        TEXT_ALIGNMENT_TEXT_START(0x2),
        TEXT_ALIGNMENT_VIEW_END(0x6),
        TEXT_ALIGNMENT_VIEW_START(0x5),
        TEXT_DIRECTION_INHERIT(0x0);

        private final int value;

        TextAlignment(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see View#textDirection
     */
    public static enum TextDirection {
        /**
         * The eight codes cover 0 through 7 with none repeated, so each int maps back to exactly
         * one constant.
         */
        TEXT_DIRECTION_LOCALE(0x5),
        TEXT_DIRECTION_ANY_RTL(0x2),
        TEXT_DIRECTION_FIRST_STRONG(0x1),
        TEXT_DIRECTION_FIRST_STRONG_LTR(0x6),
        TEXT_DIRECTION_FIRST_STRONG_RTL(0x7),
        TEXT_DIRECTION_INHERIT(0x0),
        TEXT_DIRECTION_LTR(0x3),
        TEXT_DIRECTION_RTL(0x4);

        private final int value;

        TextDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see View#layoutDirection
     */
    public static enum LayoutDirection {
        /**
         * LTR is 0, so a zero read from a default-initialised int maps to LTR rather than to
         * INHERIT (2).
         */
        LAYOUT_DIRECTION_LOCALE(0x3),
        LAYOUT_DIRECTION_INHERIT(0x2),
        LAYOUT_DIRECTION_LTR(0x0),
        LAYOUT_DIRECTION_RTL(0x1);

        private final int value;

        LayoutDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see View#layout_width
     * @see View#layout_height
     */
    public static enum LayoutParams {
        /**
         * @see android.view.ViewGroup.LayoutParams#WRAP_CONTENT
         */
        WRAP_CONTENT(-2),
        /**
         * @see android.view.ViewGroup.LayoutParams#MATCH_PARENT
         */
        MATCH_PARENT(-1);

        /**
         * WRAP_CONTENT is -2 and MATCH_PARENT is -1; both are negative, so neither can be mistaken
         * for a size of zero or more held in the same int.
         */
        private final int value;

        LayoutParams(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see View#layerType
     */
    public static enum LayerType {
        /**
         * These are exclusive modes with 0 meaning none, and OR-ing two of them gives 3, which no
         * constant holds.
         */
        LAYER_TYPE_HARDWARE(0x2),
        LAYER_TYPE_SOFTWARE(0x1),
        LAYER_TYPE_NONE(0x0);

        private final int value;

        LayerType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see View#scrollbarStyle
     * @see View#fadeScrollbars
     */
    public static enum Scrollbar {
        SCROLLBAR_POSITION_DEFAULT(0),
        SCROLLBAR_POSITION_LEFT(1),
        SCROLLBAR_POSITION_RIGHT(2);

        private final int value;

        Scrollbar(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see View#overScrollMode
     */
    public static enum OverScroll {
        /**
         * OVER_SCROLL_ALWAYS has code 0 although it is declared second, so ordinal and code differ
         * for the first two constants.
         */
        OVER_SCROLL_IF_CONTENT_SCROLLS(1),
        OVER_SCROLL_ALWAYS(0),
        OVER_SCROLL_NEVER(2);

        private final int value;

        OverScroll(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see View#scrollbars
     */
    public static enum Scrollbars {
        /**
         * The codes use bits 24 and 25. 0x01000000 appears in both inset styles and 0x02000000 in
         * both outside styles, so OUTSIDE_INSET (0x03000000) equals INSIDE_INSET |
         * OUTSIDE_OVERLAY, and INSIDE_OVERLAY is 0.
         */
        SCROLLBARS_INSIDE_INSET(0x01000000),
        SCROLLBARS_INSIDE_OVERLAY(0x00000000),
        SCROLLBARS_OUTSIDE_INSET(0x03000000),
        SCROLLBARS_OUTSIDE_OVERLAY(0x02000000);

        private final int value;

        Scrollbars(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see View#visibility
     */
    public static enum Visibility {
        /**
         * @see android.view.View#GONE
         */
        GONE(0x00000008),
        /**
         * @see android.view.View#INVISIBLE
         */
        INVISIBLE(0x00000004),
        /**
         * @see android.view.View#VISIBLE
         */
         VISIBLE(0x00000000);

        /**
         * The codes are 8, 4 and 0 for GONE, INVISIBLE and VISIBLE, so ordinal and code differ for
         * every constant (GONE has ordinal 0, VISIBLE has ordinal 2).
         */
        private final int value;

        Visibility(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
