package com.lannonia.common.base.stateview.facade;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

/**
 * 状态显示View,stateview包的最基本的接口
 */
public interface StateView<T> {
    /**
     * 子类初始化StateView接口
     * @param viewValue 子类定义的viewValue
     */
    void init(T viewValue);

    /**
     * @param parent 父容器
     */
    void init(@NonNull ViewGroup parent, @NonNull ReloadListener reloadListener);

    /**
     * View被显示时的回调
     */
    void onAttach();

    /**
     * View被隐藏时的回调
     */
    void onDetach();
}
