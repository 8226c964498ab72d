package com.lannonia.common.wonhot.facade;

import android.content.Context;

/**
 * Adds compiling a color file by name to the preview switch it inherits from PreviewCompiler.
 */
@FacadeApi
public interface ColorCompiler extends PreviewCompiler {

    /**
     * 指定android文件信息
     *
     * @param context 上下文
     * @param file    文件名称
     */
    @FacadeApi
    String compiler(Context context, String file);

}
