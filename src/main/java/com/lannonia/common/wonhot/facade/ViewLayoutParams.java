/*
 * Single-method contract for giving a view default layout params for a parent ViewGroup.
 */
package com.lannonia.common.wonhot.facade;

import android.view.View;
import android.view.ViewGroup;

/**
 * 视图的LayoutParams生成器。
 */
@FacadeApi
public interface ViewLayoutParams {

    @FacadeApi
    void setDefaultLayoutParams(ViewGroup parent, View view);

}
