/*
 * Covers ids 270 through 294, mostly single-id BOOL and CUSTOM_INT cases plus one STRING at 276.
 * Ids 274, 283 and 284 have no case and, like any id outside the range, return
 * VALUE_TYPE_UN_SUPPORT.
 */
package com.lannonia.common.wonhot.attribute.compiler.valuetype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;

public class ViewGroupAttributeValueTypeCompiler implements AttributeValueTypeCompiler {

    @Override
    public int compile(int attributeId) {
        switch (attributeId) {
            case 270:
            case 271:
            case 272:
                return VALUE_TYPE_BOOL;
            case 273:
                return VALUE_TYPE_CUSTOM_INT;
            case 275:
                return VALUE_TYPE_BOOL;
            case 276:
                return VALUE_TYPE_STRING;
            case 277:
                return VALUE_TYPE_CUSTOM_INT;
            case 278:
            case 279:
                return VALUE_TYPE_BOOL;
            case 280:
                return VALUE_TYPE_CUSTOM_INT;
            case 281:
            case 282:
                return VALUE_TYPE_BOOL;
            // Nine consecutive ids, 285 to 293, fall through to the single DIMEN return.
            case 285:
            case 286:
            case 287:
            case 288:
            case 289:
            case 290:
            case 291:
            case 292:
            case 293:
                return VALUE_TYPE_DIMEN;
            case 294:
                return VALUE_TYPE_CUSTOM_INT;
            default:
                return VALUE_TYPE_UN_SUPPORT;
        }
    }
}
