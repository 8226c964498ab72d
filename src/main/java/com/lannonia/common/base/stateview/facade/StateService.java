package com.lannonia.common.base.stateview.facade;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 状态视图服务接口
 */
public interface StateService {
    /**
     * 必须立即初始化
     *
     * @param context  上下文
     * @param target   显示状态视图的容器，必须是Activity或者View
     */
    void init(@NonNull Context context, @NonNull Object target, @NonNull ReloadListener listener);

    /**
     * 设置Reload监听事件
     */
    void setReloadListener(@NonNull ReloadListener listener);

    /**
     * 显示内容视图状态
     */
    void showContentView();

    /**
     * 显示状态视图
     *
     * @param stateView 不能为空
     */
    void showStateView(@NonNull StateView stateView);

    /**
     * 获取当前的状态视图
     */
    StateView getCurrentStateView();

    /**
     * 添加状态视图
     *
     * @param stateView 不能为空
     */
    void addStateView(@NonNull StateView stateView);

    /**
     * 资源释放掉，释放掉时，不能调用任何接口
     */
    void destroy();

    /**
     * 判断当前状态是否已经被添加
     * @param stateView 状态，不能为空
     */
    boolean isStateViewAdded(@NonNull StateView stateView);
}
