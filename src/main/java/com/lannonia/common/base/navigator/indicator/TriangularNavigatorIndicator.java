/*
 * Draws a full-width bar along the bottom of the navigator host, with a triangle that slides along
 * it to mark the current item. onPageScrolled computes the triangle's horizontal center from the
 * centers of the current and next item and asks the host to redraw. onDrawIndicator then paints
 * the bar and triangle from that center and the style fields. update reads those fields from a
 * string map, and the setters change them directly without requesting a redraw. setNavigatorHost
 * must run before drawing, because it creates the paint.
 */
package com.lannonia.common.base.navigator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.lannonia.common.base.annotation.BaseApi;
import com.lannonia.common.base.navigator.PositionData;
import com.lannonia.common.base.navigator.facade.NavigatorHost;
import com.lannonia.common.base.navigator.utils.Utils;
import com.lannonia.common.base.utils.StringUtils;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;

import java.util.Map;

/**
 * 三角形指示器
 */
@BaseApi
public class TriangularNavigatorIndicator extends BaseNavigatorIndicator {
    /**
     * Created once in init, so it stays null until setNavigatorHost has run.
     */
    private Paint mPaint;
    /**
     * Reused for every draw and reset before each triangle is built, so no path object is
     * allocated per frame.
     */
    private Path mPath = new Path();
    private int lineHeight;
    private int lineColor;
    private int triangleHeight;
    private int triangleWidth;
    private Interpolator startInterpolator = new LinearInterpolator();
    /**
     * Horizontal center of the triangle in host pixels, written by onPageScrolled and read by
     * onDrawIndicator; it stays 0 until the first scroll callback.
     */
    private float centerX;
    /**
     * When true the triangle points down with the bar above it; when false it points up from a bar
     * at the bottom edge.
     */
    private boolean reverse;
    /**
     * Distance in pixels by which both the bar and the triangle are lifted above the host's bottom
     * edge.
     */
    private float yOffset;

    private void init(Context context) {
        // The null check keeps the existing paint when a host is attached again.
        if (mPaint != null)
            return;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no positions there is nothing to follow, so centerX is left unchanged and no redraw
        // is requested.
        if (mPositionDataList == null || mPositionDataList.isEmpty())
            return;

        // 计算锚点位置
        PositionData current = Utils.getImitativePositionData(mPositionDataList, position);
        PositionData next = Utils.getImitativePositionData(mPositionDataList, position + 1);
        float leftX = current.mLeft + (current.mRight - current.mLeft) / 2;
        float rightX = next.mLeft + (next.mRight - next.mLeft) / 2;
        // Example with the linear default: current spans 0..100 so leftX is 50, next spans
        // 100..200 so rightX is 150, and positionOffset 0.5 gives centerX 100.
        centerX = leftX + (rightX - leftX) * startInterpolator.getInterpolation(positionOffset);

        mNavigatorHost.invalidate();
    }

    @Override
    public void setNavigatorHost(Context context, NavigatorHost navigatorHost) {
        super.setNavigatorHost(context, navigatorHost);
        init(context);
    }

    @Override
    public void onDrawIndicator(Canvas canvas) {
        // Bar and triangle share one colour and fill style, so a single paint serves both shapes.
        mPaint.setColor(lineColor);
        // 画线
        if (reverse) {
            // Reverse case: the bar's top edge sits at the triangle's base, so with host height
            // 100, yOffset 0, triangleHeight 8 and lineHeight 3 the bar spans y 92..95.
            canvas.drawRect(0, mNavigatorHost.getHeight() - yOffset - triangleHeight, mNavigatorHost.getWidth(), mNavigatorHost.getHeight() - yOffset - triangleHeight + lineHeight, mPaint);
        } else {
            // Normal case: the bar hugs the bottom, for example y 97..100 for height 100,
            // lineHeight 3 and yOffset 0.
            canvas.drawRect(0, mNavigatorHost.getHeight() - lineHeight - yOffset, mNavigatorHost.getWidth(), mNavigatorHost.getHeight() - yOffset, mPaint);
        }
        // 画三角形
        mPath.reset();
        if (reverse) {
            // triangleWidth / 2 is integer division, so an odd width such as 15 gives half-widths
            // of 7 and the triangle comes out one pixel narrower.
            mPath.moveTo(centerX - triangleWidth / 2, mNavigatorHost.getHeight() - yOffset - triangleHeight);
            mPath.lineTo(centerX, mNavigatorHost.getHeight() - yOffset);
            mPath.lineTo(centerX + triangleWidth / 2, mNavigatorHost.getHeight() - yOffset - triangleHeight);
        } else {
            // Base on the bottom line and apex triangleHeight above it, for example base at y 100
            // and apex at y 92.
            mPath.moveTo(centerX - triangleWidth / 2, mNavigatorHost.getHeight() - yOffset);
            mPath.lineTo(centerX, mNavigatorHost.getHeight() - triangleHeight - yOffset);
            mPath.lineTo(centerX + triangleWidth / 2, mNavigatorHost.getHeight() - yOffset);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Each missing or empty key resets its field to a default (black, 3dp, 8dp, 14dp, 0), except
     * indicatorReverse, which keeps its previous value. invalidate runs only if at least one key
     * was present.
     */
    @Override
    public void update(Context context, Map<String, String> styles) {
        boolean updated = false;

        String indicatorColor = styles.get("indicatorColor");
        if (!TextUtils.isEmpty(indicatorColor)) {
            lineColor = ColorParserFactory.create().parseColor(context, indicatorColor);
            updated = true;
        } else {
            lineColor = Color.BLACK;
        }

        String indicatorLineHeight = styles.get("indicatorLineHeight");
        if (!TextUtils.isEmpty(indicatorLineHeight)) {
            lineHeight = DimensionParserFactory.create().parseInt(context, indicatorLineHeight);
            updated = true;
        } else {
            lineHeight = Utils.dip2px(context, 3.0);
        }

        String indicatorTriangleHeight = styles.get("indicatorTriangleHeight");
        if (!TextUtils.isEmpty(indicatorTriangleHeight)) {
            triangleHeight = DimensionParserFactory.create().parseInt(context, indicatorTriangleHeight);
            updated = true;
        } else {
            triangleHeight = Utils.dip2px(context, 8.0);
        }

        String indicatorTriangleWidth = styles.get("indicatorTriangleWidth");
        if (!TextUtils.isEmpty(indicatorTriangleWidth)) {
            triangleWidth = DimensionParserFactory.create().parseInt(context, indicatorTriangleWidth);
            updated = true;
        } else {
            triangleWidth = Utils.dip2px(context, 14.0);
        }

        String indicatorYOffset = styles.get("indicatorYOffset");
        if (!TextUtils.isEmpty(indicatorYOffset)) {
            yOffset = DimensionParserFactory.create().parseInt(context, indicatorYOffset);
            updated = true;
        } else {
            yOffset = Utils.dip2px(context, 0.0);
        }

        String indicatorReverse = styles.get("indicatorReverse");
        if (!TextUtils.isEmpty(indicatorReverse)) {
            reverse = StringUtils.formatBoolean(indicatorReverse,false);
            updated = true;
        }

        if (updated) {
            invalidate();
        }
    }

    public int getLineHeight() {
        return lineHeight;
    }

    /**
     * Like the other setters, this only stores the value; the next draw picks it up, but no redraw
     * is requested here.
     */
    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getTriangleHeight() {
        return triangleHeight;
    }

    public void setTriangleHeight(int triangleHeight) {
        this.triangleHeight = triangleHeight;
    }

    public int getTriangleWidth() {
        return triangleWidth;
    }

    public void setTriangleWidth(int triangleWidth) {
        this.triangleWidth = triangleWidth;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    /**
     * A null interpolator is replaced by a linear one, so onPageScrolled can always call
     * getInterpolation.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float offset) {
        this.yOffset = offset;
    }
}
