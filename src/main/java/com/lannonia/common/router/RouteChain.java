/*
 * Runs one route request through an ordered list of interceptors and, once the list is used up,
 * reports the outcome to the request's callback on the main thread. The list is fixed at
 * construction: global pre-interceptors, then the router's own ones, then global
 * post-interceptors. Each process() call hands the chain to the next interceptor. That interceptor
 * continues by calling process() again, or stops the chain with intercept(). Interceptors can
 * record a matched result and target on the chain through the setters before the end is reached.
 */
package com.lannonia.common.router;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.v4.app.Fragment;

import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.RouteRequest;
import com.lannonia.common.router.facade.RouteResponse;
import com.lannonia.common.router.facade.RouteStatus;
import com.lannonia.common.router.facade.RouteTable;

import java.util.LinkedList;
import java.util.List;

/**
 * 路由链
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class RouteChain implements RouteInterceptor.Chain {

    /**
     * Index of the next interceptor to run; process() advances it before the call, so each
     * re-entrant process() call moves one step forward.
     */
    private int mIndex;

    /**
     * 当前串联的路由拦截器
     */
    private List<RouteInterceptor> interceptors;

    /**
     * 路由请求
     */
    private RouteRequest request;

    /**
     * 路由宿主
     */
    private RouteHost host;

    /**
     * 路由匹配到的名称
     */
    private String target;

    /**
     * 路由处理结果，将被设置到路由响应中
     */
    @Nullable
    private Object result;

    /**
     * The global lists are copied at this moment, so interceptors added to Router afterwards only
     * affect chains built later.
     */
    RouteChain(@NonNull RouteHost host, @NonNull RouteRequest request, @NonNull List<RouteInterceptor> interceptors) {
        this.host = host;
        this.request = request;
        this.interceptors = new LinkedList<>(Router.getGlobalPreInterceptors());
        this.interceptors.addAll(interceptors);
        this.interceptors.addAll(Router.getGlobalPostInterceptors());
    }

    @NonNull
    @Override
    public RouteRequest getRequest() {
        return request;
    }

    @NonNull
    @Override
    public RouteHost getRouteHost() {
        return host;
    }

    @NonNull
    @Override
    public Context getContext() {
        // Only Context hosts and Fragment hosts yield a context; any other host type leaves it
        // null.
        Context context = null;
        if (host instanceof Context) {
            context = (Context) host;
        } else if (host instanceof Fragment) {
            context = ((Fragment) host).getContext();
        }
        return context;
    }

    @Override
    public RouteTable getRouteTable() {
        return RouterImpl.getInstance().getRouteTable();
    }

    @NonNull
    public List<RouteInterceptor> getInterceptors() {
        return interceptors;
    }

    @Nullable
    public Object getResult() {
        return result;
    }

    public void setResult(@Nullable Object result) {
        this.result = result;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * 执行路由链
     */
    @Override
    public void process() {
        // A null result at the end turns the SUCCEED response into NOT_FOUND; with no callback
        // set, the chain just ends without reporting anything.
        if (mIndex >= interceptors.size()) {
            // 链的末端，在主线程回调路由结果
            if (request.getRouteCallback() != null) {
                RouteResponse response = RouteResponse.assemble(request, RouteStatus.SUCCEED, null);
                if (result != null) {
                    response.setResult(result);
                } else {
                    response.setStatus(RouteStatus.NOT_FOUND);
                }
                response.setTarget(target);
                response.setCaller(request.getCaller());
                // After the callback runs on the main thread, the response is reset and the
                // request, host and interceptors are dropped, so the chain releases its references
                // once finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        request.getRouteCallback().callback(response);
                        response.reset();
                        request.setRouteCallback(null);
                        request = null;
                        host = null;
                        interceptors = null;
                    }
                });
            }
            return;
        }
        // 交给下一个路由拦截器去处理
        interceptors.get(mIndex++).intercept(this);
    }

    /**
     * 当前链逻辑到此结束
     */
    @Override
    public void intercept() {
        // Unlike the end of process(), the INTERCEPTED response is delivered right away on the
        // calling thread and nothing is released.
        if (request.getRouteCallback() != null) {
            RouteResponse response = RouteResponse.assemble(request, RouteStatus.INTERCEPTED, null);
            request.getRouteCallback().callback(response);
        }
    }

}
