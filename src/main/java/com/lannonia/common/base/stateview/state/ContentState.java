/*
 * Marks content state views, which the container attaches after clearing its target; subclasses
 * expose the view via getView.
 */
package com.lannonia.common.base.stateview.state;

import android.view.View;

/**
 * 内容显示时的StateView
 */
public abstract class ContentState<T> extends BaseState<T> {

    public ContentState(){

    }

    public ContentState(T t){
        init(t);
    }

    public abstract View getView();
}
