package com.lannonia.common.base.navigator.indicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lannonia.common.base.navigator.PositionData;
import com.lannonia.common.base.navigator.facade.NavigatorHost;
import com.lannonia.common.base.navigator.facade.NavigatorIndicator;

import java.util.List;

public abstract class BaseNavigatorIndicator implements NavigatorIndicator {

    protected NavigatorHost mNavigatorHost;
    protected List<PositionData> mPositionDataList;

    @Override
    public void setNavigatorHost(Context context, NavigatorHost navigatorHost) {
        this.mNavigatorHost = navigatorHost;
    }

    @Override
    public void onPositionDataProvided(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    /**
     * 坐标映射到自身
     */
    public float getDescendantCoordRelativeToSelf(ViewGroup self, View descendant, int[] coords) {
        float[] point = new float[2];
        point[0] = coords[0];
        point[1] = coords[1];

        descendant.getMatrix().mapPoints(point);

        float scale = 1f * descendant.getScaleX();
        point[0] += descendant.getLeft();
        point[1] += descendant.getTop();

        ViewParent parent = descendant.getParent();

        while (parent instanceof View && parent != self) {
            View parentView = (View) parent;
            parentView.getMatrix().mapPoints(point);
            scale *= parentView.getScaleX();
            point[0] += parentView.getLeft() - parentView.getScrollX();
            point[1] += parentView.getTop() - parentView.getScrollY();
            parent = parentView.getParent();
        }

        coords[0] = Math.round(point[0]);
        coords[1] = Math.round(point[1]);
        return scale;
    }

    /**
     * Does nothing until a host is set.
     */
    protected void invalidate() {
        if (mNavigatorHost != null) {
            mNavigatorHost.invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

}
