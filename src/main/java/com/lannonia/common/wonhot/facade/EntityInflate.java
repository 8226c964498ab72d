package com.lannonia.common.wonhot.facade;

import android.content.Context;

import com.solvovan.AndroidLayoutProtocol;

/**
 * Fills a protocol Entity; nothing is returned.
 */
@FacadeApi
public interface EntityInflate {
    /**
     * 填充对应的实体
     * @param ctx 上下文
     * @param entity 实体
     */
    @FacadeApi
    void inflate(Context ctx, AndroidLayoutProtocol.Entity entity);
}
