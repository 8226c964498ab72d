/*
 * Draws a page indicator made of two filled circles joined by a pinched shape of two quadratic
 * Bézier curves, placed near the bottom edge of the navigator host. onPageScrolled turns the page
 * index and scroll offset into centre positions and radii for both circles. An accelerate and a
 * decelerate interpolator make one circle lead and the other trail. When a colour list is set, it
 * blends the paint colour between consecutive entries, then asks the host to redraw, and
 * onDrawIndicator paints from the stored values. setNavigatorHost has to run before scrolling or
 * drawing, because it supplies the host and creates the paint.
 */
package com.lannonia.common.base.navigator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.lannonia.common.base.annotation.BaseApi;
import com.lannonia.common.base.navigator.PositionData;
import com.lannonia.common.base.navigator.facade.NavigatorHost;
import com.lannonia.common.base.navigator.utils.ArgbEvaluatorHolder;
import com.lannonia.common.base.navigator.utils.Utils;
import com.lannonia.common.base.utils.StringUtils;
import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 贝赛尔曲线导航指示器
 */

@BaseApi
public class BezierNavigatorIndicator extends BaseNavigatorIndicator {

    /**
     * Created in init, and null until setNavigatorHost has been called.
     */
    private Paint mPaint;
    private Path mPath = new Path();
    /**
     * Colour cycle indexed by page; when null or empty, onPageScrolled leaves the paint colour as
     * it is.
     */
    private List<Integer> colors;
    private float xOffset;
    private float yOffset;
    private float maxCircleRadius;
    private float minCircleRadius;

    /**
     * Written by onPageScrolled and read when drawing; all four stay zero until the first scroll
     * callback.
     */
    private float leftCircleX;
    private float leftCircleRadius;
    private float rightCircleX;
    private float rightCircleRadius;

    private Interpolator startInterpolator = new AccelerateInterpolator();
    private Interpolator endInterpolator = new DecelerateInterpolator();


    private void init(Context context) {

        // Repeated setNavigatorHost calls keep the existing paint and its current colour.
        if (mPaint != null) {
            return;
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        if (colors == null) {
            mPaint.setColor(Color.BLACK);
        }

    }

    private void drawBezierPath(Canvas canvas) {
        mPath.reset();

        // Circle centres sit maxCircleRadius plus yOffset above the host's bottom edge; for
        // example, a height of 100 with yOffset 3 and a maximum radius of 7 gives y = 90.
        float y = mNavigatorHost.getHeight() - yOffset - maxCircleRadius;

        mPath.moveTo(leftCircleX, y);

        mPath.lineTo(leftCircleX, y - leftCircleRadius);

        //曲线1
        mPath.quadTo(leftCircleX + (rightCircleX - leftCircleX) / 2, y, rightCircleX, y - rightCircleRadius);
        // Drops from the top of the right circle to its bottom so the second curve can return
        // along the lower edge.
        mPath.lineTo(rightCircleX, y + rightCircleRadius);
        //曲线2
        mPath.quadTo(leftCircleX + (rightCircleX - leftCircleX) / 2, y, leftCircleX, y + leftCircleRadius);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setNavigatorHost(Context context, NavigatorHost navigatorHost) {
        super.setNavigatorHost(context, navigatorHost);
        init(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        if (colors != null && colors.size() > 0) {
            // Math.abs and the modulo wrap the page index into the list; with 3 colours, position
            // 4 uses index 1 and the next page uses index 2.
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            // Blends by the fraction scrolled, so an offset of 0 gives the current page's colour
            // and an offset near 1 gives the next page's colour.
            int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
            mPaint.setColor(color);
        }

        PositionData current = Utils.getImitativePositionData(mPositionDataList, position);
        PositionData next = Utils.getImitativePositionData(mPositionDataList, position + 1);

        // The shift binds looser than the minus, so this halves the width; left 40 and right 100
        // give a centre of 70.
        float leftX = current.mLeft + (current.mRight - current.mLeft >> 1);
        float rightX = next.mLeft + (next.mRight - next.mLeft >> 1);

        // With an offset of 0.5 and centres at 70 and 170, the accelerated rightCircleX is at 95
        // and the decelerated leftCircleX at 145; both are at 70 at offset 0 and at 170 at offset
        // 1.
        rightCircleX = leftX + (rightX - leftX) * startInterpolator.getInterpolation(positionOffset);
        leftCircleX = leftX + (rightX - leftX) * endInterpolator.getInterpolation(positionOffset);

        rightCircleX += xOffset;
        leftCircleX += xOffset;

        // rightCircleRadius shrinks from max to min while leftCircleRadius grows from min to max;
        // with max 7, min 4 and offset 0.5 both come to 4.75.
        rightCircleRadius = maxCircleRadius +
                (minCircleRadius - maxCircleRadius) * endInterpolator.getInterpolation(positionOffset);
        leftCircleRadius = minCircleRadius +
                (maxCircleRadius - minCircleRadius) * startInterpolator.getInterpolation(positionOffset);

        // Calls the host directly, so unlike invalidate() this throws if no host is set.
        mNavigatorHost.invalidate();
    }

    @Override
    public void onDrawIndicator(Canvas canvas) {
        // Both circles and the connecting path share one paint, so they read as a single shape.
        canvas.drawCircle(rightCircleX, mNavigatorHost.getHeight() - yOffset - maxCircleRadius, rightCircleRadius, mPaint);
        canvas.drawCircle(leftCircleX, mNavigatorHost.getHeight() - yOffset - maxCircleRadius, leftCircleRadius, mPaint);
        drawBezierPath(canvas);
    }

    @Override
    public void update(Context context, Map<String, String> map) {
        boolean changed = false;

        String indicatorColor = map.get("indicatorColor");
        if (!TextUtils.isEmpty(indicatorColor)) {
            ColorParser colorParser = ColorParserFactory.create();
            // The string is split into several colour values and each is parsed, replacing any
            // earlier list.
            String[] colorValues = StringUtils.splitStrings(indicatorColor);

            colors = new ArrayList<>(colorValues.length);
            for (String color : colorValues) {
                colors.add(colorParser.parseColor(context, color));
            }
            changed = true;
        }

        String indicatorMaxRadius = map.get("indicatorMaxRadius");
        if (!TextUtils.isEmpty(indicatorMaxRadius)) {
            maxCircleRadius = DimensionParserFactory.create().parseInt(context, indicatorMaxRadius);
            changed = true;
        } else {
            // A missing radius or yOffset key resets that field to its dp default on every update
            // without counting as a change, while a missing xOffset key keeps its last value.
            maxCircleRadius = Utils.dip2px(context, 3.5);
        }

        String indicatorMinRadius = map.get("indicatorMinRadius");
        if (!TextUtils.isEmpty(indicatorMinRadius)) {
            minCircleRadius = DimensionParserFactory.create().parseInt(context, indicatorMinRadius);
            changed = true;
        } else {
            minCircleRadius = Utils.dip2px(context, 2d);
        }

        String indicatorYOffset = map.get("indicatorYOffset");
        if (!TextUtils.isEmpty(indicatorYOffset)) {
            yOffset = DimensionParserFactory.create().parseInt(context, indicatorYOffset);
            changed = true;
        } else {
            yOffset = Utils.dip2px(context, 1.5d);
        }

        String indicatorXOffset = map.get("indicatorXOffset");
        if (!TextUtils.isEmpty(indicatorXOffset)) {
            xOffset = DimensionParserFactory.create().parseInt(context, indicatorXOffset);
            changed = true;
        }

        if (changed) {
            // The host is redrawn only when at least one key was supplied; the setters below never
            // trigger a redraw.
            invalidate();
        }
    }

    public float getMaxCircleRadius() {
        return maxCircleRadius;
    }

    public void setMaxCircleRadius(float maxCircleRadius) {
        this.maxCircleRadius = maxCircleRadius;
    }

    public float getMinCircleRadius() {
        return minCircleRadius;
    }

    public void setMinCircleRadius(float minCircleRadius) {
        this.minCircleRadius = minCircleRadius;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setColors(Integer... colors) {
        // The list is fixed-size and backed by the given array.
        this.colors = Arrays.asList(colors);
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            // Passing null restores the default interpolator, so onPageScrolled never sees a null
            // interpolator.
            this.startInterpolator = new AccelerateInterpolator();
        }
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null) {
            this.endInterpolator = new DecelerateInterpolator();
        }
    }
}
