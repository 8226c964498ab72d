/*
 * Keeps one process-wide holder for a RouteHost, created lazily with double-checked locking.
 * Whichever getInstance call runs first fixes the RouteHost for good, because the field is never
 * reassigned afterwards.
 */
package com.lannonia.host.route;

import com.lannonia.common.base.annotation.BaseApi;
import com.lannonia.common.router.facade.RouteHost;

/**
 * 服务路由Host单例
 *
 */
@BaseApi
public class ServiceRouteHost {
    private static volatile ServiceRouteHost instance;
    private RouteHost routeHost;

    private ServiceRouteHost(RouteHost routeHost) {
        this.routeHost = routeHost;
    }

    /**
     * 获取ServiceRouteHost单例
     *
     * @param routeHost 路由客户端
     * @return 路由客户端单例
     */
    @BaseApi
    public static ServiceRouteHost getInstance(RouteHost routeHost) {
        // A routeHost passed after the instance exists is ignored. For example, getInstance(a)
        // followed by getInstance(b) returns the holder of a both times.
        if (instance == null) {
            synchronized (ServiceRouteHost.class) {
                if (instance == null) {
                    instance = new ServiceRouteHost(routeHost);
                }
            }
        }
        return instance;
    }

    /**
     * 获取ServiceRouteHost单例,如果之前第一次创建时未指定routeHost，
     * 之后调用该方法获取的仍然是之前获得的routeHost为null的实例
     *
     * @return 路由客户端单例
     */
    @BaseApi
    public static ServiceRouteHost getInstance() {
        if (instance == null) {
            synchronized (ServiceRouteHost.class) {
                if (instance == null) {
                    instance = new ServiceRouteHost(null);
                }
            }
        }
        return instance;
    }

    @BaseApi
    public RouteHost getRouteHost() {
        // Null when the first caller supplied no RouteHost.
        return routeHost;
    }
}
