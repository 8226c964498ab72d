/*
 * Declares the listener that gets per-item enter, leave, select and deselect calls, each carrying
 * the item's index and the item count.
 */
package com.lannonia.common.base.navigator.facade;

/**
 * Turns page callbacks into per-item callbacks.
 */
public interface NavigatorHelper {

    interface OnNavigatorScrollListener {

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }
}
