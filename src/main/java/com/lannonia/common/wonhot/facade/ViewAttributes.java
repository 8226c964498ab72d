package com.lannonia.common.wonhot.facade;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import java.util.Map;

/**
 * 将view原始属性（layout）转成map的模式方便计算属性
 */
@FacadeApi
public interface ViewAttributes {

    /**
     * 获取view的属性列表
     *
     * @param v view
     * @return Map<String, String>
     */
    Map<String, String> getAttributes(@NonNull View v);

    /**
     * view是否包含对应的属性
     *
     * @param v    view
     * @param attr 属性值
     * @return false标识不包含
     */
    boolean hasAttribute(@NonNull View v, @NonNull String attr);

    /**
     * 获取view的属性
     *
     * @param v    view
     * @param attr 属性key
     * @return String
     */
    String getAttribute(@NonNull View v, @NonNull String attr);

    /**
     * 获取布尔类型的属性
     *
     * @param v    view
     * @param attr 属性key
     * @param df   default value
     * @return boolean
     */
    boolean getBooleanAttribute(@NonNull View v, @NonNull String attr, boolean df);

    /**
     * 获取long格式的属性
     *
     * @param v    view
     * @param attr 属性
     * @param df   默认值
     * @return long
     */
    long getLongAttribute(@NonNull View v, @NonNull String attr, long df);

    /**
     * 获取int属性
     *
     * @param v    view
     * @param attr 属性
     * @param df   默认值
     * @return int
     */
    int getIntegerAttribute(@NonNull View v, @NonNull String attr, int df);

    /**
     * 获取double属性
     *
     * @param v    view
     * @param attr 属性key
     * @param df   默认值
     * @return double
     */
    double getDoubleAttribute(@NonNull View v, @NonNull String attr, double df);

    /**
     * 获取float类型属性
     *
     * @param v    view
     * @param attr 属性
     * @param df   默认值
     * @return float
     */
    float getFloatAttribute(@NonNull View v, @NonNull String attr, float df);

    /**
     * 获取尺寸，若尺寸返回为负数则返回0;
     *
     * @param v    view
     * @param attr dimen attribute
     * @param df   默认值
     * @return 0或者正整数
     */
    int getDimenIntegerAttribute(@NonNull View v, @NonNull String attr, int df);

    /**
     * 获取color属性；可以是color或者palette色值
     *
     * @param v    view
     * @param attr 属性key
     * @param df   默认值
     * @return int
     */
    int getColorAttribute(@NonNull View v, @NonNull String attr, int df);

    /**
     * 获取尺寸，若尺寸返回为负数则返回0;
     *
     * @param v    view
     * @param attr dimen attribute
     * @param df   默认值
     * @return 0或者正整数
     */
    float getDimenFloatAttribute(@NonNull View v, @NonNull String attr, float df);

    /**
     * 获取view的属性
     *
     * @param map  Map<String, String>
     * @param attr 属性key
     * @param df   默认值
     * @return 为空表示不包含该属性
     */
    String getAttribute(@NonNull Map<String, String> map, @NonNull String attr, @NonNull String df);

    /**
     * 获取布尔类型的属性
     *
     * @param map  属性列表
     * @param attr 属性key
     * @param df   default value
     * @return boolean
     */
    boolean getBooleanAttribute(@NonNull Map<String, String> map, @NonNull String attr, boolean df);

    /**
     * 获取long格式的属性
     * @param map 属性
     * @param attr 属性值
     * @param df 默认值
     * @return long
     */
    long getLongAttribute(@NonNull Map<String, String> map, @NonNull String attr, long df);

    /**
     * 获取int属性
     *
     * @param map  map
     * @param attr 属性
     * @param df   默认值
     * @return int
     */
    int getIntegerAttribute(@NonNull Map<String, String> map, @NonNull String attr, int df);

    /**
     * 获取double属性
     *
     * @param map  Map<String, String>
     * @param attr 属性key
     * @param df   默认值
     * @return double
     */
    double getDoubleAttribute(@NonNull Map<String, String> map, @NonNull String attr, double df);

    /**
     * 获取float类型属性
     *
     * @param map  Map<String, String> 属性列表
     * @param attr 属性Key
     * @param df   默认值
     * @return float
     */
    float getFloatAttribute(@NonNull Map<String, String> map, @NonNull String attr, float df);

    /**
     * 获取尺寸，若尺寸返回为负数则返回0;
     *
     * @param context 上下文
     * @param map  Map<String, String> 属性列表
     * @param attr dimen attribute
     * @param df   默认值
     * @return 0或者正整数
     */
    int getDimenIntegerAttribute(@NonNull Context context, @NonNull Map<String, String> map, @NonNull String attr, int df);

    /**
     * 获取color属性；可以是color或者palette色值
     * @param context 上下文
     * @param map  Map<String, String> 属性列表
     * @param attr 属性key
     * @param df   默认值
     * @return int
     */
    int getColorAttribute(@NonNull Context context, @NonNull Map<String, String> map, @NonNull String attr, int df);

    /**
     * 获取尺寸，若尺寸返回为负数则返回0;
     *
     * @param context 上下文
     * @param map  Map<String, String> 属性列表
     * @param attr dimen attribute
     * @param df   默认值
     * @return 0或者正整数
     */
    float getDimenFloatAttribute(@NonNull Context context, @NonNull Map<String, String> map, @NonNull String attr, float df);


    /**
     * 获取delegateAttributeName属性
     * @param v view
     * @return 行为代理对象
     */
    Object getEventDelegateObject(@NonNull View v);

}
