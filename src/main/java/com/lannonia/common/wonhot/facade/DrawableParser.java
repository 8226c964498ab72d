package com.lannonia.common.wonhot.facade;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.solvovan.AndroidSkinProtocol;

/**
 * Parses drawable attributes from text, from a protocol Drawable or from any Object, optionally
 * with a skin.
 */
@FacadeApi
public interface DrawableParser {

    /**
     * Recognised prefixes: app drawable, mipmap, framework drawable and skin-library drawable.
     * Each ends in "/" before the resource name.
     */
    String DRAWABLE = "@drawable/";
    String MIPMAP = "@mipmap/";
    String ANDROID_DRAWABLE = "@android:drawable/";
    String SKIN_DRAWABLE = "@skin:drawable/";

    /**
     * 是否为drawable类型
     * @param attr 属性
     * @return true，false
     */
    @FacadeApi
    boolean isDrawableAttribute(String attr);

    /**
     * 解析drawable
     * @param ctx 上下文
     * @param drawable drawable实例
     * @return Drawable
     */
    @FacadeApi
    Drawable parseDrawable(Context ctx, AndroidSkinProtocol.Drawable drawable);

    /**
     * 解析drawable
     * @param ctx 上下文
     * @param attr 属性
     * @return Drawable
     */
    @FacadeApi
    Drawable parseDrawable(Context ctx, Object attr);

    /**
     * 解析drawable
     * @param ctx 上下文
     * @param attr 属性
     * @param resDrawable 资源
     * @return Drawable
     */
    @FacadeApi
    Drawable parseDrawable(Context ctx, String attr, AndroidSkinProtocol.Skin resDrawable);

    /**
     * 是否为皮肤库的图片属性
     *
     * @param attr 属性
     * @return boolean
     */
    @FacadeApi
    boolean isSkinDrawable(String attr);

    /**
     * 是否为皮肤库的图片属性；同时判断是否存在对应的资源key
     *
     * @param ctx 上下文
     * @param attr 属性
     * @param provider 指定的provider
     * @return boolean
     */
    @FacadeApi
    boolean isSkinDrawable(Context ctx, String attr, ResourceFile provider);

    /**
     * 获取skin drawable在对应的values/skin_drawable.xml中的key
     *
     * @param attr 属性
     * @return String
     */
    @FacadeApi
    String getSkinDrawableValue(String attr);

    /**
     * 是否为系统drawable
     * @param attr 属性
     * @return boolean
     */
    boolean isAndroidDrawable(String attr);

    /**
     * 转为skin drawable
     *
     * @param attr 属性
     * @return String
     */
    @FacadeApi
    String replaceToSkinDrawable(String attr);


}
