package com.lannonia.common.wonhot.facade;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solvovan.AndroidLayoutProtocol;

@FacadeApi
public interface LayoutCompiler extends PreviewCompiler {

    /**
     * 指定android文件信息
     *
     * @param context 上下文
     * @param file    文件名称
     * @return 返回layout标签实例
     */
    @Nullable
    @FacadeApi
    AndroidLayoutProtocol.Layout compile(@NonNull Context context, @NonNull String file);

    /**
     * 判断是否是layout文件
     *
     * @param ctx  上下文
     * @param file 文件
     * @return boolean true表示属于layout文件
     */
    @FacadeApi
    boolean isLayoutFile(@NonNull Context ctx, @NonNull String file);

    /**
     * Takes the same arguments as compile and may return null.
     */
    @Nullable
    @FacadeApi
    AndroidLayoutProtocol.Layout getLayoutAttributes(@NonNull Context context, @NonNull String file);

}
