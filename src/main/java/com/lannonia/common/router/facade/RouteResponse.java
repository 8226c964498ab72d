/*
 * Mutable result of one routing, holding a status, an optional message and result, the originating
 * RouteRequest, and target and caller strings. The constructor is private, so instances come only
 * from assemble. Setters and reset are restricted to the library, while the getters are public.
 */
package com.lannonia.common.router.facade;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import com.lannonia.common.router.annotation.PublicApi;

/**
 * 路由结果
 */
@PublicApi
public final class RouteResponse {


    /**
     * Annotated non-null. The constructor seeds it with PROCESSING, so a response has a status
     * even before assemble overwrites it.
     */
    @NonNull
    private RouteStatus status;
    private String message;

    @Nullable
    private Object result;

    private RouteRequest routeRequest;

    private String target;
    private String caller;

    private RouteResponse() {
        this.status = RouteStatus.PROCESSING;
    }


    @NonNull
    @PublicApi
    public RouteStatus getStatus() {
        return status;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setStatus(@NonNull RouteStatus status) {
        this.status = status;
    }

    @PublicApi
    public String getMessage() {
        return message;
    }

    @Nullable
    @PublicApi
    public Object getResult() {
        return result;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setResult(@Nullable Object result) {
        this.result = result;
    }

    @PublicApi
    public RouteRequest getRouteRequest() {
        return routeRequest;
    }

    @PublicApi
    public String getTarget() {
        return target;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setTarget(String target) {
        this.target = target;
    }

    @PublicApi
    public String getCaller() {
        return caller;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setCaller(String caller) {
        this.caller = caller;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static RouteResponse assemble(@NonNull RouteRequest routeRequest,@NonNull RouteStatus status, @Nullable String message) {
        RouteResponse response = new RouteResponse();
        response.routeRequest = routeRequest;
        response.status = status;
        response.message = message;
        return response;
    }

    /**
     * 清空结果和请求
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void reset() {
        // Only result and request are cleared. Status, message, target and caller survive, so
        // getStatus still reports the outcome after a reset.
        this.result = null;
        this.routeRequest = null;
    }
}
