/*
 * Stand-in for Fragmentation's swipeback.SwipeBackLayout (no registry serves Fragmentation):
 * holds a page (an activity's content or a fragment's view) that a drag from the left edge moves
 * to the right; released far or fast enough it slides out, listeners get STATE_FINISHED (3) and
 * the page is closed (activity finished or fragment popped).
 */
package me.yokeyword.fragmentation.swipeback;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {

    /** Reported after ViewDragHelper's idle (0), dragging (1) and settling (2) states. */
    public static final int STATE_FINISHED = 3;

    /** Released beyond this share of the width, the page slides out. */
    private static final float FINISH_THRESHOLD = 0.4f;
    private static final int MIN_EDGE_DP = 20;

    /** Width of the touch zone at the left edge: a small strip, half or all of the width. */
    public enum EdgeLevel {
        MAX, MIN, MED
    }

    public interface OnSwipeListener {
        void onDragStateChange(int state);

        void onEdgeTouch(int edgeFlag);

        void onDragScrolled(float scrollPercent);
    }

    private final ViewDragHelper dragHelper;
    private final List<OnSwipeListener> listeners = new ArrayList<>();
    private View content;
    private Runnable finishAction;
    private boolean enable = true;
    private int edgeSize;
    private float parallaxOffset;
    private float downX;
    private int contentLeft;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        setEdgeLevel(EdgeLevel.MIN);
    }

    /** Puts the page in this layout; finishAction closes it once it has slid out. */
    void attach(View page, Runnable finishAction) {
        content = page;
        this.finishAction = finishAction;
        addView(page);
    }

    public void addSwipeListener(OnSwipeListener listener) {
        listeners.add(listener);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void setEdgeLevel(EdgeLevel edgeLevel) {
        int width = getResources().getDisplayMetrics().widthPixels;
        if (edgeLevel == EdgeLevel.MAX) {
            edgeSize = width;
        } else if (edgeLevel == EdgeLevel.MED) {
            edgeSize = width / 2;
        } else {
            edgeSize = (int) (MIN_EDGE_DP * getResources().getDisplayMetrics().density);
        }
    }

    public void setEdgeLevel(int widthPixel) {
        edgeSize = widthPixel;
    }

    /** Kept only: there is no page beneath drawn in parallax here. */
    public void setParallaxOffset(float offset) {
        parallaxOffset = offset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || content == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable || content == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass keeps the page where the drag left it.
        if (content != null && contentLeft != 0) {
            content.offsetLeftAndRight(contentLeft);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private float scrollPercent() {
        return getWidth() == 0 ? 0 : (float) contentLeft / getWidth();
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == content && downX <= edgeSize;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            for (OnSwipeListener listener : listeners) {
                listener.onDragScrolled(scrollPercent());
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean out = scrollPercent() > FINISH_THRESHOLD || xvel > dragHelper.getMinVelocity();
            dragHelper.settleCapturedViewAt(out ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (OnSwipeListener listener : listeners) {
                listener.onDragStateChange(state);
            }
            if (state == ViewDragHelper.STATE_IDLE && getWidth() > 0 && contentLeft >= getWidth()) {
                for (OnSwipeListener listener : listeners) {
                    listener.onDragStateChange(STATE_FINISHED);
                }
                finishAction.run();
            }
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            for (OnSwipeListener listener : listeners) {
                listener.onEdgeTouch(edgeFlags);
            }
        }
    }
}
