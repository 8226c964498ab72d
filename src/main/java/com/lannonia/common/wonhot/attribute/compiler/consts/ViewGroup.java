/*
 * Repeats eleven of View's nested enums with identical constants and codes, and adds codes for
 * descendant focus, persistent drawing caches and layout mode. The outer enum has no constants.
 * Same-named enums here and in View are distinct types even though their values match, so a
 * ViewGroup.LayerType cannot be passed where a View.LayerType is expected, and the two must be
 * compared through getValue.
 */
package com.lannonia.common.wonhot.attribute.compiler.consts;

public enum ViewGroup {
    ;

    public static enum ImportantForAutofill {
        /**
         * Two constants share 0x4, so a search of values() by code returns
         * IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS.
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
         * Each indicator is one bit, so sets combine by OR, and all six together give 0x3F.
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
        /**
         * The seven alignment codes 0 to 6 are distinct, so each int maps back to one constant.
         */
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
        LAYOUT_DIRECTION_LOCALE(0x3),
        /**
         * INHERIT is 2 and LOCALE is 3, above the two fixed directions LTR (0) and RTL (1).
         */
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
         * Both codes are negative (-2 and -1), which keeps them apart from any size of zero or
         * more held in the same field.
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
         * These are exclusive choices, and OR-ing two of them gives 3, which no constant holds.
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
        /**
         * The position codes 0 to 2 run in declaration order, so here ordinal and code agree.
         */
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
     * @see ViewGroup#descendantFocusability
     */
    public static enum DescendantFocusability {
        /**
         * The codes use bits 17 and 18: BEFORE is 0x20000, AFTER is 0x40000, and BLOCK is 0x60000,
         * the OR of both. Masking a larger int with 0x60000 therefore isolates this setting.
         */
        FOCUS_AFTER_DESCENDANTS(0x00040000),
        FOCUS_BEFORE_DESCENDANTS(0x00020000),
        FOCUS_BLOCK_DESCENDANTS(0x00060000);

        private final int value;

        DescendantFocusability(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see ViewGroup#persistentDrawingCache
     */
    public static enum PersistentDrawingCache {
        /**
         * ALL_CACHES (3) is ANIMATION (1) | SCROLLING (2), and NO_CACHE is 0, so the four codes
         * cover every combination of the two bits.
         */
        PERSISTENT_ANIMATION_CACHE(0x1),
        PERSISTENT_SCROLLING_CACHE(0x2),
        PERSISTENT_ALL_CACHES(0x3),
        PERSISTENT_NO_CACHE(0x0);

        private final int value;

        PersistentDrawingCache(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see ViewGroup#layoutMode
     */
    public static enum LayoutMode {
        /**
         * CLIP_BOUNDS has code 0 but ordinal 1 because it is declared second, and OPTICAL_BOUNDS
         * has code 1 but ordinal 0.
         */
        LAYOUT_MODE_OPTICAL_BOUNDS(1),
        LAYOUT_MODE_CLIP_BOUNDS(0);

        private final int value;

        LayoutMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
