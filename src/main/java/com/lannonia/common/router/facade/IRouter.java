/*
 * Fluent builder for one routing request. Every method except go returns an IRouter, so calls can
 * be chained. The request comes in through build, either as a RouteRequest or a Uri. go then hands
 * the assembled request to the RouteHost that starts it. Interceptors can be added or skipped for
 * a single call.
 */
package com.lannonia.common.router.facade;

import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.lannonia.common.router.annotation.PublicApi;

/**
 * 路由方案的顶层视图，提供对外使用
 */
@PublicApi
public interface IRouter {

    /**
     * These are interface constants, so they are implicitly public static final string keys.
     */
    @PublicApi
    String TRANSFER_ID = "router_transfer_id";
    @PublicApi
    String TRANSFER_TYPE = "router_transfer_type";

    /**
     * 裁剪 interceptors
     */
    @PublicApi
    IRouter skipInterceptors(String... interceptors);

    /**
     * A call written as skipInterceptors() with no arguments binds to this overload, not to the
     * varargs one with an empty array, because Java tries non-varargs methods first.
     */
    @PublicApi
    IRouter skipInterceptors();

    @PublicApi
    IRouter addInterceptors(String... interceptors);

    /**
     * 外部使用的时候，需要执行路由请求，就需要调用这个方法。
     *
     * @param identity 发起路由的宿主
     */
    @PublicApi
    void go(@NonNull RouteHost identity);

    /**
     * The request is either an already-built RouteRequest, which must not be null, or a Uri.
     */
    @PublicApi
    IRouter build(@NonNull RouteRequest request);

    @PublicApi
    IRouter build(Uri uri);

    @PublicApi
    IRouter requestCode(int requestCode);

    @PublicApi
    IRouter callback(RouteCallback callback);

    @PublicApi
    IRouter setData(Uri data);

    @PublicApi
    IRouter setDataAndType(Uri data, String type);

    @PublicApi
    IRouter setType(String type);

    @PublicApi
    IRouter setAction(String action);

    @PublicApi
    IRouter addFlags(int flag);

    /**
     * option的anim
     */
    @PublicApi
    IRouter anim(@AnimRes int enterAnim, @AnimRes int exitAnim);

    @PublicApi
    IRouter activityOptionsBundle(Bundle bundle);

    /**
     * Extras can be a whole Bundle, a PersistableBundle, or a single key/value pair whose value
     * may be any Object.
     */
    @PublicApi
    IRouter with(Bundle extras);

    /**
     * This overload is usable only on API 21 and above, since PersistableBundle itself first
     * appeared in API 21.
     */
    @RequiresApi(21)
    @PublicApi
    IRouter with(PersistableBundle extras);

    /**
     * 提供了IRouter与被路由的功能之间的参数传递的管道。
     *
     * @param key   参数名
     * @param value 参数值
     */
    @PublicApi
    IRouter with(String key, Object value);

    @PublicApi
    IRouter withTransfer(String transferType, String transferId);

    /**
     * 设置调用方
     *
     * @param caller 调用方
     * @return IRouter
     */
    @PublicApi
    IRouter caller(String caller);

    @PublicApi
    IRouter source(String source);

    @PublicApi
    IRouter finishCurrent(boolean finish);

    @PublicApi
    IRouter hideCurrent(boolean hide);

}
