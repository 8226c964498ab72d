package com.lannonia.common.layoutmanager.banner;

import android.support.annotation.Keep;

/**
 *
 * 提供Banner的位置
 * 
 */

@Keep
public interface BannerPosition {

    /**
     * 获取Banner当前位置
     *
     * @return
     */
    int getCurrentPosition();

    /**
     * 设置Banner当前位置
     *
     * @param position
     */
    void setCurrentPosition(int position);

    /**
     * 获取Adapter真实的数据数量
     *
     * @return
     */
    int getItemRealCount();
}
