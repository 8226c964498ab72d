/*
 * Stand-in for Fragmentation's swipeback.ISwipeBackFragment (no registry serves Fragmentation).
 */
package me.yokeyword.fragmentation.swipeback;

import android.view.View;

public interface ISwipeBackFragment {

    /** Returns the view wrapped in a SwipeBackLayout, to be returned from onCreateView. */
    View attachToSwipeBack(View view);

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel);

    void setEdgeLevel(int widthPixel);

    void setParallaxOffset(float offset);
}
