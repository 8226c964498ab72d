package com.lannonia.common.wonhot.facade;

import android.support.annotation.NonNull;

/**
 * Service registry keyed by Class, so the same type object must be used both to add and to look up
 * a service.
 */
@FacadeApi
public interface CompileEnvironment {

    /**
     * 添加服务
     *
     * @param type 服务类型
     * @param obj  服务对象
     * @param <T>  泛型
     */
    @FacadeApi
    <T>  void addService(@NonNull Class<T> type, @NonNull T obj);

    /***
     * 根据type获取对应的service
     * @param type 服务类型
     * @param <T>  泛型
     * @return 返回service，若没有找到则返回null
     */
    @FacadeApi
    <T>  T getService(@NonNull Class<T> type);
}
