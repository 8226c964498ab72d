/*
 * A text badge that shows a count, capped as "99+", or an empty 8 dp dot, and paints its own
 * background. The background depends on the current text: one character gets a circle with a
 * radial shadow ring, and longer text gets a rounded rectangle. That background is rebuilt when
 * the size or the background color changes. Layout-protocol attributes set colors, border values,
 * a click type and a broadcast action. finishInflateFromLayout then computes density-based shadow
 * and padding sizes, so the view relies on that call. While attached, a non-empty action registers
 * a local receiver whose "badge" extra is passed to setBadge.
 */
package com.lannonia.common.base.navigator.badge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lannonia.common.base.annotation.BaseApi;
import com.lannonia.common.base.navigator.facade.NavigatorBadge;
import com.lannonia.common.base.utils.StringUtils;
import com.lannonia.common.wonhot.facade.LayoutInflateWare;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.solvovan.AndroidLayoutProtocol;

import java.util.Map;

/**
 * 角标文本，显示数字（超过 99 显示为 99+）或高亮小圆点
 */
@BaseApi
public class TextBadgeView extends AppCompatTextView implements NavigatorBadge, LayoutInflateWare {
    private static final int DEFAULT_BACKGROUND_COLOR = 0xffff0000;
    private static final int DEFAULT_BORDER_COLOR = Color.TRANSPARENT;
    private static final float DEFAULT_BORDER_ALPHA = 1.0f;
    private static final float DEFAULT_BORDER_WIDTH = 0.0f;
    private static final int DEFAULT_OFFSET = 0;
    /**
     * Sizes in dp, converted to pixels in init using the display density.
     */
    private static final float SHADOW_RADIUS_DP = 2.5f;
    private static final float SHADOW_OFFSET_DP = 1.75f;
    private static final int SHADOW_COLOR = 0x55000000;
    private static final int BORDER_SHADOW_COLOR = 0x55000000;
    /**
     * Created with the view and reused for every register and unregister.
     */
    private BadgeReceiver badgeReceiver = new BadgeReceiver();

    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    private int borderColor = DEFAULT_BORDER_COLOR;
    private float borderWidth = DEFAULT_BORDER_WIDTH;
    private float borderAlpha = DEFAULT_BORDER_ALPHA;
    private int clickType = 0;
    /**
     * Pixel values that stay zero until init runs from finishInflateFromLayout.
     */
    private int mShadowRadius, shadowOffset;
    private int baseOffset;
    private String actionName;
    private int paddingVertical;
    private int paddingHorizontal;
    private float density;
    private boolean highLightMode;

    /**
     * The constructors do not call init, so padding and shadow sizes remain zero until
     * finishInflateFromLayout.
     */
    public TextBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextBadgeView(Context context) {
        this(context, null);
    }

    public TextBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Worked example at density 2 and text size 24 px: shadow radius (int) 5.0 = 5, offset (int)
     * 3.5 = 3, vertical padding 10, horizontal extra |24 − 6| / 2 = 9. Left and right padding are
     * therefore 19, and top and bottom padding are 10.
     */
    private void init() {
        setGravity(Gravity.CENTER);
        density = getContext().getResources().getDisplayMetrics().density;
        mShadowRadius = (int) (density * SHADOW_RADIUS_DP);
        shadowOffset = (int) (density * SHADOW_OFFSET_DP);
        baseOffset = (int) (density * DEFAULT_OFFSET);
        paddingVertical = 2 * mShadowRadius;
        float textSize = getTextSize();
        paddingHorizontal = (int) ((Math.abs(textSize - (textSize / 4.0f))) / 2.0f);
        setPadding(paddingVertical + paddingHorizontal, paddingVertical, paddingVertical + paddingHorizontal, paddingVertical);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String content = text == null ? "" : text.toString().trim();
        // The first non-blank text leaves dot mode and restores wrap_content sizing. Blank text
        // keeps the flag, which is why setHighLightMode can call setText("") after setting it.
        if (highLightMode && !"".equals(content)) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
            highLightMode = false;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackground(w, h);
    }

    private void updateBackground(int w, int h) {
        // Skips unmeasured sizes. Empty text falls through both branches and keeps whatever
        // background was set before, such as the dot.
        if (w <= 0 || h <= 0) return;
        CharSequence text = getText();
        if (text == null) return;
        if (text.length() == 1) {
            // The circle fits the larger side minus the shadow ring on both sides; for a 40×30
            // view with shadow radius 5, the diameter is 30.
            int diameter = Math.max(w, h) - mShadowRadius * 2;
            ShadowOval ovalShape = new ShadowOval(mShadowRadius, diameter);
            ShapeDrawable drawable = new ShapeDrawable(ovalShape);
            ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, drawable.getPaint());
            drawable.getPaint().setColor(backgroundColor);
            if (Build.VERSION.SDK_INT <= 16) {
                setBackgroundDrawable(drawable);
            } else {
                setBackground(drawable);
            }
        } else if (text.length() > 1) {
            BadgeDrawable badgeDrawable = new BadgeDrawable();
            ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, badgeDrawable.getPaint());
            badgeDrawable.getPaint().setColor(backgroundColor);
            if (Build.VERSION.SDK_INT >= 16) {
                setBackground(badgeDrawable);
            } else {
                setBackgroundDrawable(badgeDrawable);
            }
        }
    }

    public void setBadgeCount(String count) {
        setBadgeCount(count, false);
    }

    /**
     * Text that does not parse as an int leaves the badge unchanged. "-1" does too, because -1 is
     * the no-parse marker.
     */
    public void setBadgeCount(String count, boolean changeVisibility) {
        int offset = -1;
        try {
            offset = Integer.parseInt(count);
        } catch (Exception ignore) {
        }
        if (offset != -1) {
            setBadgeCount(offset, changeVisibility);
        }
    }

    /**
     * The int overloads hide a zero badge by default, while the String overloads keep it visible.
     */
    public void setBadgeCount(int count) {
        setBadgeCount(count, true);
    }

    public void setBadgeCount(int count, boolean changeVisible) {
        // Ranges: 1–99 show the number, above 99 shows "99+", and zero or negative shows "0" and
        // is hidden only when changeVisible is true. Every branch sets text, which passes through
        // onTextChanged.
        if (count > 0 && count <= 99) {
            setText(String.valueOf(count));
            setVisibility(VISIBLE);
        } else if (count > 99) {
            setText("99+");
            setVisibility(VISIBLE);
        } else if (count <= 0) {
            setText("0");
            if (changeVisible) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }
    }

    public void setHighLightMode() {
        setHighLightMode(false);
    }

    public void clearHighLightMode() {
        // setBadgeCount(0) sets text "0"; when the flag is set, onTextChanged already clears it
        // and restores wrap_content. The assignment below covers the remaining case.
        setBadgeCount(0);
        highLightMode = false;
    }

    /**
     * Requires layout params to be set already, since getLayoutParams is dereferenced. The dot is
     * 8 dp square; with padding true and FrameLayout params, it also gets 8 dp top and right
     * margins.
     */
    public void setHighLightMode(boolean padding) {
        highLightMode = true;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = dp2px(getContext(), 8);
        layoutParams.height = layoutParams.width;
        if (padding && layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
            lp.topMargin = dp2px(getContext(), 8);
            lp.rightMargin = dp2px(getContext(), 8);
        }
        setLayoutParams(layoutParams);
        ShapeDrawable badgeDrawable = new ShapeDrawable(new OvalShape());
        ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, badgeDrawable.getPaint());
        badgeDrawable.getPaint().setColor(backgroundColor);
        badgeDrawable.getPaint().setAntiAlias(true);
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(badgeDrawable);
        } else {
            setBackgroundDrawable(badgeDrawable);
        }
        // Empty text keeps highLightMode set and makes updateBackground leave this oval in place.
        setText("");
        setVisibility(VISIBLE);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Stores the color for the next rebuild without calling super, so the custom shape stays
        // as the background. Before layout the width and height are 0, and nothing is rebuilt yet.
        backgroundColor = color;
        updateBackground(getWidth(), getHeight());
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void setBadge(String desc) {
        // Null or empty text shows the dot; anything else is parsed as a count, which is hidden
        // when it is zero or negative.
        if (TextUtils.isEmpty(desc)) {
            setHighLightMode();
        } else {
            setBadgeCount(desc, true);
        }
    }

    @Override
    public void onDraw(View view, Canvas canvas) {
    }

    @Override
    public void onAttached(View view) {

    }

    @Override
    public void onDetached() {

    }

    @Override
    public boolean setUnresolvedAttribute(String name, String value, AndroidLayoutProtocol.Layout parent) {
        // Returns true only for the names handled here, so the caller can treat the others as not
        // consumed. A non-numeric borderAlpha or ctType uses the fallback 0 passed to StringUtils.
        switch (name) {
            case "backgroundColor":
                backgroundColor = ColorParserFactory.create().parseColor(getContext(), value);
                break;
            case "borderColor":
                borderColor = ColorParserFactory.create().parseColor(getContext(), value);
                break;
            case "borderWidth":
                borderWidth = DimensionParserFactory.create().parseInt(getContext(), value);
                break;
            case "borderAlpha":
                borderAlpha = StringUtils.formatFloat(value, 0.0f);
                break;
            case "ctType":
                clickType = StringUtils.formatInteger(value, 0);
                break;
            case "action":
                actionName = value;
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void onUpdateAttribute(Map<String, String> attrs, AndroidLayoutProtocol.Layout parent) {

    }

    @Override
    public void finishInflateFromLayout(AndroidLayoutProtocol.Layout layout) {
        // Density, padding and shadow sizes are computed here, after the layout attributes have
        // been applied.
        init();
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
     * 0.5, which becomes 5. If reading the density throws, a density of 1 is used.
     */
    public static int dp2px(Context context, float dpVal) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpVal * scale + 0.5f);
        } catch (Exception e) {
            return (int) (dpVal + 0.5f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and removal on detach use the same non-empty actionName check, so each
        // registration is paired with one removal as long as the action stays the same while
        // attached.
        if (!TextUtils.isEmpty(actionName)) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(actionName);
            localBroadcastManager.registerReceiver(badgeReceiver, intentFilter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!TextUtils.isEmpty(actionName)) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            localBroadcastManager.unregisterReceiver(badgeReceiver);
        }
    }

    /**
     * Rounded rectangle used for multi-character text. It reads the outer view's padding and
     * shadow fields whenever its bounds are set.
     */
    class BadgeDrawable extends Drawable {

        private final Paint mPaint = new Paint();

        private RectF bounds;

        public BadgeDrawable() {
            mPaint.setAntiAlias(true);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
            // Insets horizontally by the horizontal padding and vertically by the shadow radius
            // plus 4 px. Example: bounds 0,0,60,40 with padding 9 and radius 5 give 9,9,51,31.
            if (bounds == null) {
                bounds = new RectF(left + paddingHorizontal, top + mShadowRadius + 4, right - paddingHorizontal, bottom - mShadowRadius - 4);
            } else {
                bounds.set(left + paddingHorizontal, top + mShadowRadius + 4, right - paddingHorizontal, bottom - mShadowRadius - 4);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            float radius;
            // 0.4 of the shorter side. For example, bounds (9,9,51,31) give radius 22 × 0.4 = 8.8.
            if (bounds.width() < bounds.height()) {
                radius = (float) (bounds.width() * 0.4D);
            } else {
                radius = (float) (bounds.height() * 0.4D);
            }
            canvas.drawRoundRect(bounds, radius, radius, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            mPaint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSPARENT;
        }

        public Paint getPaint() {
            return this.mPaint;
        }
    }

    /**
     * Draws a shadow ring and then the filled circle, both centered on the view rather than on the
     * shape's own bounds.
     */
    private class ShadowOval extends OvalShape {
        private int diameter;
        private RadialGradient shadowGradient;
        private Paint shadowPaint = new Paint();

        public ShadowOval(int shadowRadius, int diameter) {
            super();
            TextBadgeView.this.mShadowRadius = shadowRadius;
            this.diameter = diameter;
            // With diameter 30 and radius 5, the gradient is centered on the view and fades from
            // radius 15 to 20.
            float outerRadius = this.diameter / 2 + TextBadgeView.this.mShadowRadius;
            // The stops put the shadow color at (diameter / 2) / outerRadius, which is 15 / 20 =
            // 0.75 in the example, and transparent at 1. diameter / 2 is integer division, so an
            // odd diameter of 31 also gives 15.
            shadowGradient = new RadialGradient(TextBadgeView.this.getWidth() / 2, TextBadgeView.this.getHeight() / 2, outerRadius, new int[]{SHADOW_COLOR, Color.TRANSPARENT}, new float[]{(this.diameter / 2) / outerRadius, 1f}, Shader.TileMode.CLAMP);
            shadowPaint.setShader(shadowGradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = TextBadgeView.this.getWidth();
            final int viewHeight = TextBadgeView.this.getHeight();
            final int circleLeft = viewWidth / 2;
            final int circleTop = viewHeight / 2 ;
            // The gradient ring is drawn first, then the fill circle on top using the
            // ShapeDrawable paint that carries backgroundColor.
            canvas.drawCircle(circleLeft, circleTop, diameter / 2 + TextBadgeView.this.mShadowRadius, shadowPaint);
            canvas.drawCircle(circleLeft, circleTop, diameter / 2, paint);

        }
    }

    private class BadgeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra returns null when the extra is missing, and setBadge shows null as
            // the dot.
            String action = intent.getStringExtra("badge");
            setBadge(action);
        }
    }
}
