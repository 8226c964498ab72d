/*
 * Marker annotation with no members, recorded in class files but not readable by reflection at
 * runtime. It can mark types, members, constructors, packages and locals.
 */
package com.lannonia.common.wonhot.facade;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD,
        ElementType.PACKAGE, ElementType.LOCAL_VARIABLE})
public @interface FacadeApi {
}
