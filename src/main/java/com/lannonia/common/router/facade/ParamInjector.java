/*
 * Single-method contract for pushing parameters into an arbitrary target object.
 */
package com.lannonia.common.router.facade;

import com.lannonia.common.router.annotation.PublicApi;

/**
 * 向目标对象注入参数
 */
@PublicApi
public interface ParamInjector {

    @PublicApi
    void inject(Object target);

}
