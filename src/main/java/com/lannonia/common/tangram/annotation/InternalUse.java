/*
 * Marker annotation kept in class files but not visible to reflection at run time; it can tag
 * types, fields, methods, constructors, packages, annotations and local variables, and is
 * inherited by subclasses.
 */
package com.lannonia.common.tangram.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.PACKAGE, ElementType.LOCAL_VARIABLE})
public @interface InternalUse {
}
