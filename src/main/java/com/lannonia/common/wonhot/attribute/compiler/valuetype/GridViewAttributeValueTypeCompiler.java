/*
 * Covers ids 470 through 474: 470, 471 and 473 are DIMEN, 472 is CUSTOM_INT and 474 is INT. The
 * switch has no default, so unmatched ids reach the return after it.
 */
package com.lannonia.common.wonhot.attribute.compiler.valuetype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;

public class GridViewAttributeValueTypeCompiler implements AttributeValueTypeCompiler {

    @Override
    public int compile(int attributeId) {
        switch (attributeId) {
            case 470:
                return VALUE_TYPE_DIMEN;
            case 471:
                return VALUE_TYPE_DIMEN;
            case 472:
                return VALUE_TYPE_CUSTOM_INT;
            case 473:
                return VALUE_TYPE_DIMEN;
            case 474:
                return VALUE_TYPE_INT;
        }
        return VALUE_TYPE_UN_SUPPORT;
    }
}
