package com.lannonia.common.base.navigator;

import android.view.View;

/**
 * An item's bounds and its content's bounds, relative to the navigator host.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
    public View mView;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}
