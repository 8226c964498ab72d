package com.lannonia.common.wonhot.facade;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One overload blurs a given background drawable; the other takes a reference view, usually the
 * root. Both share radius, sampling and color.
 */
public interface Blur {

    /**
     * 虚化背景
     * @param content 对应内容
     * @param background 需要处理的背景
     * @param dirtyRect 脏区域
     * @param radius 半径
     * @param sampling 采样次数
     * @param color 颜色
     */
    @FacadeApi
    void blurBackground(View content, Drawable background, Rect dirtyRect, float radius, int sampling, int color);

    /**
     * 虚化背景
     * @param content 内容
     * @param view 需要参考的view；一般为root view
     * @param dirtyRect 需要参考的区域
     * @param radius 半径
     * @param sampling 采样次数
     * @param color 颜色
     */
    @FacadeApi
    void blurBackground(View content, View view, Rect dirtyRect, float radius, int sampling, int color);

}
