/*
 * Runtime-visible, kept annotation for a type naming its Tangram cell type and view-holder class
 * so both can be read by reflection; the defaults are "" and the base WonhotViewHolder.
 */
package com.lannonia.common.tangram.annotation;

import android.support.annotation.Keep;

import com.lannonia.common.tangram.cell.WonhotViewHolder;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Keep
public @interface TangramCell {

    public Class<? extends WonhotViewHolder> viewHolderClass() default WonhotViewHolder.class;

    public String cellType() default "";
}
