package com.lannonia.common.wonhot.facade;

import android.view.View;

/**
 * viewInflated comes after the first- and second-level tags are parsed; viewInflateFinished comes
 * when the whole view is done.
 */
@FacadeApi
public interface ViewInflateWare {

    /**
     * view包含的所有一级以及二级标签已经解析完；
     * 一般用于处理标签属性与layoutParam属性之间支持
     *
     * @param show 需要处理展示标签
     */
    @FacadeApi
    void viewInflated(View show);

    /**
     * view解析完成
     *
     * @param show 获取view的实例
     */
    @FacadeApi
    void viewInflateFinished(View show);

}
