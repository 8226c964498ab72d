/*
 * Declares access to a palette color filter and a setter for the PaletteProvider that supplies
 * named palette colors.
 */
package com.lannonia.common.wonhot.facade;

import android.support.annotation.NonNull;

import com.lannonia.common.wonhot.facade.filter.ParseColorFilter;

@FacadeApi
public interface PaletteFilter {

    /**
     * 获取Palette属性过滤器
     * @return ParseColorFilter
     */
    @FacadeApi
    ParseColorFilter getParseColorFilter();

    /**
     * Palette提供者
     * @param provider PaletteProvider
     */
    @FacadeApi
    void setPaletteProvider(@NonNull PaletteProvider provider);

}
