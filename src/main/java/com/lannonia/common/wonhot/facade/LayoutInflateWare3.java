package com.lannonia.common.wonhot.facade;

import com.solvovan.AndroidLayoutProtocol;

import java.util.Map;

/**
 * Like LayoutInflateWare2, but the ViewInflater is also passed so the implementer can compute an
 * index.
 */
@FacadeApi
public interface LayoutInflateWare3 {

    /**
     * 设置属性
     *
     * @param attrMap 属性
     * @param layout  标签内容
     * @param viewInflater viewInflater; 用于计算index
     */
    @FacadeApi
    void setUnresolvedAttribute(Map<String, String> attrMap, AndroidLayoutProtocol.Layout layout,
                                ViewInflater viewInflater);

    /**
     * 解析layout完毕
     *
     * @param layout layout
     */
    @FacadeApi
    void finishInflateFromLayout(AndroidLayoutProtocol.Layout layout);

}
