/*
 * A navigator item that forwards its selection and scroll callbacks to an icon child and a label
 * child. finishInflateFromLayout picks those children after inflation: an ImageView child and a
 * TextView child that also implement NavigatorItem, with the last match of each kind winning. Each
 * callback runs on this item and then on whichever children were found. The children stay null and
 * are skipped until inflation has finished.
 */
package com.lannonia.common.base.navigator.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.common.base.navigator.facade.NavigatorItem;
import com.solvovan.AndroidLayoutProtocol;

/**
 * 包含icon和标题的ItemView
 */
public class IconNavigatorItem extends BaseNavigatorItem {

    /**
     * Set only in finishInflateFromLayout, so callbacks that arrive earlier reach only this item.
     */
    private NavigatorItem iconItem;
    private NavigatorItem labelItem;

    public IconNavigatorItem(Context context) {
        super(context);
    }

    public IconNavigatorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconNavigatorItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onItemSelected(int index, int total) {
        super.onItemSelected(index, total);
        if (iconItem != null) {
            iconItem.onItemSelected(index, total);
        }
        if (labelItem != null) {
            labelItem.onItemSelected(index, total);
        }
    }

    @Override
    public void onItemDeselected(final int index, final int total) {
        // The selected check runs before super.onItemDeselected, so children are notified only
        // when this item was selected at the time of the call.
        if (isItemSelected()) {
            if (iconItem != null) {
                iconItem.onItemDeselected(index, total);
            }
            if (labelItem != null) {
                labelItem.onItemDeselected(index, total);
            }
        }
        super.onItemDeselected(index, total);
    }

    @Override
    public void onItemLeave(int index, int total, float leavePercent, boolean leftToRight) {
        super.onItemLeave(index, total, leavePercent, leftToRight);
        if (iconItem != null) {
            iconItem.onItemLeave(index, total, leavePercent, leftToRight);
        }
        if (labelItem != null) {
            labelItem.onItemLeave(index, total, leavePercent, leftToRight);
        }
    }

    @Override
    public void onItemEnter(int index, int total, float enterPercent, boolean leftToRight) {
        super.onItemEnter(index, total, enterPercent, leftToRight);
        if (iconItem != null) {
            iconItem.onItemEnter(index, total, enterPercent, leftToRight);
        }
        if (labelItem != null) {
            labelItem.onItemEnter(index, total, enterPercent, leftToRight);
        }
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }


    @Override
    public void finishInflateFromLayout(AndroidLayoutProtocol.Layout protocol) {
        super.finishInflateFromLayout(protocol);
        int count = getChildCount();
        for (int i = 0; i != count; ++i) {
            View v = getChildAt(i);
            // A child must be both an ImageView or TextView and a NavigatorItem to be picked up;
            // any other child is ignored.
            if (v instanceof ImageView) {
                if (v instanceof NavigatorItem) {
                    iconItem = (NavigatorItem) v;
                    // If this item is already selected, a newly found child is put into the
                    // selected state right away, with 0 passed for index and total.
                    if (isItemSelected()) {
                        iconItem.onItemSelected(0, 0);
                    }
                }
            } else if (v instanceof TextView) {
                if (v instanceof NavigatorItem) {
                    labelItem = (NavigatorItem) v;
                    if (isItemSelected()) {
                        labelItem.onItemSelected(0, 0);
                    }
                }
            }
        }
    }
}
