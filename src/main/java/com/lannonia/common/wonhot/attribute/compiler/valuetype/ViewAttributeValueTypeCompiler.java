/*
 * Maps the low ids 1 through 109 to value types in one switch, using stacked case labels so runs
 * of ids share a return. Ids 95 to 100, 108 and anything outside the range reach the default and
 * return VALUE_TYPE_UN_SUPPORT, handing the id to the next compiler in the chain.
 */
package com.lannonia.common.wonhot.attribute.compiler.valuetype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;

public class ViewAttributeValueTypeCompiler implements AttributeValueTypeCompiler {

    @Override
    public int compile(int attributeId) {
        switch (attributeId) {
            // Id 1 is the only id in the compilers shown that yields VALUE_TYPE_BACKGROUND.
            case 1:
                return VALUE_TYPE_BACKGROUND;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return VALUE_TYPE_DIMEN;
            // 13 splits two DIMEN runs, 2 to 12 and 14 to 24, with a single FLOAT.
            case 13:
                return VALUE_TYPE_FLOAT;
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return VALUE_TYPE_DIMEN;
            case 25:
                return VALUE_TYPE_CUSTOM_STRING;
            case 26:
                return VALUE_TYPE_RESOURCE_STRING;
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
                return VALUE_TYPE_BOOL;
            case 35:
            case 36:
            case 37:
                return VALUE_TYPE_CUSTOM_INT;
            case 38:
                return VALUE_TYPE_RESOURCE_STRING;
            case 39:
            case 40:
            case 41:
                return VALUE_TYPE_STRING;
            case 42:
            case 43:
                return VALUE_TYPE_BOOL;
            case 44:
            case 45:
            case 46:
                return VALUE_TYPE_CUSTOM_STRING;
            case 47:
                return VALUE_TYPE_CUSTOM_INT;
            case 48:
            case 49:
            case 50:
                return VALUE_TYPE_BOOL;
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
                return VALUE_TYPE_STRING;
            case 57:
            case 58:
                return VALUE_TYPE_DIMEN;
            case 59:
                return VALUE_TYPE_STRING;
            case 60:
            case 61:
            case 62:
                return VALUE_TYPE_CUSTOM_INT;
            // This STRING group skips 67, 70, 73, 81, 84, 88, 89 and 90, which have their own
            // cases below; Java rejects a duplicate case label, so moving an id to another type
            // means removing it from its current group.
            case 63:
            case 64:
            case 65:
            case 66:
            case 68:
            case 69:
            case 71:
            case 72:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 82:
            case 83:
            case 85:
            case 86:
            case 87:
            case 91:
                return VALUE_TYPE_STRING;
            case 67:
            case 81:
            case 84:
            case 88:
                return VALUE_TYPE_RESOURCE_STRING;
            case 70:
                return VALUE_TYPE_COLOR;
            case 73:
                return VALUE_TYPE_DRAWABLE;
            case 89:
            case 90:
                return VALUE_TYPE_COLOR;
            // 92 and 93 are the only ids in the compilers shown that return VALUE_TYPE_UNSURE.
            case 92:
            case 93:
                return VALUE_TYPE_UNSURE;
            case 94:
                return VALUE_TYPE_CUSTOM_INT;
            // After the gap at 95 to 100, the ids 101 to 109 each get their own case except 108,
            // which has none.
            case 101:
                return VALUE_TYPE_DIMEN;
            case 102:
                return VALUE_TYPE_BOOL;
            case 103:
                return VALUE_TYPE_STRING;
            case 104:
                return VALUE_TYPE_BOOL;
            case 105:
                return VALUE_TYPE_FLOAT;
            case 106:
                return VALUE_TYPE_INT;
            case 107:
                return VALUE_TYPE_STRING;
            case 109:
                return VALUE_TYPE_STRING;

            default:
                return VALUE_TYPE_UN_SUPPORT;
        }
    }
}
