/*
 * Draws a filled rounded rectangle that wraps the content area of the current navigator item and
 * stretches toward the next one while scrolling. onPageScrolled builds indicatorRect from the
 * content bounds of the current and next item plus padding. Unless a radius was set explicitly, it
 * also derives the corner radius from the rect height. onDrawIndicator just paints that rect, and
 * update loads colour, padding and radius from a style map. setNavigatorHost must run first
 * because it creates the paint.
 */
package com.lannonia.common.base.navigator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.lannonia.common.base.annotation.BaseApi;
import com.lannonia.common.base.navigator.PositionData;
import com.lannonia.common.base.navigator.facade.NavigatorHost;
import com.lannonia.common.base.navigator.utils.Utils;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;

import java.util.Map;

/**
 * 包裹标题内容的圆角矩形指示器
 */
@BaseApi
public class WrapNavigatorIndicator extends BaseNavigatorIndicator {
    /**
     * Created in init, so it is null until setNavigatorHost, and getPaint returns null before then
     * too.
     */
    private Paint mPaint;
    private int verticalPadding;
    private int horizontalPadding;
    private int fillColor;
    private float roundRadius;
    /**
     * Set by setRoundRadius and the indicatorRadius attribute. While false, each scroll recomputes
     * the radius from the rect height.
     */
    private boolean customRadius;
    /**
     * Drives the right edge of the rect toward the next item.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    /**
     * Drives the left edge of the rect toward the next item.
     */
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Rebuilt in place on each scroll; it stays all zero until the first onPageScrolled, so
     * nothing visible is drawn before then.
     */
    private RectF indicatorRect = new RectF();

    private void init(Context context) {
        if (mPaint != null)
            return;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setNavigatorHost(Context context, NavigatorHost navigatorHost) {
        super.setNavigatorHost(context, navigatorHost);
        init(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty())
            return;

        // 计算锚点位置
        PositionData current = Utils.getImitativePositionData(mPositionDataList, position);
        PositionData next = Utils.getImitativePositionData(mPositionDataList, position + 1);
        // Example: contentLeft 30 for the current item and 130 for the next, horizontalPadding 10
        // and offset 0.5 linear give left 30 - 10 + 50 = 70. The right edge moves the same way
        // through its own interpolator, so the two edges can travel at different speeds.
        indicatorRect.left = current.mContentLeft - horizontalPadding + (next.mContentLeft - current.mContentLeft) * endInterpolator.getInterpolation(positionOffset);
        // Top and bottom come only from the current item, so the height does not blend between
        // items of different heights.
        indicatorRect.top = current.mContentTop - verticalPadding;
        indicatorRect.right = current.mContentRight + horizontalPadding + (next.mContentRight - current.mContentRight) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.bottom = current.mContentBottom + verticalPadding;

        if (!customRadius) {
            // Half the height gives fully rounded ends: content 20..40 with verticalPadding 6
            // gives a rect 14..46, height 32, radius 16.
            roundRadius = indicatorRect.height() / 2;
        }

        mNavigatorHost.invalidate();
    }

    @Override
    public void onDrawIndicator(Canvas canvas) {
        mPaint.setColor(fillColor);
        canvas.drawRoundRect(indicatorRect, roundRadius, roundRadius, mPaint);
    }

    /**
     * Colour and paddings fall back to black, 6dp and 10dp when their key is missing or empty. A
     * missing indicatorRadius leaves roundRadius and customRadius as they were, and nothing here
     * turns customRadius back off once it is true.
     */
    @Override
    public void update(Context context, Map<String, String> styles) {
        boolean updated = false;

        String indicatorColor = styles.get("indicatorColor");
        if (!TextUtils.isEmpty(indicatorColor)) {
            fillColor = ColorParserFactory.create().parseColor(context, indicatorColor);
            updated = true;
        } else {
            fillColor = Color.BLACK;
        }

        String indicatorVerticalPadding = styles.get("indicatorVerticalPadding");
        if (!TextUtils.isEmpty(indicatorVerticalPadding)) {
            verticalPadding = DimensionParserFactory.create().parseInt(context, indicatorVerticalPadding);
            updated = true;
        } else {
            verticalPadding = Utils.dip2px(context, 6.0);
        }

        String indicatorHorizontalPadding = styles.get("indicatorHorizontalPadding");
        if (!TextUtils.isEmpty(indicatorHorizontalPadding)) {
            horizontalPadding = DimensionParserFactory.create().parseInt(context, indicatorHorizontalPadding);
            updated = true;
        } else {
            horizontalPadding = Utils.dip2px(context, 10.0);
        }

        String indicatorRadius = styles.get("indicatorRadius");
        if (!TextUtils.isEmpty(indicatorRadius)) {
            roundRadius = DimensionParserFactory.create().parseInt(context, indicatorRadius);
            customRadius = true;
            updated = true;
        }

        if (updated) {
            invalidate();
        }
    }

    public Paint getPaint() {
        return mPaint;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    /**
     * Padding changes take effect at the next onPageScrolled, since the rect is only rebuilt
     * there.
     */
    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    /**
     * Sets customRadius, so later scrolls stop replacing this radius with half the rect height.
     */
    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        customRadius = true;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }
}
