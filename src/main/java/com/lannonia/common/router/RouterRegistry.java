/*
 * Holds static lookup maps shared across the router package; nothing here fills them, and the
 * class has no methods.
 */
package com.lannonia.common.router;

import android.support.annotation.RestrictTo;

import com.lannonia.common.router.facade.ParamInjector;
import com.lannonia.common.router.facade.RouteInterceptor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class RouterRegistry {

    private static final String INJECTOR_SUFFIX = "_RouterParamInjector";
    private static Map<String, Class<ParamInjector>> paramInjectors = new ConcurrentHashMap<>();

    public static final Map<String, Class<? extends RouteInterceptor>> interceptorClasses = new ConcurrentHashMap<>();

    public static final Map<String, RouteInterceptor> interceptors = new ConcurrentHashMap<>();

    /**
     * Unlike the concurrent maps above, this one is a LinkedHashMap, so iteration follows
     * insertion order.
     */
    public static final Map<Class<?>, String[]> classPaths = new LinkedHashMap<>();

}
