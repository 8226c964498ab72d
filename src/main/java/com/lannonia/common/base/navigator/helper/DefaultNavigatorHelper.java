package com.lannonia.common.base.navigator.helper;

import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.lannonia.common.base.navigator.facade.NavigatorHelper;

/**
 * Turns the pager's callbacks into enter, leave, select and deselect callbacks per item. While
 * the pager scrolls, the two items around the scroll position enter and leave by the offset and
 * every other item has left. At rest the current item has fully entered and is the only one
 * selected. Without skim over, items passed on the way to a far page get no enter or leave.
 */
public class DefaultNavigatorHelper implements NavigatorHelper {
    private final SparseBooleanArray mSelectedItems = new SparseBooleanArray();
    private final SparseArray<Float> mLeavePercents = new SparseArray<>();
    private OnNavigatorScrollListener mNavigatorScrollListener;
    private boolean mSkimOver;
    private int mTotalCount;
    private int mCurrentIndex;
    private int mLastIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastPositionOffsetSum;

    public void setNavigatorScrollListener(OnNavigatorScrollListener navigatorScrollListener) {
        mNavigatorScrollListener = navigatorScrollListener;
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    /**
     * The items are rebuilt, so what they were told before is forgotten.
     */
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        mSelectedItems.clear();
        mLeavePercents.clear();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public int getScrollState() {
        return mScrollState;
    }

    public void onPageSelected(int position) {
        mLastIndex = mCurrentIndex;
        mCurrentIndex = position;
        for (int i = 0; i < mTotalCount; i++) {
            if (i != position) {
                deselect(i);
            }
        }
        select(position);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float offsetSum = position + positionOffset;
        boolean leftToRight = offsetSum >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = offsetSum;
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            for (int i = 0; i < mTotalCount; i++) {
                if (i != mCurrentIndex) {
                    deselect(i);
                    leave(i, 1.0f, leftToRight);
                }
            }
            enter(mCurrentIndex, 1.0f, leftToRight);
            select(mCurrentIndex);
            return;
        }
        int next = position + 1;
        for (int i = 0; i < mTotalCount; i++) {
            if (i != position && i != next) {
                leave(i, 1.0f, leftToRight);
            }
        }
        if (isAnimated(position)) {
            if (leftToRight) {
                leave(position, positionOffset, true);
            } else {
                enter(position, 1.0f - positionOffset, false);
            }
        }
        if (isAnimated(next)) {
            if (leftToRight) {
                enter(next, positionOffset, true);
            } else {
                leave(next, 1.0f - positionOffset, false);
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    private boolean isAnimated(int index) {
        return mSkimOver || index == mCurrentIndex || index == mLastIndex;
    }

    private void select(int index) {
        if (index >= 0 && index < mTotalCount && !mSelectedItems.get(index)) {
            mSelectedItems.put(index, true);
            if (mNavigatorScrollListener != null) {
                mNavigatorScrollListener.onSelected(index, mTotalCount);
            }
        }
    }

    private void deselect(int index) {
        if (mSelectedItems.get(index, true)) {
            mSelectedItems.put(index, false);
            if (mNavigatorScrollListener != null) {
                mNavigatorScrollListener.onDeselected(index, mTotalCount);
            }
        }
    }

    private void enter(int index, float enterPercent, boolean leftToRight) {
        if (changeLeavePercent(index, 1.0f - enterPercent) && mNavigatorScrollListener != null) {
            mNavigatorScrollListener.onEnter(index, mTotalCount, enterPercent, leftToRight);
        }
    }

    private void leave(int index, float leavePercent, boolean leftToRight) {
        if (changeLeavePercent(index, leavePercent) && mNavigatorScrollListener != null) {
            mNavigatorScrollListener.onLeave(index, mTotalCount, leavePercent, leftToRight);
        }
    }

    /**
     * False for an index outside the items or a value the item already has.
     */
    private boolean changeLeavePercent(int index, float leavePercent) {
        if (index < 0 || index >= mTotalCount) {
            return false;
        }
        Float last = mLeavePercents.get(index);
        mLeavePercents.put(index, leavePercent);
        return last == null || last != leavePercent;
    }
}
