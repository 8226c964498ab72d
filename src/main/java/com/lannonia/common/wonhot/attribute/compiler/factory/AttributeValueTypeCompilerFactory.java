/*
 * Hands every caller one shared DefaultAttributeValueTypeCompiler, built once at class
 * initialisation; its compile method only reads its list, so repeated create() calls return the
 * same object.
 */
package com.lannonia.common.wonhot.attribute.compiler.factory;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;
import com.lannonia.common.wonhot.attribute.compiler.valuetype.DefaultAttributeValueTypeCompiler;

public class AttributeValueTypeCompilerFactory {

    private static DefaultAttributeValueTypeCompiler COMPILER = new DefaultAttributeValueTypeCompiler();

    public static AttributeValueTypeCompiler create() {
        return COMPILER;
    }
}
