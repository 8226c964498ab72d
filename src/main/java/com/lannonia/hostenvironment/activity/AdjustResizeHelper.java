package com.lannonia.hostenvironment.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content view when the visible display frame changes (e.g. soft input shown).
 */
public class AdjustResizeHelper {
    //context.
    private Activity activity;
    //first child of the content frame.
    private View contentChild;
    //the content child's layoutParams.
    private FrameLayout.LayoutParams contentLayoutParams;
    //last calculated visible height.
    private int lastVisibleHeight;

    /**
     * Attach a layout listener to the activity's content view.
     */
    public static void attach(Activity activity) {
        // The instance is kept alive only by the layout listener, which is never removed.
        new AdjustResizeHelper(activity);
    }

    private AdjustResizeHelper(Activity activity) {
        this.activity = activity;
        // Call after setContentView. Before that, getChildAt(0) returns null and the listener
        // registration throws.
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });
        // Safe to cast because the child's parent is the content FrameLayout.
        contentLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    /**
     * Calculate keyboard's height by comparing contentChild's visible height result
     * and it's rootView's height result.
     */
    private void adjustContentHeight() {
        // lastVisibleHeight starts at 0, so the first layout pass always sets a height.
        int visibleHeight = computeVisibleHeight();
        //change height only when visibleHeight changed.
        if (visibleHeight != lastVisibleHeight) {
            //rootView's height.
            int rootViewHeight = contentChild.getRootView().getHeight();
            //below SDK 19 the status bar height is subtracted from the root view's height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                //rootView's statusBarHeight.
                Rect frame = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                int statusBarHeight = frame.top;
                rootViewHeight -= statusBarHeight;
            }
            // Example: root 1920, visible 1100, diff 820 > 480, so height becomes 1100. With a
            // diff of 100, height returns to 1920.
            int heightDiff = rootViewHeight - visibleHeight;
            //the height change is greater than a quarter of the origin height, change height.
            if (heightDiff > (rootViewHeight / 4)) {
                //change soft input's height.
                contentLayoutParams.height = rootViewHeight - heightDiff;
            } else {
                //recovery soft input's height.
                contentLayoutParams.height = rootViewHeight;
            }
            // The relayout fires onGlobalLayout again. The lastVisibleHeight check stops the loop.
            contentChild.requestLayout();
            //remember visible height to avoid to much onGlobalLayout call.
            lastVisibleHeight = visibleHeight;
        }
    }

    /**
     * Get content's visible height.
     *
     */
    private int computeVisibleHeight() {
        //on SDK 19 and above, the status bar height is added to the result.
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;

        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The status bar height is added so the result is comparable with the root view
            // height, which includes the status bar.
            return r.bottom - r.top + statusBarHeight;
        } else {
            return r.bottom - r.top;
        }
    }
}
