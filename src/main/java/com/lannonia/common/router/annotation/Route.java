package com.lannonia.common.router.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解到被暴露的类或者函数上面
 *
 * <pre>
 *  路由的打开方式由宿主决定，参见
 *     {@link com.lannonia.common.router.facade.RouteHost#startFragmentForResult}
 *     {@link com.lannonia.common.router.facade.RouteHost#startActivityForResult}
 *      {@link com.lannonia.common.router.facade.RouteHost#startActivity}
 *      {@link com.lannonia.common.router.facade.RouteHost#bindService}
 *      {@link com.lannonia.common.router.facade.RouteHost#createIntent}
 * </pre>
 */
@PublicApi
@Documented
@Inherited
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    /**
     * 路由路径，可以指定多个
     */
    String[] value();

    /**
     * 执行当前这个路由的时候，需要经过的拦截器
     *
     * @return 拦截器链
     */
    String[] interceptors() default {};
}
