/*
 * Sorts ids 230 through 254 into two groups by falling through stacked case labels: fourteen ids
 * give STRING and ten give BOOL. 231 is in neither group, so it returns VALUE_TYPE_UN_SUPPORT like
 * any id outside the range.
 */
package com.lannonia.common.wonhot.attribute.compiler.valuetype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;

public class RelativeLayoutAttributeValueTypeCompiler implements AttributeValueTypeCompiler {

    @Override
    public int compile(int attributeId) {
        switch (attributeId) {
            case 230:
            case 233:
            case 234:
            case 235:
            case 236:
            case 237:
            case 238:
            case 239:
            case 240:
            case 241:
            case 249:
            case 250:
            case 251:
            case 252:
                return VALUE_TYPE_STRING;
            // 232 sits in the BOOL group although its neighbours 230 and 233 are STRING.
            case 232:
            case 242:
            case 243:
            case 244:
            case 245:
            case 246:
            case 247:
            case 248:
            case 253:
            case 254:
                return VALUE_TYPE_BOOL;

            default:
                return VALUE_TYPE_UN_SUPPORT;
        }
    }
}
