/*
 * Hands every caller the same DefaultAttributeNameTypeCompiler, built once when the class is
 * initialised and returned through the AttributeNameTypeCompiler interface type.
 */
package com.lannonia.common.wonhot.attribute.compiler.factory;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeNameTypeCompiler;
import com.lannonia.common.wonhot.attribute.compiler.nametype.DefaultAttributeNameTypeCompiler;

public class AttributeNameTypeCompilerFactory {

    private static DefaultAttributeNameTypeCompiler COMPILER = new DefaultAttributeNameTypeCompiler();

    public static AttributeNameTypeCompiler create() {
        return COMPILER;
    }
}
