package com.lannonia.common.wonhot.facade;

import android.support.annotation.NonNull;
import android.view.View;

@FacadeApi
public interface EventDelegate {

    /**
     * 执行对应的操作行为
     *
     * @param delegate          代理对象
     * @param behaviorIdentify  行为标识
     * @param callback            回调参数
     */
    @FacadeApi
    void execute(@NonNull Object delegate, @NonNull String behaviorIdentify, View callback);

}
