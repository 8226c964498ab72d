/*
 * Host side of routing: given rule, model and router strings, it creates fragments and intents,
 * binds and unbinds services, and starts fragments and activities. It can also resolve an activity
 * for a Uri. It exposes the host's FragmentManager and activity Context so that work can run
 * against the host that issued the request.
 */
package com.lannonia.common.router.facade;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lannonia.common.router.annotation.PublicApi;

/**
 * 路由宿主，负责创建和启动路由目标
 */
@PublicApi
public interface RouteHost {

    @PublicApi
    String HOST_NAME = "host";

    /**
     * 在对应的rule下创建一个fragment
     */
    @PublicApi
    Fragment createFragment(String rule, String model, String router);

    /**
     * 在对应的rule下创建一个Intent
     */
    @PublicApi
    Intent createIntent(String rule, String model, String router);

    /**
     * 绑定service
     *
     * @param rule
     * @param model
     * @param router
     * @param serviceConnection ServiceConnection
     * @param extras            附加参数
     * @return boolean 是否绑定成功
     */
    boolean bindService(String rule, String model, String router, ServiceConnection serviceConnection, Bundle extras);

    /**
     * Unbinding takes a ServiceTarget, which carries its own ServiceConnection and binder, rather
     * than the raw connection that bindService received.
     */
    void unbindService(ServiceTarget target);

    /**
     * 开始一个Fragment
     */
    @PublicApi
    void startFragment(Fragment fragment, boolean replace, boolean skipAllInterceptors);

    /**
     * 启动一个Fragment并等待返回结果
     *
     * @param rule
     * @param fragment
     * @param requestCode
     * @param replace
     */
    @PublicApi
    void startFragmentForResult(String rule,
                                Fragment fragment, int requestCode, boolean replace);

    /**
     * Only startActivityForResult reports success through a boolean. startActivity returns nothing
     * and instead carries a flag for skipping interceptors.
     */
    @PublicApi
    void startActivity(String rule, String model, Intent intent, boolean skipInterceptors);

    @PublicApi
    boolean startActivityForResult(String rule, String model, String router, Intent intent, int requestCode);

    @PublicApi
    ResolveInfo resolveActivity(String rule, String model, Uri uri);

    /**
     * Returns the host's FragmentManager, which fragment creation and start calls can work
     * against.
     */
    FragmentManager getHostFragmentManager();

    Context getHostActivityContext();

}
