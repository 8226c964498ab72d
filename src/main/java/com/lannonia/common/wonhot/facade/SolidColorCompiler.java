package com.lannonia.common.wonhot.facade;

import android.content.Context;

import java.util.Map;

/**
 * Like PaletteCompiler, compiles a file into a map from name to color value.
 */
@FacadeApi
public interface SolidColorCompiler {

    /**
     * 返回SolidColor实例
     * @param ctx 上下文
     * @param fileName 文件名称
     * @return 返回SolidColor实例
     */
    @FacadeApi
    Map<String, Integer> compile(Context ctx, String fileName);

    /**
     * 判断是否是 SolidColor文件
     *
     * @param ctx      上下文
     * @param fileName 文件路径
     * @return boolean
     */
    boolean isSolidColor(Context ctx, String fileName);

}
