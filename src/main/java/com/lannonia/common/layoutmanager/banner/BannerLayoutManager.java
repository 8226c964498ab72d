/*
 * Lays out a banner in one line, snaps to single items and turns it automatically. After each
 * settle, a delayed message carrying the next adapter position reaches AutoScrollHandler, which
 * calls the RecyclerView's smoothScrollToPosition. That call lands in this manager's own
 * smoothScrollToPosition, and the idle state after the scroll stores the snapped position and
 * queues the next turn. Dragging pauses the loop. Detach stops it and saves the position into a
 * BannerPosition adapter, and attach restores it.
 */
package com.lannonia.common.layoutmanager.banner;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.lannonia.common.layoutmanager.facade.WonhotAdapter;
import com.lannonia.common.layoutmanager.facade.WonhotLayoutManager;
import com.lannonia.common.wonhot.facade.ViewAttributes;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;

import java.lang.ref.WeakReference;

/**
 *
 * Banner 循环展示的实现
 * 
 */

public class BannerLayoutManager extends LinearLayoutManager implements WonhotLayoutManager {

    private RecyclerView mRecyclerView;

    private ViewInflater mViewInflater;

    public BannerLayoutManager(RecyclerView recyclerView, ViewInflater viewInflater) {
        this(recyclerView, viewInflater, HORIZONTAL);
    }

    public BannerLayoutManager(RecyclerView recyclerView, ViewInflater viewInflater,
                               int orientation) {
        super(recyclerView.getContext());

        mRecyclerView = recyclerView;
        setOrientation(orientation);
        mViewInflater = viewInflater;

        // The delay between turns in milliseconds (default 5000) and the scroll speed factor
        // (default 150) are read from the RecyclerView's attributes.
        final ViewAttributes viewAttributes = ViewAttributesFactory.create();

        timeDelayed = viewAttributes.getIntegerAttribute(recyclerView, "timeDelayed", 5 * 1000);

        timeSmooth = viewAttributes.getFloatAttribute(recyclerView, "timeSmooth", 150F);
    }

    /**
     * Adapter position of the item last snapped to, or restored on attach; the next turn targets
     * this plus one.
     */
    private int mCurrentPosition = 0;

    private long timeDelayed;

    private float timeSmooth;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Built with the no-argument Handler constructor, so the manager must be created on a thread
     * with a Looper, and turns run on that thread.
     */
    private AutoScrollHandler autoScrollHandler = new AutoScrollHandler(this);

    /**
     * Runs each turn, where a message's what is the target adapter position. The manager is held
     * weakly so that queued delayed messages do not keep it alive. The active flag lets dragging
     * or detach turn an already queued message into a no-op.
     */
    private static class AutoScrollHandler extends Handler {

        private WeakReference<BannerLayoutManager> layoutManagerRef;

        private boolean active;

        AutoScrollHandler(BannerLayoutManager layoutManager) {
            layoutManagerRef = new WeakReference<>(layoutManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (null == msg) {
                return;
            }

            if (!active) {
                return;
            }

            final int position = msg.what;

            final BannerLayoutManager layoutManager = layoutManagerRef.get();
            if (null == layoutManager) {
                return;
            }

            final RecyclerView recyclerView = layoutManager.getRecyclerView();

            recyclerView.smoothScrollToPosition(position);
        }

        void setActive(final boolean active) {
            this.active = active;
        }
    }

    private LinearSnapHelper snapHelper = new LinearSnapHelper();

    private boolean attached = false;

    /**
     * Real item count from the BannerPosition adapter; turning runs only when it is more than one.
     */
    private int realItemCount = 0;

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);

        attached = true;

        final RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter instanceof com.lannonia.common.layoutmanager.banner.BannerPosition) {

            final com.lannonia.common.layoutmanager.banner.BannerPosition bannerPosition
                    = (com.lannonia.common.layoutmanager.banner.BannerPosition) adapter;

            mCurrentPosition = bannerPosition.getCurrentPosition();

            realItemCount = bannerPosition.getItemRealCount();
        } else {
            mCurrentPosition = 0;
        }

        if (mCurrentPosition < 0) {
            mCurrentPosition = 0;
        }

        if (realItemCount < 0) {
            realItemCount = 0;
        }

        // A single item is never turned. Otherwise the view jumps to the saved position without
        // animation, and the first turn is queued one delay later; for example, a saved position
        // of 4 queues position 5.
        if (1 < realItemCount) {
            view.scrollToPosition(mCurrentPosition);

            autoScrollHandler.setActive(true);
            final Message message = Message.obtain();
            message.what = mCurrentPosition + 1;
            autoScrollHandler.sendMessageDelayed(message, timeDelayed);
        }
    }

    /**
     * Items that arrive after attach, e.g. from an asynchronous load, update the real count, and
     * start the automatic turns when attach found too few items to start them.
     */
    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        super.onItemsChanged(recyclerView);

        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof BannerPosition)) {
            return;
        }

        // Whether the loop was already running is read before the count changes, so only a move
        // from at most one item to more starts it. Clearing queued messages first keeps two turns
        // from being pending at once.
        final boolean turning = 1 < realItemCount;
        realItemCount = ((BannerPosition) adapter).getItemRealCount();

        if (attached && !turning && 1 < realItemCount) {
            autoScrollHandler.setActive(true);
            autoScrollHandler.removeCallbacksAndMessages(null);
            final Message message = Message.obtain();
            message.what = mCurrentPosition + 1;
            autoScrollHandler.sendMessageDelayed(message, timeDelayed);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);

        attached = false;

        // Writing the position back into the adapter lets a later attach resume from it.
        final RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter instanceof BannerPosition) {
            final BannerPosition bannerPosition = (BannerPosition) adapter;
            bannerPosition.setCurrentPosition(mCurrentPosition);
        }

        // Stopping the scroll, disabling the handler and dropping its queue keep any turn from
        // running while detached. The snap helper is released so the next attach can install it
        // again.
        view.stopScroll();
        autoScrollHandler.setActive(false);
        autoScrollHandler.removeCallbacksAndMessages(null);
        snapHelper.attachToRecyclerView(null);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // calculateSpeedPerPixel returns milliseconds per pixel, so a larger timeSmooth scrolls
        // more slowly. At 150 and 480 dpi this gives 0.3125 ms per pixel, about 338 ms for 1080
        // px.
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return timeSmooth / displayMetrics.densityDpi;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        // 滚动的时候是1
        // 停止的时候是0
        if (RecyclerView.SCROLL_STATE_IDLE == state) {
            // Idle means the snap has settled. The snapped view's adapter position becomes current
            // and, while attached with more than one real item, the next turn replaces any queued
            // one. With 3 items, snapping at position 5 shows item 2 and queues position 6, which
            // shows item 0.
            if (null != snapHelper) {
                final View snapView = snapHelper.findSnapView(this);
                if (null == snapView) {
                    return;
                }

                final int itemPosition = getPosition(snapView);

                mCurrentPosition = itemPosition;

                if (!attached || 1 >= realItemCount) {
                    autoScrollHandler.setActive(false);
                } else {
                    autoScrollHandler.setActive(true);
                    autoScrollHandler.removeCallbacksAndMessages(null);
                    final Message message = Message.obtain();
                    message.what = mCurrentPosition + 1;
                    autoScrollHandler.sendMessageDelayed(message, timeDelayed);
                }
            }
        } else if (RecyclerView.SCROLL_STATE_DRAGGING == state) {
            // Dragging only clears the active flag, so a queued message is ignored; the idle state
            // after the drag queues a fresh turn.
            autoScrollHandler.setActive(false);
        }
    }

    private RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private WonhotAdapter wonhotAdapter;

    /**
     * Creates the BannerAdapter once and returns that same instance afterwards.
     */
    @Override
    public WonhotAdapter getWonhotAdapter() {
        if (null == wonhotAdapter) {
            wonhotAdapter = new BannerAdapter(mViewInflater);
        }

        return wonhotAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }
}
