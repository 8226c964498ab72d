/*
 * Exposes the routing library as static calls. Building a route from a URL, Uri, callback or
 * prepared request is delegated to the RouterImpl singleton. Global interceptors are kept in
 * static lists here, and matcher registration goes through MatcherRegistry.
 */
package com.lannonia.common.router;

import android.net.Uri;

import com.lannonia.common.router.annotation.PublicApi;
import com.lannonia.common.router.facade.IRouter;
import com.lannonia.common.router.facade.RouteCallback;
import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.RouteRequest;
import com.lannonia.common.router.facade.RouteTable;
import com.lannonia.common.router.matcher.BaseMatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 路由器
 */
@PublicApi
public class Router {

    public final static String RAW_URI = "raw_uri";

    /**
     * 根据url创建路由
     */
    @PublicApi
    public static IRouter build(String url) {
        // A null string becomes a null Uri instead of being parsed.
        return build(url == null ? null : Uri.parse(url));
    }

    /**
     * 初始化路由表
     */
    @PublicApi
    public static void initialize(RouteTable routeTable) {
        // Installs the table that RouteChain.getRouteTable() later returns; a second call replaces
        // it.
        RouterImpl.getInstance().setRouteTable(routeTable);
    }

    @PublicApi
    public static IRouter build(Uri uri) {
        return RouterImpl.getInstance().build(uri);
    }

    @PublicApi
    public static IRouter build(RouteCallback callback) {
        return RouterImpl.getInstance().callback(callback);
    }

    @PublicApi
    public static IRouter build(RouteRequest routeRequest) {
        return RouterImpl.getInstance().build(routeRequest);
    }

    @PublicApi
    public static void addGlobalPreInterceptor(RouteInterceptor it) {
        globalPreInterceptors.add(it);
    }

    @PublicApi
    public static void addGlobalPostInterceptor(RouteInterceptor it) {
        globalPostInterceptors.add(it);
    }

    @PublicApi
    public static List<RouteInterceptor> getGlobalPreInterceptors() {
        return globalPreInterceptors;
    }

    @PublicApi
    public static List<RouteInterceptor> getGlobalPostInterceptors() {
        return globalPostInterceptors;
    }

    /**
     * Copy-on-write lists let interceptors be added while a RouteChain constructor is copying
     * them, without a ConcurrentModificationException. The pre list runs before the router's own
     * interceptors and the post list runs after them.
     */
    private static final List<RouteInterceptor> globalPreInterceptors = new CopyOnWriteArrayList<>();
    private static final List<RouteInterceptor> globalPostInterceptors = new CopyOnWriteArrayList<>();

    /**
     * 注册匹配器
     */
    @PublicApi
    public static void registerMatcher(BaseMatcher matcher) {
        // Matchers that are neither explicit nor implicit are only logged and not registered.
        MatcherRegistry.addMatcher(matcher);
    }

    /**
     * 清空已注册的匹配器
     */
    @PublicApi
    public static void clearMatcher() {
        // Also removes the built-in matchers.
        MatcherRegistry.clear();
    }


}
