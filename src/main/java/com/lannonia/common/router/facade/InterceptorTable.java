/*
 * Receives a map keyed by interceptor name whose values are RouteInterceptor implementation
 * classes.
 */
package com.lannonia.common.router.facade;

import com.lannonia.common.router.annotation.PublicApi;

import java.util.Map;

@PublicApi
public interface InterceptorTable {
    @PublicApi
    void handle(Map<String, Class<? extends RouteInterceptor>> interceptorTable);

}
