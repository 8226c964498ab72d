/*
 * Shows a horizontal coverflow. The front card is full size at the right edge, and the cards to
 * its left are progressively smaller and overlap. One scroll offset, counted in item widths, sets
 * what is shown: layoutItems turns it into positions and scales, scrollHorizontallyBy changes it,
 * and CoverflowSnapHelper reads it through findSnapPosition and distanceToPosition. Layout indices
 * run opposite to adapter positions, so adapter position 0 is the rightmost card. Item size comes
 * from the available height and a height/width ratio read from the RecyclerView's attributes.
 */
package app.layout;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.common.layoutmanager.facade.WonhotAdapter;
import com.lannonia.common.layoutmanager.facade.WonhotLayoutManager;
import com.lannonia.common.wonhot.facade.ViewAttributes;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;

import java.util.ArrayList;

public class CoverflowLayoutManager extends RecyclerView.LayoutManager implements WonhotLayoutManager{
    private boolean sizeCalculated = false;
    private int itemWidth, itemHeight;
    // 控制布局的偏移量
    private int scrollOffset = Integer.MAX_VALUE;
    private CoverflowSnapHelper snapHelper;
    private ViewInflater mViewInflater;
    private WonhotAdapter wonhotAdapter;
    /**
     * Set from the adapter on each full layout, and read by the index conversions, the clamp and
     * scrollToPosition.
     */
    private int mItemCount;

    private float itemScale;
    // item的高/宽比值，默认1.5f
    private float itemHeightWidthRatio;

    public CoverflowLayoutManager(RecyclerView view, ViewInflater viewInflater){
        mViewInflater = viewInflater;
        ViewAttributes viewAttributes = ViewAttributesFactory.create();
        itemHeightWidthRatio = viewAttributes.getFloatAttribute(view, "itemHeightWidthRatio", 1.5f);
        itemScale = viewAttributes.getFloatAttribute(view, "itemScale", 0.8f); // 默认缩放0.8f
        snapHelper = new CoverflowSnapHelper();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // 同RV绑定吸附逻辑
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        snapHelper.attachToRecyclerView(null);
    }

    /**
     * Converts the offset to a fractional item count and rounds with a bias set by the fling
     * direction. Example: width 400 and offset 880 give 2.2. A positive velocity with divide 0.8
     * gives 3, so layout index 2. A negative velocity gives 2.4, so index 1. On an exact multiple
     * there is nothing to snap.
     */
    int findSnapPosition(int velocityX, float divide) {
        if (sizeCalculated) {
            if (scrollOffset % itemWidth == 0) {
                return RecyclerView.NO_POSITION;
            }

            float prev = (scrollOffset * 1f) / itemWidth;

            int move = velocityX > 0 ? (int)(prev + divide) : (int)(prev + (1 - divide));
            //真实位置
            return toAdapterPosition(move - 1);
        }

        return RecyclerView.NO_POSITION;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With an empty adapter, views are recycled and the count is zeroed, so scrollToPosition
        // accepts nothing.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mItemCount = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        //移除全部
        removeAndRecycleAllViews(recycler);
        // The item size is computed from the layout's height, again whenever it changes. Example: height 600 and
        // ratio 1.5 give width 400.
        //测量item宽高
        int height = getAvailableHeight();
        int width = (int)(height / itemHeightWidthRatio);
        // Before the layout has a height the width is 0. Returning here keeps itemWidth from being
        // set to 0, since it is later used as a divisor.
        if (width <= 0) {
            return;
        }
        // The long cast keeps the product within range. Example: offset 1200 with the width going
        // from 400 to 300 becomes 900.
        if (sizeCalculated && width != itemWidth) {
            // The offset counts item widths, so it is rescaled to keep the same item in place.
            scrollOffset = (int)((long) scrollOffset * width / itemWidth);
        }
        itemHeight = height;
        itemWidth = width;
        sizeCalculated = true;

        mItemCount = getItemCount();
        // The offset is kept between one item width and mItemCount widths. The initial
        // Integer.MAX_VALUE therefore becomes the maximum, which puts adapter position 0 at the
        // front. Example: 3 items of width 400 give the range 400 to 1200.
        scrollOffset = clampScrollOffset(scrollOffset);

        layoutItems(recycler);
    }
    public void layoutItems(RecyclerView.Recycler recycler){
        // 根据scrollOffset计算中心item及其两侧可见item的位置与缩放
        int centerItem = (int)Math.floor(scrollOffset / itemWidth); // 中心的item
        int centerItemOffset = scrollOffset % itemWidth; // 中心item的绝对偏移
        float offsetRatio = centerItemOffset * 1.0f / itemWidth; // 中心item的偏移占比
        int intercept = getAvailableWidth();
        ArrayList<CarouselItem> carouselItems = new ArrayList<>();
        int offset, offsetRelative;
        double diffX;
        float s, ratio; // s缩放
        offset = intercept - itemWidth; // 当前item偏移X
        for (int i = centerItem - 1, counter = 1; i >= 0; i--, counter++) {
            // 对称边距
            diffX = (getAvailableWidth() - itemWidth) / 2 * Math.pow(itemScale, counter);
            // Each card to the left steps back by half the spare width times itemScale to the
            // power of its distance. offsetRatio moves each card, and shrinks its scale, toward
            // the next level as the incoming card advances.
            offsetRelative = (int)(offset - diffX * offsetRatio);// 偏移绝对位置
            s = (float)(Math.pow(itemScale, counter - 1) * (1f - (1f - itemScale) * offsetRatio));
            ratio = offsetRelative * 1.0f / intercept;
            carouselItems.add(0, new CarouselItem(offsetRelative, s, offsetRatio, ratio));
            offset -= diffX;
            // Once the steps reach the left edge, the current card is pinned to its un-shifted
            // position at the next larger scale level, and no further cards are laid out.
            if (offset <= 0) {
                offsetRelative = (int)(offset + diffX);// 偏移绝对位置
                carouselItems.get(0).setTop(offsetRelative);
                carouselItems.get(0).setOffset(0);
                carouselItems.get(0).setRatio(carouselItems.get(0).getTop() * 1.0f / intercept);
                carouselItems.get(0).setScale((float)Math.pow(itemScale, counter - 1));
                break;
            }
        }
        // At the maximum offset there is no incoming card. centerItem is stepped back so it names
        // the rightmost card laid out, which keeps the range below correct.
        if (centerItem < mItemCount) {
            offset = intercept - centerItemOffset;
            carouselItems.add(new CarouselItem(offset, 1f, centerItemOffset * 1.0f / itemWidth, offset * 1.0f / intercept).markCentered());
        }else{
            centerItem = centerItem - 1;
        }
        // 最左边layoutPosition
        int leftLayoutPosition = centerItem - (carouselItems.size() - 1); // 真实位置相对于centerItem
        // 回收超出显示范围的View
        int childCount;
        // Views whose layout index falls outside the range laid out this pass are recycled. The
        // rest are only scrapped below, so they can be reused.
        for (childCount = getChildCount() - 1; childCount >= 0; childCount--){
            final View child = getChildAt(childCount);
            int child2LayoutIndex = toLayoutIndex(getPosition(child));
            if (child2LayoutIndex > centerItem || child2LayoutIndex < leftLayoutPosition){
                removeAndRecycleView(child, recycler);
            }
        }
        // 暂时分离全部View
        detachAndScrapAttachedViews(recycler);
        // 布局当前屏幕的item
        childCount = carouselItems.size();
        // Cards are added from left to right, so the larger cards on the right are drawn over the
        // smaller ones on their left.
        for(int i = 0; i  < childCount; i++){
            CarouselItem item = carouselItems.get(i);
            int layoutIndex = leftLayoutPosition + i;
            View view = recycler.getViewForPosition(toAdapterPosition(layoutIndex));
            layoutItem(view, item);
        }

    }

    private void layoutItem(View child, CarouselItem carouselItem) {
        addView(child);
        measureItem(child);

        // Scaling pivots about the view centre by default. Subtracting half the lost width puts
        // the scaled card's visible left edge at getTop(). Example: width 400 at scale 0.8 gives a
        // shift of 40.
        int left = (int) (itemWidth * (1 - carouselItem.getScale()) / 2);
        int top = getPaddingTop();
        //摆放位置
        layoutDecoratedWithMargins(child,
                carouselItem.getTop() - left, top,
                carouselItem.getTop() + itemWidth - left, top + itemHeight);
        ViewCompat.setScaleX(child, carouselItem.getScale());
        ViewCompat.setScaleY(child, carouselItem.getScale());
    }

    private void measureItem(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                itemWidth - params.leftMargin - params.rightMargin,
                View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(
                itemHeight - params.topMargin - params.bottomMargin,
                View.MeasureSpec.EXACTLY);
        child.measure(widthSpec, heightSpec);
    }

    //设置偏移量最大范围以及最小范围
    private int clampScrollOffset(int offset) {
        //最大是全部
        return Math.min(Math.max(itemWidth, offset), mItemCount * itemWidth);
    }
    // 每次位置变化时调用
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        if (!sizeCalculated) {
            return 0;
        }
        final int futureOffset = scrollOffset + dx;
        scrollOffset = clampScrollOffset(futureOffset);
        layoutItems(recycler);
        // Returns the part of dx that was used. Example: at the minimum offset 400, dx -100 asks
        // for 300 and is clamped back to 400, so 0 is returned and the RecyclerView sees the edge.
        return scrollOffset - futureOffset + dx;
    }

    int distanceToPosition(int adapterPosition) {
        // Puts the target's layout index at the front card slot, one item width past its own
        // start.
        return itemWidth * (toLayoutIndex(adapterPosition) + 1) - scrollOffset;
    }

    @Override
    public void scrollToPosition(int position) {
        // Only positions 0 to mItemCount-1 are accepted. mItemCount stays 0 until the first
        // layout.
        if(position >= 0 && position < mItemCount){
            // Example: with 5 items, position 0 is layout index 4, so the offset is 5 widths, the
            // maximum.
            scrollOffset = itemWidth * (toLayoutIndex(position) +1);
            requestLayout();
        }
    }
    // 布局索引转adapter位置
    private int toAdapterPosition(int layoutIndex) {
        // The mapping is its own inverse. With 5 items, layout index 0 is adapter position 4, and
        // the other way round.
        return mItemCount - 1 - layoutIndex;
    }

    // adapter位置转布局索引
    private int toLayoutIndex(int adapterPosition) {
        return mItemCount - 1 - adapterPosition;
    }


    private int getAvailableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public WonhotAdapter getWonhotAdapter() {
        if(this.wonhotAdapter == null){
            this.wonhotAdapter = new WonhotCellAdapter(mViewInflater);
        }
        return this.wonhotAdapter;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }
}
