package com.lannonia.common.base.navigator.utils;

import android.content.Context;

import com.lannonia.common.base.navigator.PositionData;

import java.util.List;

public final class Utils {

    private Utils() {
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * The item at index; outside the list, an item as wide as the nearest end item, placed as many
     * widths beyond it, so that indicators can move past either end.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        PositionData end = positionDataList.get(index < 0 ? 0 : positionDataList.size() - 1);
        int offset = (index < 0 ? index : index - positionDataList.size() + 1) * (end.mRight - end.mLeft);
        PositionData data = new PositionData();
        data.mLeft = end.mLeft + offset;
        data.mTop = end.mTop;
        data.mRight = end.mRight + offset;
        data.mBottom = end.mBottom;
        data.mContentLeft = end.mContentLeft + offset;
        data.mContentTop = end.mContentTop;
        data.mContentRight = end.mContentRight + offset;
        data.mContentBottom = end.mContentBottom;
        return data;
    }
}
