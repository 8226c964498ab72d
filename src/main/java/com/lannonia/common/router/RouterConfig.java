/*
 * Holds the global routing debug switch; the private constructor prevents instances.
 */
package com.lannonia.common.router;

/**
 * 路由配置
 */
public final class RouterConfig {

    /**
     * 为true时默认回调打印路由结果
     */
    public static boolean DEBUG = false;

    private RouterConfig() {
    }
}
