/*
 * Drives a single route. go() merges the request's custom matchers with the registered ones into
 * sorted per-request lists, gives the request a default callback when it has none, and starts a
 * RouteChain over six fixed library interceptors. The singleton also holds the route table that
 * chains read. When the chain delivers a response, the default HostRouteCallback turns an Intent
 * result into an activity start and a Fragment result into a fragment start on the host. It uses
 * the for-result variants when the request carries a valid request code, and then releases the
 * host.
 */
package com.lannonia.common.router;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.v4.app.Fragment;

import com.orhanobut.logger.Logger;
import com.lannonia.common.router.facade.Matcher;
import com.lannonia.common.router.facade.ReservePage;
import com.lannonia.common.router.facade.RouteCallback;
import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.RouteResponse;
import com.lannonia.common.router.facade.RouteStatus;
import com.lannonia.common.router.facade.RouteTable;
import com.lannonia.common.router.facade.TransferResult;
import com.lannonia.common.router.matcher.BaseExplicitMatcher;
import com.lannonia.common.router.matcher.BaseImplicitMatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import router.ComponentResolveInterceptor;
import router.ExplicitMatcherCheckInterceptor;
import router.FragmentMatchInterceptor;
import router.MatcherCheckInterceptor;
import router.ServiceMatchInterceptor;
import router.UriValidationInterceptor;

@RestrictTo(RestrictTo.Scope.LIBRARY)
final class RouterImpl extends RouterBase {

    /**
     * Volatile so that the double-checked locking in getInstance() publishes a fully built
     * instance to other threads.
     */
    private static volatile RouterImpl instance = null;
    /**
     * 路由拦截器
     */
    private List<RouteInterceptor> interceptors;
    /**
     * 路由表
     */
    private RouteTable routeTable;

    private RouterImpl() {
        // Order matters: RouteChain runs these in this sequence, between the global pre- and
        // post-interceptors.
        interceptors = new ArrayList<>();
        Collections.addAll(interceptors,
                new UriValidationInterceptor(),
                new ExplicitMatcherCheckInterceptor(),
                new FragmentMatchInterceptor(),
                new MatcherCheckInterceptor(),
                new ComponentResolveInterceptor(),
                new ServiceMatchInterceptor());
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    static RouterImpl getInstance() {
        // The unsynchronized first check skips the lock once the instance exists. The second
        // check, inside the lock, stops two threads that both saw null from creating two routers.
        if (instance == null) {
            synchronized (RouterImpl.class) {
                if (instance == null) {
                    instance = new RouterImpl();
                }
            }
        }
        return instance;
    }

    void setRouteTable(RouteTable routeTable) {
        this.routeTable = routeTable;
    }

    RouteTable getRouteTable() {
        return routeTable;
    }

    /**
     * 执行路由
     */
    @Override
    public void go(@NonNull RouteHost host) {
        // A null or empty URI ends here without starting a chain, so no callback is delivered, not
        // even a failure.
        if (request.getUri() != null && !request.getUri().toString().isEmpty()) {
            Collection<Matcher> extraMatchers = request.getCustomMatcher();
            List allExplicitMatchers = request.getAllExplicitMatcher();
            List allImplicitMatchers = request.getAllImplicitMatcher();
            List allMatchers = request.getAllMatcher();
            // The request's lists are cleared before refilling, so a reused request does not keep
            // matchers from an earlier go().
            allExplicitMatchers.clear();
            allImplicitMatchers.clear();
            allMatchers.clear();
            // Custom matchers that are neither explicit nor implicit are skipped here but still go
            // into allMatchers below.
            for (Matcher matcher : extraMatchers) {
                if (matcher instanceof BaseExplicitMatcher) {
                    allExplicitMatchers.add(matcher);
                } else if (matcher instanceof BaseImplicitMatcher) {
                    allImplicitMatchers.add(matcher);
                }
            }
            allExplicitMatchers.addAll(MatcherRegistry.getExplicitMatchers());
            allImplicitMatchers.addAll(MatcherRegistry.getImplicitMatchers());
            // 合并自定义匹配器与已注册的匹配器
            allMatchers.addAll(extraMatchers);
            allMatchers.addAll(MatcherRegistry.getMatchers());
            // Sorting mixes custom and registered matchers by their natural ordering, so a custom
            // matcher is not automatically tried first.
            Collections.sort(allMatchers);
            Collections.sort(allExplicitMatchers);
            Collections.sort(allImplicitMatchers);
            request.setAllMatcher(allMatchers);
            request.setAllExplicitMatcher(allExplicitMatchers);
            request.setAllImplicitMatcher(allImplicitMatchers);
            // A callback supplied by the caller replaces the default host handling entirely.
            if (request.getRouteCallback() == null) {
                request.setRouteCallback(new HostRouteCallback(host));
            }
            new RouteChain(host, request, interceptors).process();
            return;
        }
    }

    /**
     * Default callback used when the request has none; it keeps the host only until the first
     * SUCCEED, FAILED or NOT_FOUND response.
     */
    private static class HostRouteCallback implements RouteCallback {

        private RouteHost host;

        HostRouteCallback(RouteHost host) {
            this.host = host;
        }

        /**
         * 设置回调响应
         *
         * @param response 路由请求响应
         */
        @Override
        public void callback(@NonNull RouteResponse response) {
            // Other statuses, such as INTERCEPTED, fall through every branch, so the host and the
            // request's callback are kept.
            if (response.getStatus() == RouteStatus.SUCCEED) {
                if (RouterConfig.DEBUG) {
                    Logger.e("路由成功，请求为：" + response.getRouteRequest().toString());
                }
                if (response.getResult() instanceof Intent) {
                    // An invalid request code means no result is expected, so this is a plain
                    // activity start that passes the finish-current flag. Otherwise
                    // startActivityForResult is used with the request's source and request code.
                    if (response.getRouteRequest().isInvalidRequestCode()) {
                        if (host != null) {
                            host.startActivity(response.getCaller(), response.getTarget(), (Intent) response.getResult(), response.getRouteRequest().isFinishCurrent());
                        }
                    } else {
                        Intent intent = (Intent) response.getResult();
                        TransferResult transferResult = new TransferResult(
                                true,
                                response.getRouteRequest().getTransferType(),
                                response.getRouteRequest().getTransferId()
                        );
                        transferResult.setTransferResult(intent);
                        if (host != null) {
                            host.startActivityForResult(response.getRouteRequest().getSource(), response.getCaller(), response.getTarget(), (Intent) response.getResult(), response.getRouteRequest().getRequestCode());
                        }
                    }
                } else if (response.getResult() instanceof Fragment) {
                    Fragment fragment = (Fragment) response.getResult();
                    // dontAddToBackStack starts from the hide-current flag. A ReservePage can flip
                    // it: hide true with reserve-previous true gives false, and hide false stays
                    // false. Finishing the current page then forces it to true whatever came
                    // before, for example hide false and finish true gives true.
                    boolean finishCurrent = response.getRouteRequest().isFinishCurrent(), dontAddToBackStack = response.getRouteRequest().isHideCurrent();
                    if (fragment instanceof ReservePage) {
                        ReservePage reservePage = (ReservePage) fragment;
                        dontAddToBackStack = dontAddToBackStack ? !reservePage.isReservePreviousPage() : false;
                    }
                    if (finishCurrent) {
                        dontAddToBackStack = true;
                    }
                    if (response.getRouteRequest().isInvalidRequestCode()) {
                        if (host != null) {
                            host.startFragment(fragment, finishCurrent, dontAddToBackStack);
                        }
                    } else {
                        Bundle bundle = fragment.getArguments();
                        TransferResult transferResult = new TransferResult(
                                true,
                                response.getRouteRequest().getTransferType(),
                                response.getRouteRequest().getTransferId()
                        );
                        transferResult.setTransferResult(bundle);
                        if (host != null) {
                            host.startFragmentForResult(response.getRouteRequest().getSource(), fragment, response.getRouteRequest().getRequestCode(), dontAddToBackStack);
                        }
                    }
                }
                // Any SUCCEED result ends here, including results that are neither an Intent nor a
                // Fragment, which start nothing. With host set to null, later calls on this
                // callback cannot start anything, and the request no longer points at this
                // callback.
                host = null;
                response.getRouteRequest().setRouteCallback(null);
            } else if (response.getStatus() == RouteStatus.FAILED) {
                if (RouterConfig.DEBUG) {
                    Logger.e("路由请求失败，请求为：" + response.getRouteRequest().toString());
                }
                host = null;
                response.getRouteRequest().setRouteCallback(null);
            } else if (response.getStatus() == RouteStatus.NOT_FOUND) {
                if (RouterConfig.DEBUG) {
                    Logger.e("路由未找到，请求为：" + response.getRouteRequest().toString());
                }
                host = null;
                response.getRouteRequest().setRouteCallback(null);
            }
        }
    }

}
