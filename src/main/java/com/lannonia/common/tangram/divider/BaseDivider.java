/*
 * Spaces and draws RecyclerView dividers using per-position callbacks. For each child,
 * getItemOffsets asks the subclass's computeItemOffsets for the space to reserve, and onDraw asks
 * getDividerRect where to paint. Both skip children that have no adapter position or that
 * visibilityCallback hides. In DRAWABLE style the drawable from drawableProvider is stretched to
 * the rect. In COLOR style a line runs from the rect's top-left to its bottom-right corner, using
 * colorCallback's colour and, as stroke width, sizeCallback's size. Style and callbacks come from
 * a DividerBuilder.
 */
package com.lannonia.common.tangram.divider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration that asks its callbacks, per adapter position, whether a divider shows and in
 * which colour and size; subclasses place it (getDividerRect) and reserve its space
 * (computeItemOffsets).
 */
public abstract class BaseDivider extends RecyclerView.ItemDecoration {

    protected DividerStyle2 style;
    protected PaintProvider paintProvider;
    protected DrawableProvider drawableProvider;
    protected ColorCallback colorCallback;
    protected SizeCallback sizeCallback;
    protected VisibilityCallback visibilityCallback;
    /** Draws the divider inside the item instead of in a reserved gap. */
    protected boolean reverse;
    /**
     * One Paint is shared by every divider; its colour and stroke width are set again for each
     * child before drawing.
     */
    private final Paint paint = new Paint();

    /**
     * Copies the style and the three callbacks from the builder; paintProvider, drawableProvider
     * and reverse keep their default values here.
     */
    protected BaseDivider(DividerBuilder builder) {
        style = builder.style;
        colorCallback = builder.colorCallback;
        sizeCallback = builder.sizeCallback;
        visibilityCallback = builder.visibilityCallback;
    }

    /**
     * Returns the area onDraw paints for this child; in COLOR style only two corners matter, as
     * they become the line's ends.
     */
    protected abstract Rect getDividerRect(int position, RecyclerView parent, View child);

    /**
     * Writes the space to reserve around the item into outRect; it is called only for items that
     * are shown.
     */
    protected abstract void computeItemOffsets(Rect outRect, int position, RecyclerView parent);

    /** True when the list is laid out from the end, so the divider goes before each item. */
    protected boolean isHead(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so a reversed grid also counts; any other
        // layout manager gives false.
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, not every adapter item.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children with no adapter position, such as views being removed, draw nothing.
            if (position == RecyclerView.NO_POSITION || visibilityCallback.isHidden(position, parent)) {
                continue;
            }
            Rect rect = getDividerRect(position, parent, child);
            if (style == DividerStyle2.DRAWABLE) {
                Drawable drawable = drawableProvider.getDrawable(position, parent);
                drawable.setBounds(rect);
                drawable.draw(c);
            } else {
                paint.setColor(colorCallback.getColor(position, parent));
                // The size becomes the stroke width in pixels, as the int the callback returns.
                paint.setStrokeWidth(sizeCallback.getSize(position, parent));
                c.drawLine(rect.left, rect.top, rect.right, rect.bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || visibilityCallback.isHidden(position, parent)) {
            // Zeroed explicitly, since outRect may still hold earlier values; hidden items then
            // take no space.
            outRect.set(0, 0, 0, 0);
        } else {
            computeItemOffsets(outRect, position, parent);
        }
    }

    public interface PaintProvider {
        Paint getPaint(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable getDrawable(int position, RecyclerView parent);
    }

    public interface VisibilityCallback {
        boolean isHidden(int position, RecyclerView parent);
    }

    public interface ColorCallback {
        int getColor(int position, RecyclerView parent);
    }

    public interface SizeCallback {
        int getSize(int position, RecyclerView parent);
    }

    public static class DividerBuilder<T extends DividerBuilder> {
        protected Resources resources;
        private DividerStyle2 style;
        private ColorCallback colorCallback;
        private SizeCallback sizeCallback;
        /**
         * By default nothing is hidden, so a builder works without setVisibilityCallback.
         */
        private VisibilityCallback visibilityCallback = new VisibilityCallback() {
            @Override
            public boolean isHidden(int position, RecyclerView parent) {
                return false;
            }
        };

        public DividerBuilder(Context context) {
            resources = context.getResources();
        }

        public T setVisibilityCallback(VisibilityCallback callback) {
            visibilityCallback = callback;
            return self();
        }

        /** Draws the divider as a line of this colour. */
        public T setColorCallback(ColorCallback callback) {
            colorCallback = callback;
            // This is the only place that sets style, so validate() passes only after
            // setColorCallback; nothing in the builder selects DRAWABLE.
            style = DividerStyle2.COLOR;
            return self();
        }

        public T setSizeCallback(SizeCallback callback) {
            sizeCallback = callback;
            return self();
        }

        @SuppressWarnings("unchecked")
        public T self() {
            // The unchecked cast lets subclass builders return their own type from these setters,
            // as long as each subclass declares T as itself.
            return (T) this;
        }

        protected void validate() {
            if (style == null) {
                // Thrown when no colour callback was set.
                throw new IllegalArgumentException("a divider needs a colour");
            }
        }
    }
}
