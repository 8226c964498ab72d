/*
 * Mutable chain state: the input string value, the resolved int color and an Android Context.
 */
package com.lannonia.common.wonhot.facade.filter;

import android.content.Context;

import com.lannonia.common.wonhot.facade.FacadeApi;

@FacadeApi
public class ParseColorContext {

    @FacadeApi
    public String mValue;

    @FacadeApi
    public int mColor;

    @FacadeApi
    public Context mContext;

}
