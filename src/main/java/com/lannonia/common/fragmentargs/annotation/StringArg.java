package com.lannonia.common.fragmentargs.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept in class files only and allowed on fields only.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface StringArg {
    /**
     * @return key of this param
     */
    String key() default "";

    /**
     * whether this param is required.
     *
     * @return required or not
     */
    boolean required() default true;
}
