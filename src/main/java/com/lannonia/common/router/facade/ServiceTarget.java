/*
 * Wraps a bound service: its IBinder, the ServiceConnection used for binding, and a target name.
 * RouteHost.unbindService takes one of these.
 */
package com.lannonia.common.router.facade;

import android.content.ServiceConnection;
import android.os.IBinder;

import com.lannonia.common.router.annotation.PublicApi;

/**
 * 用于service的封装
 */
@PublicApi
public interface ServiceTarget {

    /**
     * @return binder实例
     */
    @PublicApi
    IBinder getBinder();

    @PublicApi
    ServiceConnection getServiceConnection();

    String getTargetName();
}
