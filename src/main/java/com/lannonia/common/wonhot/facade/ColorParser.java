package com.lannonia.common.wonhot.facade;

import android.content.Context;
import android.content.res.ColorStateList;

import com.lannonia.common.wonhot.facade.filter.ParseColorFilter;
import com.solvovan.AndroidSkinProtocol;

/**
 * Parses color attribute text into ints, ColorStateLists or arrays, and formats an int back into
 * text.
 */
@FacadeApi
public interface ColorParser {

    /**
     * Recognised prefixes: app color, framework color, a literal hex value after "#", a palette
     * entry and a skin-library color.
     */
    String COLOR = "@color/";
    String ANDROID_COLOR = "@android:color/";
    String COLOR_PREFIX = "#";
    String PALETTE = "@palette/";
    String SKIN_COLOR = "@skin:color/";

    /**
     * 是否为色值类型
     *
     * @param attr 属性
     * @return true 为色值类型
     */
    @FacadeApi
    boolean isColorAttribute(String attr);

    /**
     * 是否为非状态机类型
     *
     * @param attr 属性
     * @return true 为非状态机类型
     */
    @FacadeApi
    boolean isStatelessColorAttribute(String attr);

    /**
     * 解析颜色
     *
     * @param ctx  上下文
     * @param attr 属性
     * @return 返回色值
     */
    @FacadeApi
    int parseColor(Context ctx, String attr);

    /**
     * 解析colorStateList颜色；若resColor为null则使用本地的ColorStateList
     *
     * @param ctx      上下文
     * @param attr     属性
     * @param resColor resColor
     * @return ColorStateList
     */
    @FacadeApi
    ColorStateList parseColor(Context ctx, String attr, AndroidSkinProtocol.Skin resColor);

    /**
     * 将颜色值转成成字符串
     *
     * @param color 色值
     * @return 字符串
     */
    @FacadeApi
    String parseColor(int color);

    /**
     * 解析颜色列表；以逗号分隔
     *
     * @param ctx  上下文
     * @param attr 属性
     * @return int[]
     */
    @FacadeApi
    int[] parseColors(Context ctx, String attr);

    /**
     * 是否为皮肤库的色值属性
     *
     * @param ctx      上下文
     * @param attr     属性
     * @param provider 指定的provider
     * @return true is
     */
    @FacadeApi
    boolean isSkinColor(Context ctx, String attr, ResourceFile provider);

    /**
     * 获取skin color在对应的values/skin_color.xml中的key
     *
     * @param attr 属性
     * @return String
     */
    @FacadeApi
    String getSkinColorValue(String attr);

    /**
     * 是否是调色板颜色
     *
     * @param ctx  上下文
     * @param attr 属性
     * @return false 表示不是
     */
    @FacadeApi
    boolean isPaletteColor(Context ctx, String attr);

    /**
     * 添加颜色过滤器,目的是为了处理一些复杂的色值转换<br/>
     * 例如处理一些复杂的颜色
     * @param parseColorFilter 指定颜色折算规则
     */
    @FacadeApi
    void addParseColorFilter(ParseColorFilter parseColorFilter);

    /**
     * 转成调色板颜色
     *
     * @param attr 属性
     * @return String
     */
    @FacadeApi
    String replaceToPaletteColor(String attr);

    /**
     * 转为skin color
     *
     * @param attr 属性
     * @return String
     */
    @FacadeApi
    String replaceToSkinColor(String attr);


}
