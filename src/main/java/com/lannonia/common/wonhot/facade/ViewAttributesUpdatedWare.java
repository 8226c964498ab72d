package com.lannonia.common.wonhot.facade;

import android.view.View;

import java.util.Map;

/**
 * Receives the view together with its complete attribute map.
 */
@FacadeApi
public interface ViewAttributesUpdatedWare {

    /**
     * view属性完成
     *
     * @param view 获取对应的view实例
     * @param attributes view的属性列表
     */
    @FacadeApi
    void viewAttributesUpdated(View view, Map<String, String> attributes);

}
