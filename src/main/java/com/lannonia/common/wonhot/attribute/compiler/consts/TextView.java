/*
 * Groups int codes for link detection, typeface style and truncation in nested enums whose
 * constants return a fixed code from getValue; the outer enum has no constants.
 */
package com.lannonia.common.wonhot.attribute.compiler.consts;

public enum TextView {
    ;

    private final int value;

    TextView(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static enum Linkify {

        /**
         * ALL is the OR of the four single-bit kinds (1|2|4|8 = 0xF), so it matches any
         * combination of them.
         */
        ALL(0x0000000f),
        EMAIL_ADDRESSES(0x00000002),
        PHONE_NUMBERS(0x00000004),
        WEB_URLS(0x00000001),
        MAP_ADDRESSES(0x00000008);

        private final int value;

        Linkify(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum Typeface {
        NORMAL(0),
        BOLD(1),
        ITALIC(2),
        /**
         * BOLD_ITALIC is BOLD | ITALIC (1|2 = 3).
         */
        BOLD_ITALIC(3);

        private final int value;

        Typeface(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum TruncateAt {
        START(0),
        MIDDLE(1),
        END(2),
        MARQUEE(3),
        END_SMALL(4);

        private final int value;

        TruncateAt(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
