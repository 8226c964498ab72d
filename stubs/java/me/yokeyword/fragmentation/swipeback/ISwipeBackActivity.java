/*
 * Stand-in for Fragmentation's swipeback.ISwipeBackActivity (no registry serves Fragmentation).
 */
package me.yokeyword.fragmentation.swipeback;

public interface ISwipeBackActivity {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel);

    void setEdgeLevel(int widthPixel);

    /** True while a swipe closes the activity rather than its top fragment. */
    boolean swipeBackPriority();
}
