/*
 * Implements the fluent setter side of IRouter. Each call writes into the RouteRequest held in
 * request and returns this, so calls can be chained. A request comes from build(Uri),
 * build(RouteRequest), or callback() when none exists yet; every other setter dereferences request
 * and needs one of these first. build(Uri) starts a fresh request and carries over only a callback
 * that was set on a request with no uri. Extras and per-call interceptor choices go into maps
 * owned by the request.
 */
package com.lannonia.common.router;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.lannonia.common.router.facade.IRouter;
import com.lannonia.common.router.facade.RouteCallback;
import com.lannonia.common.router.facade.RouteRequest;

import java.io.Serializable;

/**
 * IRouter的构建部分：每个方法都写入当前的路由请求并返回自身
 */
abstract class RouterBase implements IRouter {

    /**
     * 当前路由请求
     */
    protected RouteRequest request;

    /**
     * Each name maps to FALSE in the request's temp map; a later addInterceptors with the same
     * name overwrites it with TRUE, since the last put wins.
     */
    @Override
    public IRouter skipInterceptors(String... interceptors) {
        for (String name : interceptors) {
            request.getTempInterceptors().put(name, Boolean.FALSE);
        }
        return this;
    }

    @Override
    public IRouter skipInterceptors() {
        // Sets only the flag; names already in the temp map are left in place.
        request.setSkipInterceptors(true);
        return this;
    }

    @Override
    public IRouter addInterceptors(String... interceptors) {
        for (String name : interceptors) {
            request.getTempInterceptors().put(name, Boolean.TRUE);
        }
        return this;
    }

    @Override
    public IRouter build(@NonNull RouteRequest request) {
        // Adopts the given request as it is; a callback set on the previous request is dropped,
        // unlike in build(Uri).
        this.request = request;
        return this;
    }

    /**
     * 创建新的请求；之前由callback()创建、尚无uri的请求把其回调交给新的请求
     */
    @Override
    public IRouter build(Uri uri) {
        // Only a request without a uri hands on its callback. callback(cb).build(uri) keeps cb,
        // but build(a).callback(cb).build(b) drops cb, because the request from build(a) has a
        // uri.
        RouteCallback pending = request != null && request.getUri() == null ? request.getRouteCallback() : null;
        request = new RouteRequest(uri);
        request.setRouteCallback(pending);
        if (uri != null) {
            // The raw uri string is stored under Router.RAW_URI; a null uri stores nothing there.
            request.getExtras().putString(Router.RAW_URI, uri.toString());
        }
        return this;
    }

    @Override
    public IRouter requestCode(int requestCode) {
        request.setRequestCode(requestCode);
        return this;
    }

    @Override
    public IRouter callback(RouteCallback callback) {
        // callback() may be the first call, so it creates a placeholder request with a null uri; a
        // later build(Uri) replaces it and keeps this callback.
        if (request == null) {
            request = new RouteRequest(null);
        }
        request.setRouteCallback(callback);
        return this;
    }

    @Override
    public IRouter setData(Uri data) {
        request.setData(data);
        return this;
    }

    @Override
    public IRouter setDataAndType(Uri data, String type) {
        request.setData(data);
        request.setType(type);
        return this;
    }

    @Override
    public IRouter setType(String type) {
        request.setType(type);
        return this;
    }

    @Override
    public IRouter setAction(String action) {
        request.setAction(action);
        return this;
    }

    @Override
    public IRouter addFlags(int flag) {
        // Flags are ORed into the request, so repeated calls add bits and never clear them.
        request.addFlags(flag);
        return this;
    }

    @Override
    public IRouter anim(int enterAnim, int exitAnim) {
        request.setAnim(enterAnim, exitAnim);
        return this;
    }

    @Override
    public IRouter activityOptionsBundle(Bundle bundle) {
        request.setActivityOptionsBundle(bundle);
        return this;
    }

    @Override
    public IRouter with(Bundle extras) {
        // A null bundle is ignored; keys it shares with the existing extras are overwritten.
        if (extras != null) {
            request.getExtras().putAll(extras);
        }
        return this;
    }

    @RequiresApi(21)
    @Override
    public IRouter with(PersistableBundle extras) {
        if (extras != null) {
            request.getExtras().putAll(extras);
        }
        return this;
    }

    /**
     * 按值的类型放入参数
     */
    @Override
    public IRouter with(String key, Object value) {
        // The first matching type wins. A Bundle is also Parcelable, and a String is a
        // CharSequence and Serializable, so their earlier branches decide. A Short matches none of
        // the earlier types and is stored with putSerializable. Any other value is stored as its
        // toString() text, and null as a null string under the key.
        Bundle extras = request.getExtras();
        if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            extras.putFloat(key, (Float) value);
        } else if (value instanceof CharSequence) {
            extras.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            extras.putString(key, value == null ? null : value.toString());
        }
        return this;
    }

    @Override
    public IRouter withTransfer(String transferType, String transferId) {
        // Both values go to fixed keys as strings, where RouteRequest.getTransferType and
        // getTransferId read them back.
        request.getExtras().putString(TRANSFER_TYPE, transferType);
        request.getExtras().putString(TRANSFER_ID, transferId);
        return this;
    }

    @Override
    public IRouter caller(String caller) {
        request.setCaller(caller);
        return this;
    }

    @Override
    public IRouter source(String source) {
        request.setSource(source);
        return this;
    }

    @Override
    public IRouter finishCurrent(boolean finish) {
        request.setFinishCurrent(finish);
        return this;
    }

    @Override
    public IRouter hideCurrent(boolean hide) {
        request.setHideCurrent(hide);
        return this;
    }
}
