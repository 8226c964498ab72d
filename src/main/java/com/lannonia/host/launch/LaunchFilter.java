package com.lannonia.host.launch;

import com.lannonia.common.filterchain.core.Filter;
import com.solvovan.TokenProtocol;

/**
 * 应用启动过滤器
 * <p>
 * 定义Application关键生命周期事件定义接口
 *
 */
public interface LaunchFilter extends Filter {

    /**
     * Application启动后调用
     *
     * @param nextFilter 拦截链下一个过滤器
     */
    void onApplicationStarted(NextLaunchFilter nextFilter);

    /**
     * 资源文件同步完毕之后调用
     *
     * @param nextFilter   拦截链下一个过滤器
     * @param tokenSubject token pb对象
     */
    void onResourceSynced(NextLaunchFilter nextFilter, TokenProtocol.TokenSubject tokenSubject);

    /**
     * 用户认证后调用
     *
     * @param nextFilter   拦截链下一个过滤器
     * @param tokenSubject token pb对象
     */
    void onUserRegistered(NextLaunchFilter nextFilter, TokenProtocol.TokenSubject tokenSubject);

    /**
     * 应用激活后调用
     *
     * @param nextFilter 拦截链下一个过滤器
     * @param expireTime 应用激活有效期
     */
    void onApplicationActivated(NextLaunchFilter nextFilter, long expireTime);

    /**
     * 下个LaunchFilter
     */
    interface NextLaunchFilter extends NextFilter {

        /**
         * Application启动后调用
         */
        void onApplicationStarted();

        /**
         * 资源文件同步完毕之后调用
         *
         * @param tokenSubject token pb对象
         */
        void onResourceSynced(TokenProtocol.TokenSubject tokenSubject);

        /**
         * 应用完成激活后调用
         *
         * @param expireTime 应用激活有效期
         */
        void onApplicationActivated(long expireTime);

        /**
         * 用户认证后调用
         *
         * @param tokenSubject token pb对象
         */
        void onUserRegistered(TokenProtocol.TokenSubject tokenSubject);
    }
}
