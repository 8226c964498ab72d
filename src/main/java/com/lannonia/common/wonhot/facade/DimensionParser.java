package com.lannonia.common.wonhot.facade;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.solvovan.AndroidSkinProtocol;

/**
 * Turns dimension text or protocol Dimension values into pixels, as float or int. The overloads
 * taking DisplayMetrics let callers supply the metrics. The parent overload measures against the
 * parent's width or height, as parentWidth selects.
 */
@FacadeApi
public interface DimensionParser {

    /**
     * 过滤尺寸
     *
     * @param ctx 上下文
     * @param dimension 尺寸
     * @return float
     */
    @FacadeApi
    float parseFloat(Context ctx, String dimension);

    /**
     * 计算尺寸长度
     *
     * @param dimension 尺寸实例
     * @param dm          DisplayMetrics
     * @return 尺寸长度
     */
    @FacadeApi
    float parseFloat(AndroidSkinProtocol.Dimension dimension, DisplayMetrics dm);

    /**
     * 解析尺寸
     * @param ctx context
     * @param dimension 尺寸
     * @return int
     */
    @FacadeApi
    int parseInt(Context ctx, String dimension);

    /**
     * 解析尺寸大小
     * @param dimension       尺寸
     * @param dm        DisplayMetrics实例
     * @return 尺寸大小
     */
    @FacadeApi
    int parseInt(AndroidSkinProtocol.Dimension dimension, DisplayMetrics dm);
    /**
     * 解析尺寸大小
     * @param dimension       尺寸
     * @param dm        DisplayMetrics实例
     * @param parent    用于参照的父view
     * @param parentWidth true 参照宽度计算尺寸相关，false参照高度计算尺寸相关
     * @return 尺寸大小
     */
    @FacadeApi
    int parseInt(AndroidSkinProtocol.Dimension dimension, DisplayMetrics dm, ViewGroup parent, boolean parentWidth);

}
