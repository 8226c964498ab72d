/*
 * A LinearLayoutManager that scales items, and optionally fades them, by their distance from the
 * RecyclerView's centre. Scaling is reapplied after each layout and scroll step. onMeasure sizes
 * the RecyclerView to displayCount item slots of the same size, measured from item 0. It pads both
 * sides so the first and last items can rest in the centre slot. A LinearSnapHelper centres the
 * nearest item, and when scrolling stops that item's "selectedAction" attribute is run through the
 * event delegate.
 */
package app.layout;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lannonia.common.layoutmanager.facade.WonhotAdapter;
import com.lannonia.common.layoutmanager.facade.WonhotLayoutManager;
import com.lannonia.common.wonhot.facade.EventDelegate;
import com.lannonia.common.wonhot.facade.ViewAttributes;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.EventDelegateFactory;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;

public class ScaleLinearLayoutManager extends LinearLayoutManager implements WonhotLayoutManager{


    private WonhotAdapter wonhotAdapter;
    private ViewInflater mViewInflater;
    private LinearSnapHelper snapHelper;
    // 缩放比例
    private float itemScale;
    private  boolean alphaEnabled;
    private int mOrientation;
    private int mItemCount;
    private RecyclerView mRecyclerView;
    public ScaleLinearLayoutManager(RecyclerView view, ViewInflater viewInflater, int orientation, boolean reverseLayout){
        super(view.getContext(), orientation, reverseLayout);
        mViewInflater = viewInflater;
        ViewAttributes viewAttributes = ViewAttributesFactory.create();
        snapHelper = new LinearSnapHelper();
        // 最少显示3个item
        final int minDisplayCount = 3;
        // Values below 3 are raised to 3, so the fixed-size measurement always covers at least
        // three slots.
        int displayCount = viewAttributes.getIntegerAttribute(view, "displayCount", minDisplayCount);
        if(minDisplayCount > displayCount){
            displayCount = minDisplayCount;
        }
        // mItemCount holds the display slot count, not the adapter count. It is at least 3, so
        // auto-measure is turned off here.
        mItemCount = displayCount;
        mOrientation = orientation;
        mRecyclerView = view;
        alphaEnabled = viewAttributes.getBooleanAttribute(view, "itemAlpha", true); // 默认开始透明度渐变
        itemScale = viewAttributes.getFloatAttribute(view, "itemScale", 0.4f); // 默认缩0.4f
        if(mItemCount != 0){
            // 1出n时禁止RV自动测量
            setAutoMeasureEnabled(false);
        }

    }
    /**
     * LinearLayoutManager answers true whatever setAutoMeasureEnabled set, and the auto-measure
     * pass calls onMeasure before the item count is known; so the fixed-size measure says no here.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        // Because mItemCount is at least 3, this returns false, and RecyclerView calls onMeasure
        // below.
        return mItemCount == 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        snapHelper.attachToRecyclerView(null);
    }
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // All items are assumed to match item 0's size. Item 0 is measured and then returned to
        // the recycler.
        if(getItemCount() != 0 && mItemCount != 0){
            // 下面是针对1出n时的处理，按第一个item的尺寸测量
            View child = recycler.getViewForPosition(0);
            measureChildWithMargins(child, 0, 0);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            recycler.recycleView(child);
            // Example: width 200 and 5 slots give 400 of padding on each side and a total width of
            // 1000. Integer division makes 4 slots pad like 3.
            if(mOrientation == 0){
                // 两侧各留出(n-1)/2个item宽度作为padding
                final int offsetX = (mItemCount - 1) / 2 * width;
                // 允许在padding区域内绘制
                mRecyclerView.setClipToPadding(false);
                mRecyclerView.setPadding(offsetX, 0, offsetX, 0);
                setMeasuredDimension(width * mItemCount, height);
            }else if(mOrientation == 1){
                // Same scheme vertically, with the measured height set to the item height times
                // the slot count.
                final int offsetY = (mItemCount - 1) / 2 * height;
                mRecyclerView.setClipToPadding(false);
                mRecyclerView.setPadding(0, offsetY, 0, offsetY);
                setMeasuredDimension(width, height * mItemCount);
            }
        }else{
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Pre-layout children have no final positions yet, so they are not scaled.
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }
        // 按方向计算缩放
        if (mOrientation == HORIZONTAL) {
            scaleItemsHorizontally();
        }else if(mOrientation == VERTICAL){
            scaleItemsVertically();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling uses child positions from after this scroll step is applied.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleItemsHorizontally();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleItemsVertically();
        return scrolled;
    }

    /**
     * 计算每一个Item中心点距离RV中心点距离，越远缩放越小
     */
    // S = min(x, L) / L * (-1) * (1 - itemScale) + 1
    private void scaleItemsHorizontally() {
        float mid = getWidth() / 2f; // 半径
        float d1 = mid; // 缩小结束偏移
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            float lrMargin = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f; // 中点x坐标
            float d = Math.min(d1, Math.abs(mid - lrMargin));
            // Example: width 1000, itemScale 0.4 and a child centre at 750 give d=250, so scale =
            // 1 - 0.6*0.5 = 0.7. Children at a distance of 500 or more stay at 0.4.
            float scale = -1 * (1 - itemScale) * d / d1 + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if(alphaEnabled){
                child.setAlpha(scale);
            }
        }
    }

    private void scaleItemsVertically() {
        float mid = getHeight() / 2f;
        float d1 = mid;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            float tb = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Same formula as the horizontal case, using vertical centres and the height.
            float d = Math.min(d1, Math.abs(mid - tb));
            float scale = -1 * (1 - itemScale) * d / d1 + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if(alphaEnabled){
                child.setAlpha(scale);
            }
        }
    }

    // 滑动停止时派发选中事件
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // LinearSnapHelper returns the child closest to the centre. Its action runs only when the
        // attribute is non-empty and the view has a delegate object.
        if(state == RecyclerView.SCROLL_STATE_IDLE && snapHelper!= null){
            View view = snapHelper.findSnapView(this);
            if(view != null){
                ViewAttributes attr = ViewAttributesFactory.create();
                String action = attr.getAttribute(view, "selectedAction");
                Object delegateObject = attr.getEventDelegateObject(view);
                if(!TextUtils.isEmpty(action) && delegateObject != null){
                    EventDelegate delegate = EventDelegateFactory.create();
                    delegate.execute(delegateObject, action, view);
                }

            }

        }
    }

    @Override
    public WonhotAdapter getWonhotAdapter() {
        if(this.wonhotAdapter == null){
            // Created on first request, so later calls return the same adapter instance.
            this.wonhotAdapter = new WonhotCellAdapter(this.mViewInflater);
        }
        return this.wonhotAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }
}
