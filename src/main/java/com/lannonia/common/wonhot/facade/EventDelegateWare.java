package com.lannonia.common.wonhot.facade;

/**
 * Getter and setter pair for the delegate object that a view carries for its behavior events.
 */
@FacadeApi
public interface EventDelegateWare {

    /**
     * 在view被添加了ware之后就可以用到对应属性的管理；会被赋予view的关联对象中
     * 从而作用到behavior元素的事件信息，例如：@event/click，@event/toggle
     * @param delegate 代理对象
     */
    @FacadeApi
    void setDelegate(Object delegate);

    /**
     * 获取关联对象
     *
     * @return Object
     */
    @FacadeApi
    Object getDelegate();

}
