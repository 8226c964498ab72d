/*
 * Groups small int codes for line breaking, hyphenation and justification in nested enums whose
 * constants return a fixed code from getValue; the outer enum has no constants.
 */
package com.lannonia.common.wonhot.attribute.compiler.consts;

public enum  Layout {
    ;

    public enum BreakStrategy {
        /**
         * Declaration order differs from code order, so ordinal() is not the code:
         * BREAK_STRATEGY_SIMPLE has ordinal 2 but value 0, and the same holds for
         * HYPHENATION_FREQUENCY_NONE.
         */
        BREAK_STRATEGY_HIGH_QUALITY(1),
        BREAK_STRATEGY_BALANCED(2),
        BREAK_STRATEGY_SIMPLE(0);

        private final int value;
        
        BreakStrategy(int value) {
            this.value = value;
        }
        
        public int getValue() {
            return value;
        }
    }

    public enum HyphenationFrequency {
        HYPHENATION_FREQUENCY_NORMAL(1),
        HYPHENATION_FREQUENCY_FULL(2),
        HYPHENATION_FREQUENCY_NONE(0);

        private final int value;

        HyphenationFrequency(int value) {
            this.value = value;
        }
        
        public int getValue() {
            return value;
        }
    }

    public enum JustificationMode {
        JUSTIFICATION_MODE_INTER_WORD(1),
        JUSTIFICATION_MODE_NONE(0);

        private final int value;

        JustificationMode(int value) {
            this.value = value;
        }
        
        public int getValue() {
            return value;
        }

    }
}
