package com.lannonia.common.wonhot.facade;

import com.solvovan.AndroidLayoutProtocol;

/**
 * For views that take layout callbacks: unrecognised attributes arrive one key at a time, and
 * finishInflateFromLayout is called after the layout tag is parsed.
 */
@FacadeApi
public interface LayoutInflateWare {

    /**
     * layout标签解析完成标识
     *
     * @param layout layout的实体内容；不会为空
     */
    @FacadeApi
    void finishInflateFromLayout(AndroidLayoutProtocol.Layout layout);

    /**
     * 设置自定义属性；一般结合 ViewAttributeUpdateWare属性一起使用
     * 可以把无法识别的属性存储到view的关联对象中
     *
     * @param key    属性key
     * @param value  属性值
     * @param layout 上下文
     * @return boolean；true表示处理了，false表示没有处理
     */
    @FacadeApi
    boolean setUnresolvedAttribute(String key, String value, AndroidLayoutProtocol.Layout layout);

}
