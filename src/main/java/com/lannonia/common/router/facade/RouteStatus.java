/*
 * Outcome of a routing: PROCESSING while it runs, then SUCCEED, INTERCEPTED, NOT_FOUND or FAILED.
 */
package com.lannonia.common.router.facade;

import com.lannonia.common.router.annotation.PublicApi;

@PublicApi
public enum RouteStatus {

    @PublicApi PROCESSING,
    @PublicApi SUCCEED,
    /**
     * 被拦截器拦截了
     */
    @PublicApi INTERCEPTED,

    /**
     * 没有找到对应的path
     */
    @PublicApi NOT_FOUND,

    /**
     * 其他原因导致执行失败
     */
    @PublicApi FAILED;

    @PublicApi
    public boolean isSuccessful() {
        // Only SUCCEED counts as successful; PROCESSING also returns false.
        return this.equals(SUCCEED);
    }
}
