/*
 * Covers ids 430 through 441 except 438, which falls to the default like any unknown id. Several
 * ids share types: 430, 432 and 439 are BOOL, 435 and 437 are CUSTOM_INT, and 433 and 434 share
 * one DIMEN return.
 */
package com.lannonia.common.wonhot.attribute.compiler.valuetype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;

public class ImageViewAttributeValueTypeCompiler implements AttributeValueTypeCompiler {

    @Override
    public int compile(int attributeId) {
        switch (attributeId) {
            case 430:
                return VALUE_TYPE_BOOL;
            case 431:
                return VALUE_TYPE_INT;
            case 432:
                return VALUE_TYPE_BOOL;
            case 433:
            case 434:
                return VALUE_TYPE_DIMEN;
            case 435:
                return VALUE_TYPE_CUSTOM_INT;
            case 436:
                return VALUE_TYPE_COLOR;
            case 437:
                return VALUE_TYPE_CUSTOM_INT;
            case 439:
                return VALUE_TYPE_BOOL;
            case 440:
                // 440 is the only id in any compiler shown that is typed IMAGE_DRAWABLE rather
                // than DRAWABLE.
                return VALUE_TYPE_IMAGE_DRAWABLE;
            case 441:
                return VALUE_TYPE_STRING;
            default:
                return VALUE_TYPE_UN_SUPPORT;
        }
    }
}
