package com.lannonia.common.wonhot.facade;

import android.view.View;

/**
 * Return true from inflateLayoutParams to claim a key. inflateLayoutParamsFinished follows once
 * the view is parsed.
 */
@FacadeApi
public interface LayoutParamsInflater {

    /**
     * 填充属性
     *
     * @param key  属性key
     * @param value 属性值
     * @param projectLayout 对应的view
     * @return boolean；true表示处理了，false表示没有处理
     */
    @FacadeApi
    boolean inflateLayoutParams(String key, String value, View projectLayout);

    /**
     * 表示view解析完毕,这时候可以将view中未解析或者shortcut标签添加到view中,
     * 重新定义view的存储数据结构于view的关联对象中；用于找个view的辅助操作；例如操作对应id的view
     *
     * @param show 界面实体
     */
    void inflateLayoutParamsFinished(View show);

}
