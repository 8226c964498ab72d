package com.lannonia.common.wonhot.facade;

import android.content.Context;

import java.util.Map;

/**
 * Palette files compile to a map from color name to color value. isPalette tells whether a file is
 * a palette file.
 */
@FacadeApi
public interface PaletteCompiler {

    /**
     * 解析调色板颜色
     *
     * @param context 上下文
     * @param file    文件名称
     * @return Map<String, Integer> key为色值名称，value为色值
     */
    @FacadeApi
    Map<String, Integer> compile(Context context, String file);

    /**
     * 判断是否是调色板文件
     *
     * @param context 上下文
     * @param file    文件名称
     * @return boolean true表示属于调色板文件
     */
    boolean isPalette(Context context, String file);

}
