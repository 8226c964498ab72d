package com.lannonia.common.base.navigator.facade;

import android.content.Context;
import android.graphics.Canvas;

import com.lannonia.common.base.navigator.PositionData;

import java.util.List;
import java.util.Map;

/**
 * Drawn by the navigator under its items; created from the {@code indicator} attribute.
 */
public interface NavigatorIndicator {

    void setNavigatorHost(Context context, NavigatorHost navigatorHost);

    /**
     * Applies the navigator's layout attributes.
     */
    void update(Context context, Map<String, String> attributes);

    /**
     * The item bounds, relative to the host, after each layout.
     */
    void onPositionDataProvided(List<PositionData> dataList);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onDrawIndicator(Canvas canvas);
}
