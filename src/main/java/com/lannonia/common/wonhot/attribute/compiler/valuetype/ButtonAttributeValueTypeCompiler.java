/*
 * Maps the ids 460 and 462 through 465 to value types, with 464 and 465 both giving STRING; 461
 * and every other id pass through the whole if-chain to VALUE_TYPE_UN_SUPPORT, so the chaining
 * compiler moves on to the next entry.
 */
package com.lannonia.common.wonhot.attribute.compiler.valuetype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;

public class ButtonAttributeValueTypeCompiler implements AttributeValueTypeCompiler {

    @Override
    public int compile(int attributeId) {
        if (attributeId == 460) {
            return VALUE_TYPE_DRAWABLE;
        } else if (attributeId == 462) {
            return VALUE_TYPE_CUSTOM_INT;
        } else if (attributeId == 463) {
            return VALUE_TYPE_CUSTOM_STRING;
        } else if (attributeId == 464) {
            return VALUE_TYPE_STRING;
        } else if (attributeId == 465) {
            return VALUE_TYPE_STRING;
        }
        return VALUE_TYPE_UN_SUPPORT;
    }
}
