/*
 * Holds integer codes for input-method actions and input types as nested enums, and each constant
 * hands back its fixed int through getValue. The outer enum declares no constants and only groups
 * Ime and Type. Within each nested enum, a category code sits in the low bits and single-bit
 * options sit higher, so callers can build one int by OR-ing the getValue results of several
 * constants.
 */
package com.lannonia.common.wonhot.attribute.compiler.consts;

public enum EditorInfo {
    ;
    private final int value;

    EditorInfo(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * @see EditorInfo#imeOptions
     */
    public static enum Ime {
        /**
         * Action codes fit in the low three bits (0 to 7), and each IME_FLAG_ constant is one bit
         * from 0x01000000 up, so an action and flags never overlap. For example, IME_ACTION_DONE
         * (0x6) OR IME_FLAG_NO_EXTRACT_UI (0x10000000) gives 0x10000006, and masking with 0x7
         * recovers 6.
         */
        IME_ACTION_DONE(0x00000006),
        IME_ACTION_GO(0x00000002),
        IME_ACTION_NEXT(0x00000005),
        /**
         * IME_NULL and IME_ACTION_UNSPECIFIED both hold 0, so a search of values() by code cannot
         * tell them apart and finds IME_NULL first.
         */
        IME_NULL(0x00000000),
        IME_ACTION_PREVIOUS(0x00000007),
        IME_ACTION_SEARCH(0x00000003),
        IME_ACTION_SEND(0x00000004),
        IME_ACTION_UNSPECIFIED(0x00000000),
        /**
         * 0x80000000 is the int sign bit, so getValue returns -2147483648 (Integer.MIN_VALUE), and
         * widening it to long without masking gives a negative long.
         */
        IME_FLAG_FORCE_ASCII(0x80000000),
        IME_FLAG_NAVIGATE_NEXT(0x08000000),
        IME_FLAG_NAVIGATE_PREVIOUS(0x04000000),
        IME_FLAG_NO_ACCESSORY_ACTION(0x20000000),
        IME_FLAG_NO_ENTER_ACTION(0x40000000),
        IME_FLAG_NO_EXTRACT_UI(0x10000000),
        IME_FLAG_NO_FULLSCREEN(0x02000000),
        IME_FLAG_NO_PERSONALIZED_LEARNING(0x01000000);

        private final int value;

        Ime(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @see EditorInfo#inputType
     */
    public static enum Type {
        /**
         * @see InputType#TYPE_CLASS_TEXT
         */
        TYPE_CLASS_TEXT(0x00000001),
        /**
         * @see InputType#TYPE_DATETIME_VARIATION_DATE
         */
        TYPE_DATETIME_VARIATION_DATE(0x00000010),
        /**
         * @see InputType#TYPE_CLASS_DATETIME
         */
        TYPE_CLASS_DATETIME(0x00000004),
        /** 不定义任何类型 */
        TYPE_NULL(0x00000000),
        /**
         * @see InputType#TYPE_DATETIME_VARIATION_TIME
         */
        TYPE_DATETIME_VARIATION_TIME(0x00000020),
        /**
         * @see InputType#TYPE_CLASS_NUMBER
         */
        TYPE_CLASS_NUMBER(0x00000002),
        /**
         * @see InputType#TYPE_NUMBER_FLAG_DECIMAL
         */
        TYPE_NUMBER_FLAG_DECIMAL(0x00002000),
        /**
         * @see InputType#TYPE_NUMBER_FLAG_SIGNED
         */
        TYPE_NUMBER_FLAG_SIGNED(0x00001000),
        /**
         * @see InputType#TYPE_NUMBER_VARIATION_PASSWORD
         */
        TYPE_NUMBER_VARIATION_PASSWORD(0x00000010),
        /**
         * @see InputType#TYPE_TEXT_FLAG_AUTO_COMPLETE
         */
        TYPE_TEXT_FLAG_AUTO_COMPLETE(0x00010000),
        /**
         * @see InputType#TYPE_TEXT_FLAG_AUTO_CORRECT
         */
        TYPE_TEXT_FLAG_AUTO_CORRECT(0x00008000),
        /**
         * @see InputType#TYPE_TEXT_FLAG_CAP_CHARACTERS
         */
        TYPE_TEXT_FLAG_CAP_CHARACTERS(0x00001000),
        /**
         * @see InputType#TYPE_TEXT_FLAG_CAP_SENTENCES
         */
        TYPE_TEXT_FLAG_CAP_SENTENCES(0x00004000),
        /**
         * @see InputType#TYPE_TEXT_FLAG_CAP_WORDS
         */
        TYPE_TEXT_FLAG_CAP_WORDS(0x00002000),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_EMAIL_ADDRESS
         */
        TYPE_TEXT_VARIATION_EMAIL_ADDRESS(0x00000020),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_EMAIL_SUBJECT
         */
        TYPE_TEXT_VARIATION_EMAIL_SUBJECT(0x00000030),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_FILTER
         */
        TYPE_TEXT_VARIATION_FILTER(0x000000b0),
        /**
         * @see InputType#TYPE_TEXT_FLAG_IME_MULTI_LINE
         */
        TYPE_TEXT_FLAG_IME_MULTI_LINE(0x00040000),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_LONG_MESSAGE
         */
        TYPE_TEXT_VARIATION_LONG_MESSAGE(0x00000050),
        /**
         * @see InputType#TYPE_TEXT_FLAG_NO_SUGGESTIONS
         */
        TYPE_TEXT_FLAG_NO_SUGGESTIONS(0x00080000),
        /**
         * @see InputType#TYPE_TEXT_FLAG_MULTI_LINE
         */
        TYPE_TEXT_FLAG_MULTI_LINE(0x00020000),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_PASSWORD
         */
        TYPE_TEXT_VARIATION_PASSWORD(0x00000080),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_PERSON_NAME
         */
        TYPE_TEXT_VARIATION_PERSON_NAME(0x00000060),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_PHONETIC
         */
        TYPE_TEXT_VARIATION_PHONETIC(0x000000c0),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_POSTAL_ADDRESS
         */
        TYPE_TEXT_VARIATION_POSTAL_ADDRESS(0x00000070),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_SHORT_MESSAGE
         */
        TYPE_TEXT_VARIATION_SHORT_MESSAGE(0x00000040),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_URI
         */
        TYPE_TEXT_VARIATION_URI(0x00000010),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
         */
        TYPE_TEXT_VARIATION_VISIBLE_PASSWORD(0x00000090),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
         */
        TYPE_TEXT_VARIATION_WEB_EDIT_TEXT(0x000000a0),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
         */
        TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS(0x000000d0),
        /**
         * @see InputType#TYPE_TEXT_VARIATION_WEB_PASSWORD
         */
        TYPE_TEXT_VARIATION_WEB_PASSWORD(0x000000e0);

        /**
         * Type codes combine by OR: the class sits in the low four bits (TEXT 1, NUMBER 2,
         * DATETIME 4), variations sit in bits 4 to 7, and flags start at 0x1000. For example,
         * TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD = 0x81.
         */
        private final int value;

        /**
         * Variation and flag codes repeat across classes: 0x10 is the date, number-password and
         * URI variation, and 0x1000 is both signed-number and cap-characters. A combined int can
         * therefore only be read together with its class bits, and a lookup by value alone is
         * ambiguous.
         */
        Type(int value) {
            this.value = value;
        }

        /**
         * TYPE_NULL returns 0, which is the identity for OR, so combining it with other codes
         * changes nothing.
         */
        public int getValue() {
            return value;
        }
    }
}
