/*
 * Extends the navigator delegate to keep the selected item visible inside a HorizontalScrollView,
 * using the item boxes that onLayout stores in mPositionDataList. When following touch, each
 * page-scroll event scrolls to a point interpolated between the pivot positions of the current and
 * next items. Otherwise, outside adjust mode, selecting an item either scrolls it to the pivot or
 * scrolls just far enough to show it whole, smoothly or at once according to mSmoothScroll.
 */
package com.lannonia.common.base.navigator;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lannonia.common.base.navigator.adapter.DefaultNavigatorAdapter;
import com.lannonia.common.base.navigator.facade.NavigatorHost;

/**
 * 可横向滚动的navigator代理类
 */
public class ScrollableNavigatorDelegate extends NavigatorDelegate {

    private HorizontalScrollView scrollView;

    public ScrollableNavigatorDelegate(Context context, NavigatorHost navigatorHost, LinearLayout itemContainer, HorizontalScrollView scrollView) {
        super(context, navigatorHost, itemContainer);
        this.scrollView = scrollView;
    }

    /**
     * 关联ViewPager后，在指示器内部使用，用于和ViewPager联动。见{@link #onPageScrolled}和{@link #onPageSelected}。
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Until the first layout fills the list, nothing scrolls; a position outside the list is
        // also ignored.
        if (scrollView == null || mPositionDataList.size() <= 0 || position < 0 || position >= mPositionDataList.size()) {
            return;
        }

        if (mFollowTouch) { // 手指跟随滚动
            int currentPos;
            int nextPos;
            float offset;

            currentPos = Math.min(mPositionDataList.size() - 1, position);
            // On the last item, next is clamped to current, so the scroll target stays fixed
            // whatever the offset.
            nextPos = Math.min(mPositionDataList.size() - 1, position + 1);

            PositionData current = mPositionDataList.get(currentPos);
            PositionData next = mPositionDataList.get(nextPos);

            float x = current.horizontalCenter() - scrollView.getWidth() * mScrollPivotX;
            float y = next.horizontalCenter() - scrollView.getWidth() * mScrollPivotX;
            // Linear interpolation between the two pivot targets: width 400 and pivot 0.5 with
            // centres 300 and 500 give x 100 and y 300, and an offset of 0.25 scrolls to 150.
            offset = x + (y - x) * positionOffset;
            scrollView.scrollTo((int) offset, 0);
        }
    }

    /**
     * @see NavigatorDelegate#onSelected(int, int)
     */
    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Skipped in adjust mode and when following touch, where onPageScrolled already moves the
        // scroll view.
        if (mAdjustMode || mFollowTouch
                || scrollView == null
                || mPositionDataList.size() <= 0) {
            return;
        }

        int selectedIndex = Math.min(mPositionDataList.size() - 1, index);
        PositionData current = mPositionDataList.get(selectedIndex);
        if (mEnablePivotScroll) { // 如果设置了枢轴点，直接枢轴滚动
            // Puts the item's centre at width times pivot: centre 300 in a 400-wide view with
            // pivot 0.5 targets 100.
            float scrollTo = current.horizontalCenter() - scrollView.getWidth() * mScrollPivotX;
            if (mSmoothScroll) { // 平滑滚动
                scrollView.smoothScrollTo((int) scrollTo, 0);
            } else { // 直接定位
                scrollView.scrollTo((int) scrollTo, 0);
            }
        } else { // 如果没有枢轴点，则需要滚动最小的距离，以确保要选中的项可见
            // Minimal scroll: with scrollX 200 and width 400 the visible range is 200 to 600. An
            // item starting at 150 scrolls to 150; an item ending at 650 scrolls to 250; an item
            // fully inside causes no scroll.
            if (scrollView.getScrollX() > current.mLeft) { // 如果当前项在滚过头了，则滚动刚好能显示当前项
                if (mSmoothScroll) {
                    scrollView.smoothScrollTo(current.mLeft, 0);
                } else {
                    scrollView.scrollTo(current.mLeft, 0);
                }
            } else if (scrollView.getScrollX() + scrollView.getWidth() < current.mRight) { // 如果当前项没滚完，则滚动刚好能让当前项完整显示
                if (mSmoothScroll) {
                    scrollView.smoothScrollTo(current.mRight - scrollView.getWidth(), 0);
                } else {
                    scrollView.scrollTo(current.mRight - scrollView.getWidth(), 0);
                }
            }
        }
    }

    /**
     * Returns the same default adapter as the base class.
     */
    @Override
    protected NavigatorAdapter createAdapter(ViewGroup itemContainer) {
        return new DefaultNavigatorAdapter(itemContainer, mNavigatorHost);
    }
}
