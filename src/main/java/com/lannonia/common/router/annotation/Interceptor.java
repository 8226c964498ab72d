package com.lannonia.common.router.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解到拦截器类上，其value在同一个路由空间下必须保持唯一性
 */
@PublicApi
@Documented
@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Interceptor {
    /**
     * 拦截器的唯一标识
     *
     * @return 拦截器名称
     */
    String value();
}
