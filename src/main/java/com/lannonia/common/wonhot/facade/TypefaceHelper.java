package com.lannonia.common.wonhot.facade;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Returns a Typeface for the font found at fontPath.
 */
@FacadeApi
public interface TypefaceHelper {

    /**
     * 返回字体
     * @param ctx 上下文
     * @param fontPath 字体路径
     * @return Typeface
     */
    @FacadeApi
    Typeface get(Context ctx, String fontPath);

}
