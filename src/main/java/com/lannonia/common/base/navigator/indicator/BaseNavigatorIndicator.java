/*
 * Abstract base for navigator indicators that stores the host and the list of item positions it is
 * given. It gives the page-change callbacks empty bodies so subclasses override only the ones they
 * need. invalidate forwards a redraw request to the host and does nothing until setNavigatorHost
 * has supplied one.
 */
package com.lannonia.common.base.navigator.indicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.common.base.navigator.PositionData;
import com.lannonia.common.base.navigator.facade.NavigatorHost;
import com.lannonia.common.base.navigator.facade.NavigatorIndicator;
import com.lannonia.common.base.utils.ViewCompatUtils;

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
        // The list is kept by reference, so later changes the caller makes to it are seen by
        // subclasses.
        mPositionDataList = dataList;
    }

    /**
     * 坐标映射到自身
     */
    public float getDescendantCoordRelativeToSelf(ViewGroup self, View descendant, int[] coords) {
        return ViewCompatUtils.getDescendantCoordRelativeToParent(self, descendant, coords);
    }

    protected void invalidate() {
        // A redraw requested before the host is attached is dropped.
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
