package com.lannonia.common.wonhot.facade;

import android.view.View;

import java.util.Map;

/**
 * Map-based form of LayoutParamsInflater, with no return value for claiming keys.
 */
@FacadeApi
public interface LayoutParamsInflater2 {

    /**
     * 填充属性
     *
     * @param layoutParamsMap 属性列表
     * @param view 对应的view
     */
    @FacadeApi
    void inflateLayoutParams(Map<String, String> layoutParamsMap, View view);

}
