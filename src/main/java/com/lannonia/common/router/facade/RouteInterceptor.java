/*
 * Interceptor contract: intercept receives a Chain carrying the RouteRequest, the RouteTable, a
 * Context and the RouteHost. The interceptor finishes by calling either process to continue the
 * routing or intercept to stop it.
 */
package com.lannonia.common.router.facade;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lannonia.common.router.annotation.PublicApi;

/**
 * 路由拦截器
 */
@PublicApi
public interface RouteInterceptor {
    /**
     * 处理请求，处理完之后继续或终止路由
     */
    @PublicApi
    void intercept(Chain chain);

    /**
     * The request, context and host getters are marked non-null; getRouteTable carries no such
     * annotation.
     */
    @PublicApi
    interface Chain {
        /**
         * @return RouteTable
         */
        @PublicApi
        RouteTable getRouteTable();

        /**
         * 获取本次路由请求的对象
         *
         * @return RouteRequest
         */
        @NonNull
        @PublicApi
        RouteRequest getRequest();

        /**
         * @return Context
         */
        @PublicApi
        @NonNull
        Context getContext();

        /**
         * 获取调用Host
         *
         * @return routeHost
         */
        @PublicApi
        @NonNull
        RouteHost getRouteHost();

        /**
         * 中断当前的流程
         */
        @PublicApi
        void intercept();

        /**
         * 继续处理当前的流程
         */
        @PublicApi
        void process();
    }
}
