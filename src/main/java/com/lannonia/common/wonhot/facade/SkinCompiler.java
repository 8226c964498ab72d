package com.lannonia.common.wonhot.facade;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solvovan.AndroidSkinProtocol;

/**
 * compile may return null. isSkin tells whether a file holds a skin.
 */
@FacadeApi
public interface SkinCompiler {

    /**
     * 返回skin标签实体
     * @param ctx 上下文
     * @param fileName 文件名称
     * @return 返回skin实例
     */
    @Nullable
    @FacadeApi
    AndroidSkinProtocol.Skin compile(@NonNull Context ctx, @NonNull String fileName);

    /**
     * 判断是否是皮肤文件
     *
     * @param ctx      上下文
     * @param fileName 文件路径
     * @return boolean
     */
    boolean isSkin(Context ctx, String fileName);

}
