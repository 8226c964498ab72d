/*
 * Mutable holder for everything one route call carries: the target uri, extras, callback, request
 * code, caller and source, current-page handling, interceptor choices, matcher lists, and
 * intent-style data, type, action, flags and animations. Getters hand out the live objects, not
 * copies, so code that edits the bundle returned by getExtras() or the temp map edits the request
 * itself. A new request starts with empty extras and collections, request code -1, and
 * RouteHost.HOST_NAME as caller.
 */
package com.lannonia.common.router.facade;

import android.net.Uri;
import android.os.Bundle;

import com.lannonia.common.router.annotation.PublicApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 路由请求，保存IRouter设置的全部参数
 */
@PublicApi
public class RouteRequest {

    /**
     * 未指定requestCode
     */
    private static final int INVALID_REQUEST_CODE = -1;

    /**
     * Null for a request that RouterBase.callback() makes before any uri is given.
     */
    private Uri uri;
    /**
     * Created with the request and never reassigned, so getExtras() never returns null and every
     * with() call writes into this one bundle.
     */
    private Bundle extras = new Bundle();
    private RouteCallback routeCallback;
    /**
     * -1 means not set; isInvalidRequestCode compares only against it, so setRequestCode(-1) also
     * reads as unset.
     */
    private int requestCode = INVALID_REQUEST_CODE;
    private String caller = RouteHost.HOST_NAME;
    private String source;
    private boolean finishCurrent;
    private boolean hideCurrent;
    private boolean skipInterceptors;
    /**
     * LinkedHashMap keeps the order in which names were first put; putting a name again changes
     * its flag but not its place.
     */
    private Map<String, Boolean> tempInterceptors = new LinkedHashMap<>();
    /**
     * No setter exists for this collection, so custom matchers are added through the one
     * getCustomMatcher returns.
     */
    private Collection<Matcher> customMatcher = new ArrayList<>();
    /**
     * These three lists can be replaced through their setters, and the getters return whatever was
     * set last, including null.
     */
    private List<Matcher> allExplicitMatcher = new ArrayList<>();
    private List<Matcher> allImplicitMatcher = new ArrayList<>();
    private List<Matcher> allMatcher = new ArrayList<>();

    private Uri data;
    private String type;
    private String action;
    /**
     * Changed only by addFlags, which ORs bits in; nothing here clears them.
     */
    private int flags;
    /**
     * Both animation ids stay 0 until setAnim is called.
     */
    private int enterAnim;
    private int exitAnim;
    /**
     * Null until setActivityOptionsBundle is called.
     */
    private Bundle activityOptionsBundle;

    @PublicApi
    public RouteRequest(Uri uri) {
        this.uri = uri;
    }

    @PublicApi
    public Uri getUri() {
        return uri;
    }

    /**
     * 路由参数，不为null
     */
    @PublicApi
    public Bundle getExtras() {
        return extras;
    }

    @PublicApi
    public RouteCallback getRouteCallback() {
        return routeCallback;
    }

    @PublicApi
    public void setRouteCallback(RouteCallback routeCallback) {
        this.routeCallback = routeCallback;
    }

    @PublicApi
    public int getRequestCode() {
        return requestCode;
    }

    @PublicApi
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @PublicApi
    public boolean isInvalidRequestCode() {
        return requestCode == INVALID_REQUEST_CODE;
    }

    @PublicApi
    public String getTransferType() {
        // Transfer values live in extras rather than in fields, so a bundle passed to with() that
        // holds these keys also sets them.
        return extras.getString(IRouter.TRANSFER_TYPE);
    }

    @PublicApi
    public String getTransferId() {
        return extras.getString(IRouter.TRANSFER_ID);
    }

    @PublicApi
    public String getCaller() {
        return caller;
    }

    @PublicApi
    public void setCaller(String caller) {
        this.caller = caller;
    }

    @PublicApi
    public String getSource() {
        return source;
    }

    @PublicApi
    public void setSource(String source) {
        this.source = source;
    }

    @PublicApi
    public boolean isFinishCurrent() {
        return finishCurrent;
    }

    @PublicApi
    public void setFinishCurrent(boolean finishCurrent) {
        this.finishCurrent = finishCurrent;
    }

    @PublicApi
    public boolean isHideCurrent() {
        return hideCurrent;
    }

    @PublicApi
    public void setHideCurrent(boolean hideCurrent) {
        this.hideCurrent = hideCurrent;
    }

    @PublicApi
    public boolean isSkipInterceptors() {
        return skipInterceptors;
    }

    @PublicApi
    public void setSkipInterceptors(boolean skipInterceptors) {
        this.skipInterceptors = skipInterceptors;
    }

    /**
     * 临时拦截器：TRUE为添加，FALSE为跳过
     */
    @PublicApi
    public Map<String, Boolean> getTempInterceptors() {
        return tempInterceptors;
    }

    /**
     * 本次请求自定义的匹配器
     */
    @PublicApi
    public Collection<Matcher> getCustomMatcher() {
        return customMatcher;
    }

    public List<Matcher> getAllExplicitMatcher() {
        return allExplicitMatcher;
    }

    public void setAllExplicitMatcher(List<Matcher> allExplicitMatcher) {
        this.allExplicitMatcher = allExplicitMatcher;
    }

    public List<Matcher> getAllImplicitMatcher() {
        return allImplicitMatcher;
    }

    public void setAllImplicitMatcher(List<Matcher> allImplicitMatcher) {
        this.allImplicitMatcher = allImplicitMatcher;
    }

    public List<Matcher> getAllMatcher() {
        return allMatcher;
    }

    public void setAllMatcher(List<Matcher> allMatcher) {
        this.allMatcher = allMatcher;
    }

    @PublicApi
    public Uri getData() {
        return data;
    }

    @PublicApi
    public void setData(Uri data) {
        this.data = data;
    }

    @PublicApi
    public String getType() {
        return type;
    }

    @PublicApi
    public void setType(String type) {
        this.type = type;
    }

    @PublicApi
    public String getAction() {
        return action;
    }

    @PublicApi
    public void setAction(String action) {
        this.action = action;
    }

    @PublicApi
    public int getFlags() {
        return flags;
    }

    @PublicApi
    public void addFlags(int flags) {
        // Bitwise OR: addFlags(0x1) then addFlags(0x4) leaves 0x5, and adding the same bit twice
        // changes nothing.
        this.flags |= flags;
    }

    @PublicApi
    public int getEnterAnim() {
        return enterAnim;
    }

    @PublicApi
    public int getExitAnim() {
        return exitAnim;
    }

    @PublicApi
    public void setAnim(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    @PublicApi
    public Bundle getActivityOptionsBundle() {
        return activityOptionsBundle;
    }

    @PublicApi
    public void setActivityOptionsBundle(Bundle activityOptionsBundle) {
        this.activityOptionsBundle = activityOptionsBundle;
    }

    @Override
    public String toString() {
        // Only uri, caller, source, requestCode and extras are printed; the other fields are left
        // out.
        return "RouteRequest{uri=" + uri
                + ", caller=" + caller
                + ", source=" + source
                + ", requestCode=" + requestCode
                + ", extras=" + extras
                + '}';
    }
}
