package com.lannonia.common.wonhot.facade;

import android.support.annotation.NonNull;

/**
 * Returns a boxed Integer, so a missing name can be reported as null.
 */
@FacadeApi
public interface PaletteProvider {

    /**
     * 获取调色板颜色
     *
     * @param name 名称
     * @return 颜色值
     */
    @FacadeApi
    Integer getPaletteColor(@NonNull String name);

}
