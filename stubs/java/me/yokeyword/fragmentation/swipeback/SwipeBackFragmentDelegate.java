/*
 * Stand-in for Fragmentation's swipeback.SwipeBackFragmentDelegate (no registry serves
 * Fragmentation): wraps a fragment's view in a SwipeBackLayout whose finished swipe pops the
 * fragment through its activity's SupportActivityDelegate (so a requested result is delivered).
 */
package me.yokeyword.fragmentation.swipeback;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import me.yokeyword.fragmentation.ISupportActivity;

public class SwipeBackFragmentDelegate {

    private final Fragment fragment;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackFragmentDelegate(ISwipeBackFragment swipeBackFragment) {
        this.fragment = (Fragment) swipeBackFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        swipeBackLayout = new SwipeBackLayout(fragment.getActivity());
    }

    public View attachToSwipeBack(View view) {
        swipeBackLayout.attach(view, new Runnable() {
            @Override
            public void run() {
                ((ISupportActivity) fragment.getActivity()).getSupportDelegate().pop(fragment.getFragmentManager());
            }
        });
        return swipeBackLayout;
    }

    // The layout keeps no state that the fragment's view or visibility changes would have to
    // follow, so these lifecycle calls have nothing to do here.
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onDestroyView() {
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        swipeBackLayout.setEdgeLevel(edgeLevel);
    }

    public void setEdgeLevel(int widthPixel) {
        swipeBackLayout.setEdgeLevel(widthPixel);
    }

    public void setParallaxOffset(float offset) {
        swipeBackLayout.setParallaxOffset(offset);
    }
}
