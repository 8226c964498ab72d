/*
 * Marks a type, keeping the mark in class files but not at runtime, with an inherited flag that
 * defaults to true.
 */
package com.lannonia.common.fragmentargs.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface FragmentWithArgs {
    /**
     * @return inherited or not
     */
    boolean inherited() default true;
}
