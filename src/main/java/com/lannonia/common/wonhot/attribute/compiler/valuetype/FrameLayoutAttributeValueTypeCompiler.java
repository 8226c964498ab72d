/*
 * Answers only id 200, as BOOL; every other id returns VALUE_TYPE_UN_SUPPORT so the lookup moves
 * on to the next compiler.
 */
package com.lannonia.common.wonhot.attribute.compiler.valuetype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;

public class FrameLayoutAttributeValueTypeCompiler implements AttributeValueTypeCompiler {

    @Override
    public int compile(int attributeId) {
        switch (attributeId){
            case 200:
                return VALUE_TYPE_BOOL;
            default:
                return VALUE_TYPE_UN_SUPPORT;
        }
    }
}
