/*
 * Stand-in for Fragmentation's swipeback.SwipeBackActivityDelegate (no registry serves
 * Fragmentation): puts the activity's content in a SwipeBackLayout whose finished swipe finishes
 * the activity.
 */
package me.yokeyword.fragmentation.swipeback;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

public class SwipeBackActivityDelegate {

    private final FragmentActivity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityDelegate(FragmentActivity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    /** The content exists now: it moves into the layout, and the window behind it turns clear. */
    public void onPostCreate(Bundle savedInstanceState) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View page = decor.getChildAt(0);
        if (page.getBackground() == null) {
            page.setBackground(decor.getBackground());
        }
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decor.removeView(page);
        swipeBackLayout.attach(page, new Runnable() {
            @Override
            public void run() {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        });
        decor.addView(swipeBackLayout);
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

    /** The activity swipes back while no more than its root fragment is stacked. */
    public boolean swipeBackPriority() {
        return activity.getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }
}
