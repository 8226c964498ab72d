package com.lannonia.common.wonhot.facade;

import com.solvovan.AndroidLayoutProtocol;

import java.util.Map;

/**
 * Variant that receives all unresolved attributes as one map instead of one key at a time.
 */
@FacadeApi
public interface LayoutInflateWare2 {

    /**
     * 设置属性
     *
     * @param attrMap 属性
     * @param layout  标签内容
     */
    @FacadeApi
    void setUnresolvedAttribute(Map<String, String> attrMap, AndroidLayoutProtocol.Layout layout);

    /**
     * 解析layout完毕
     *
     * @param layout layout
     */
    @FacadeApi
    void finishInflateFromLayout(AndroidLayoutProtocol.Layout layout);

}
