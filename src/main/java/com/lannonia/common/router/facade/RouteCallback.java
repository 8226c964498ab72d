/*
 * Receives the non-null RouteResponse of a routing. Because it extends Serializable, any state an
 * implementation holds must be serializable too.
 */
package com.lannonia.common.router.facade;

import android.support.annotation.NonNull;

import com.lannonia.common.router.annotation.PublicApi;

import java.io.Serializable;

@PublicApi
public interface RouteCallback extends Serializable {
    /**
     * @param response 本次路由的结果
     */
    @PublicApi
    void callback(@NonNull RouteResponse response);
}
