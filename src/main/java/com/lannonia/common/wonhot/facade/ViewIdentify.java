package com.lannonia.common.wonhot.facade;

import android.support.annotation.NonNull;
import android.view.View;

import com.lannonia.common.wonhot.factory.IdentifyHelperFactory;

/**
 * view的唯一标识 <br/>
 * 通过name标识查找view，name存储在view的tag中
 */
@FacadeApi
public interface ViewIdentify {

    /**
     * Tag key under which view names are stored. As an interface constant, it is generated once
     * and stays fixed from then on.
     */
    @FacadeApi
    int VIEW_NAME_TAG_ID = IdentifyHelperFactory.create().generateIdentifier();

    /**
     * 获取view的viewIdentify属性指定的名称；存在在view的tag中
     *
     * @param view view
     * @return string，或者null
     */
    @FacadeApi
    String getViewName(@NonNull View view);

    /**
     * 区域性界面搜索
     * 即只搜索parent的后代中是否有对应的name标识，若找到则返回；否则返回null；<br/>
     * 如果要从根节点搜索，那么可以用globalFindViewByName
     * <br />
     *
     * @param view     parent view
     * @param viewName 标识
     * @return View
     */
    @FacadeApi
    <T extends View> T findViewByName(@NonNull View view, @NonNull String viewName);

    /**
     * Searches everything below root, unlike findViewByName, which looks only among the
     * descendants of the given parent.
     */
    @FacadeApi
    <T extends View> T globalFindViewByName(@NonNull View root, @NonNull String viewName);

    /**
     * 设置对应View的唯一ViewIdentify属性；存储在tag中
     *
     * @param view      view
     * @param name name
     */
    @FacadeApi
    void setViewName(@NonNull View view, @NonNull String name);

    /**
     * 将view的name转为view的id
     *
     * @return int
     */
    @FacadeApi
    int nameToId(@NonNull View view, @NonNull String name);

    /***
     *  在当前布局上搜索第一个对应的view
     * @param parent 查找的起始
     * @param type   类型
     * @param <T>    泛型
     * @return    返回
     */
    <T> T findViewByType(@NonNull View parent, Class<T> type);

}
