/*
 * Covers ids 210 through 219 except 211, which gets VALUE_TYPE_UN_SUPPORT. Pairs of ids share
 * CUSTOM_INT (210, 216), BOOL (212, 215) and FLOAT (213, 219); 214 is INT, 217 is DIMEN and 218 is
 * STRING.
 */
package com.lannonia.common.wonhot.attribute.compiler.valuetype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;

public class LinearLayoutAttributeValueTypeCompiler implements AttributeValueTypeCompiler {

    @Override
    public int compile(int attributeId) {
        switch (attributeId) {
            case 210:
                return VALUE_TYPE_CUSTOM_INT;
            case 212:
                return VALUE_TYPE_BOOL;
            case 213:
                return VALUE_TYPE_FLOAT;
            case 214:
                return VALUE_TYPE_INT;
            case 215:
                return VALUE_TYPE_BOOL;
            case 216:
                return VALUE_TYPE_CUSTOM_INT;
            case 217:
                return VALUE_TYPE_DIMEN;
            case 218:
                return VALUE_TYPE_STRING;
            case 219:
                return VALUE_TYPE_FLOAT;
            default:
                return VALUE_TYPE_UN_SUPPORT;
        }
    }
}
