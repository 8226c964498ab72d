package com.lannonia.common.router.facade;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannonia.common.router.annotation.PublicApi;

/**
 * 用于匹配路由请求并生成路由目标
 */
@PublicApi
public interface Matcher extends Comparable<Matcher> {

    /**
     * 生成路由目标
     *
     * @param caller       路由宿主
     * @param routeRequest 路由请求
     * @param routeTable   匹配到的路由信息
     * @return 路由目标
     */
    @PublicApi
    Object generate(@NonNull RouteHost caller, @NonNull RouteRequest routeRequest,
                                    @Nullable Routing routeTable);

    /**
     * 判断当前请求是否匹配
     *
     * @param caller       路由宿主
     * @param absolutePath 路径
     * @param routeRequest 路由请求
     * @return 是否匹配
     */
    @PublicApi
    boolean match(RouteHost caller, @Nullable String absolutePath, RouteRequest routeRequest);
}
