/*
 * Keeps a single number, scrollOffset, and derives the whole layout from it. fill turns the offset
 * into a fractional focus index and places each item either on the layer stack or after it. The
 * scroll calls clamp the offset to the item range and turn deltas into offset changes using the
 * orientation's sign. onLayoutChildren measures the first item to fix the step before filling, so
 * offsets only line up with items after a layout pass. The adapter it hands out is built lazily
 * from the builder's view inflater.
 */
package app.layout;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.common.layoutmanager.facade.WonhotAdapter;
import com.lannonia.common.layoutmanager.facade.WonhotLayoutManager;
import com.lannonia.common.wonhot.facade.ViewInflater;

import java.util.ArrayList;

/**
 * Lays items out in a row (or column) that runs from one edge, the focus orientation: the focused
 * item sits next to a stack of the items before it, each layer layerPadding further into the edge
 * (maxLayerCount layers with the focused one), and the items after it follow with normalViewGap
 * between them. Scrolling moves the next item into focus; with autoSelect an idle scroll settles on
 * the nearest item. Every item takes the size of the first one.
 */
public class FocusLayoutManager extends RecyclerView.LayoutManager implements WonhotLayoutManager {

    /**
     * Values for setFocusOrientation; left and right scroll horizontally, top and bottom
     * vertically.
     */
    public static final int FOCUS_LEFT = 1;
    public static final int FOCUS_RIGHT = 2;
    public static final int FOCUS_TOP = 3;
    public static final int FOCUS_BOTTOM = 4;

    private final int layerPadding;
    private final int normalViewGap;
    private final int focusOrientation;
    private final boolean autoSelect;
    private final int maxLayerCount;
    private final ViewInflater viewInflater;
    private WonhotAdapter wonhotAdapter;
    /**
     * Held from onAttachedToWindow only for the smooth scroll in onScrollStateChanged.
     */
    private RecyclerView recyclerView;
    /** Scrolled distance along the row: the focused position times the item step. */
    private int scrollOffset;
    /**
     * Measured from position 0 in onLayoutChildren; both are zero until the first layout, so
     * step() is then just normalViewGap.
     */
    private int itemWidth;
    private int itemHeight;

    private FocusLayoutManager(FocusBuilder builder) {
        layerPadding = builder.layerPadding;
        normalViewGap = builder.normalViewGap;
        focusOrientation = builder.focusOrientation;
        autoSelect = builder.autoSelect;
        maxLayerCount = builder.maxLayerCount;
        viewInflater = builder.viewInflater;
    }

    private boolean isHorizontal() {
        return focusOrientation == FOCUS_LEFT || focusOrientation == FOCUS_RIGHT;
    }

    /** Distance between the starts of two items that follow the focused one. */
    private int step() {
        return (isHorizontal() ? itemWidth : itemHeight) + normalViewGap;
    }

    private int maxOffset() {
        // Offset of the last item: five items of width 100 with gap 20 give 4 × 120 = 480, and an
        // empty adapter gives 0 through the max.
        return Math.max(0, (getItemCount() - 1) * step());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !isHorizontal();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view is recycled and the sizes keep their earlier values.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        itemHeight = getDecoratedMeasuredHeight(first);
        // Position 0 is only measured here and handed back; fill fetches it again if it is
        // visible.
        recycler.recycleView(first);
        // Clamps an offset left over from a larger data set, so after items are removed the focus
        // lands on the last one.
        scrollOffset = Math.min(scrollOffset, maxOffset());
        fill(recycler);
    }

    /** Lays out the visible items in position order, so later items draw over the stack. */
    private void fill(RecyclerView.Recycler recycler) {
        // Every view is scrapped and placed again on each fill; views not placed this time stay in
        // the scrap list until the loop at the end recycles them.
        detachAndScrapAttachedViews(recycler);
        int step = step();
        int extent = isHorizontal() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        // Length of the layer stack before the focused item: with 3 layers and layerPadding 10,
        // the focused item starts 20 in from the edge.
        int stackSize = (maxLayerCount - 1) * layerPadding;
        // Fractional focus: offset 180 with step 120 gives 1.5, halfway from item 1 to item 2.
        float focus = step == 0 ? 0 : (float) scrollOffset / step;
        // Starts at the oldest item still in the stack: focus 4.3 with 3 layers starts at 4 - 3 +
        // 1 = 2.
        for (int i = Math.max(0, (int) focus - maxLayerCount + 1); i < getItemCount(); i++) {
            float t = i - focus;
            if (t <= -maxLayerCount) {
                continue;
            }
            // Items before the focus move along the stack by layerPadding per position, and the
            // focused and later ones by a full step. With stack 20, padding 10 and step 120, t =
            // -1.5 gives 5 and t = 0.5 gives 80.
            int along = Math.round(stackSize + (t < 0 ? t * layerPadding : t * step));
            // The first item that would start past the visible length ends the loop; with
            // non-negative paddings and gap, later positions only start further out.
            if (along >= extent) {
                break;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left;
            int top;
            // The distance along the row is measured from the focus edge, so right and bottom
            // mirror left and top, and the cross axis centres each item.
            if (isHorizontal()) {
                left = focusOrientation == FOCUS_LEFT ? getPaddingLeft() + along : getWidth() - getPaddingRight() - along - width;
                top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            } else {
                top = focusOrientation == FOCUS_TOP ? getPaddingTop() + along : getHeight() - getPaddingBottom() - along - height;
                left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            }
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
        }
        // The scrap list is copied first because recycling removes entries from it; views scrapped
        // but not re-added in this pass go back to the pool.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    /** A drag towards the focus edge (left, right, up or down) moves the next item into focus. */
    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Right and bottom focus mirror the row, so the delta's sign is flipped there; a negative
        // dx or dy then advances the focus.
        int sign = focusOrientation == FOCUS_RIGHT || focusOrientation == FOCUS_BOTTOM ? -1 : 1;
        int target = Math.max(0, Math.min(maxOffset(), scrollOffset + sign * delta));
        // Returns the part of the delta actually applied, in the caller's direction. At an end the
        // clamp shrinks it: offset 470 of max 480 with delta 30 consumes only 10, and RecyclerView
        // reads the smaller return as reaching the end.
        int consumed = (target - scrollOffset) * sign;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < getItemCount()) {
            // Jumps straight to the item's offset, and requestLayout applies it on the next pass;
            // out-of-range positions are ignored. Before the first layout the step is just
            // normalViewGap.
            scrollOffset = position * step();
            requestLayout();
        }
    }

    /** The adapter position in focus. */
    public int getFocusPosition() {
        int step = step();
        // Rounds to the nearest item: with step 120, offset 180 gives 2 and 170 gives 1.
        return step == 0 ? 0 : Math.round((float) scrollOffset / step);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (autoSelect && state == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null) {
            // Distance to the nearest item's offset: offset 170 with step 120 gives focus 1, so
            // the delta is 120 - 170 = -50. It is turned into a scroll by the same sign as
            // scrollBy; the smooth scroll comes back through scrollBy and ends idle with delta 0.
            int delta = getFocusPosition() * step() - scrollOffset;
            if (delta != 0) {
                int sign = focusOrientation == FOCUS_RIGHT || focusOrientation == FOCUS_BOTTOM ? -1 : 1;
                recyclerView.smoothScrollBy(isHorizontal() ? sign * delta : 0, isHorizontal() ? 0 : sign * delta);
            }
        }
    }

    @Override
    public WonhotAdapter getWonhotAdapter() {
        // Built on first request and the same adapter is returned afterwards.
        if (wonhotAdapter == null) {
            wonhotAdapter = new WonhotCellAdapter(viewInflater);
        }
        return wonhotAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }

    public static class FocusBuilder {
        private int layerPadding;
        private int normalViewGap;
        /**
         * Defaults are left focus, autoSelect on and 3 layers; padding and gap start at 0.
         */
        private int focusOrientation = FOCUS_LEFT;
        private boolean autoSelect = true;
        private int maxLayerCount = 3;
        private ViewInflater viewInflater;

        public FocusBuilder setLayerPadding(int layerPadding) {
            this.layerPadding = layerPadding;
            return this;
        }

        public FocusBuilder setNormalViewGap(int normalViewGap) {
            this.normalViewGap = normalViewGap;
            return this;
        }

        /** 1 left, 2 right, 3 top, 4 bottom. */
        public FocusBuilder setFocusOrientation(int focusOrientation) {
            this.focusOrientation = focusOrientation;
            return this;
        }

        public FocusBuilder setAutoSelect(boolean autoSelect) {
            this.autoSelect = autoSelect;
            return this;
        }

        public FocusBuilder setMaxLayerCount(int maxLayerCount) {
            this.maxLayerCount = maxLayerCount;
            return this;
        }

        /**
         * build does not check this, and getWonhotAdapter passes on whatever inflater was set.
         */
        public FocusBuilder setViewInflater(@NonNull ViewInflater viewInflater) {
            this.viewInflater = viewInflater;
            return this;
        }

        public FocusLayoutManager build() {
            return new FocusLayoutManager(this);
        }
    }
}
