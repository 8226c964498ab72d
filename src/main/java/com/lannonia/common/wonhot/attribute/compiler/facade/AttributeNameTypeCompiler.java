/*
 * Contract for turning an attribute name string into a protocol AttributeType value.
 */
package com.lannonia.common.wonhot.attribute.compiler.facade;

import com.solvovan.AndroidLayoutProtocol;

public interface AttributeNameTypeCompiler {

    AndroidLayoutProtocol.AttributeType compile(String name);
}
