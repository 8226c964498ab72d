/*
 * Receives a map from each target class to the interceptor names registered for it.
 */
package com.lannonia.common.router.facade;

import com.lannonia.common.router.annotation.PublicApi;

import java.util.Map;

/**
 * 用于指定class 注册拦截器
 */
@PublicApi
public interface TargetInterceptorsTable {
    @PublicApi
    void handle(Map<Class<?>, String[]> targetInterceptorsTable);
}
