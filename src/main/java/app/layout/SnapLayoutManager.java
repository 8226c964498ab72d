/*
 * Lays out RecyclerView items in a single line and pairs the layout with a PagerSnapHelper, so
 * scrolling settles on one item at a time. The helper is created in the constructor. It is
 * attached to the RecyclerView when this manager is attached to the window, and detached again on
 * detach. When scrolling comes to rest with exactly one child laid out, the snapped view's
 * "itemSelectedAction" attribute is dispatched through an event delegate to the target object that
 * the view's attributes give. The manager also supplies its own adapter, building a cell adapter
 * lazily on first request.
 */
package app.layout;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lannonia.common.layoutmanager.facade.WonhotAdapter;
import com.lannonia.common.layoutmanager.facade.WonhotLayoutManager;
import com.lannonia.common.wonhot.facade.EventDelegate;
import com.lannonia.common.wonhot.facade.ViewAttributes;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.EventDelegateFactory;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;

public class SnapLayoutManager extends LinearLayoutManager implements WonhotLayoutManager {

    private RecyclerView mRecyclerView;
    private ViewInflater mViewInflater;
    private WonhotAdapter adapter;
    /**
     * Created once in the constructor and reused across window attach/detach cycles, so it must be
     * attached and detached in step with this manager.
     */
    private PagerSnapHelper snapHelper;

    private int lastScrollDelta;

    public SnapLayoutManager(RecyclerView recyclerView, ViewInflater viewInflater, int orientation, boolean reverseLayout) {
        // The RecyclerView must be non-null, because its context is read before any field is
        // assigned.
        super(recyclerView.getContext(), orientation, reverseLayout);
        this.mRecyclerView = recyclerView;
        this.mViewInflater = viewInflater;
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }


    @Override
    public void onAttachedToWindow(@NonNull RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        // The snap helper is bound to the RecyclerView that actually hosts this manager, which may
        // differ from the one given to the constructor, and the field is updated to match.
        snapHelper.attachToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        this.mRecyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachListener);
        // Passing null detaches the snap helper from its RecyclerView, so a later
        // onAttachedToWindow can attach it again without clashing with the previous binding.
        snapHelper.attachToRecyclerView(null);
    }


    private final RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
        }
    };


    /**
     * 滚动状态监听
     *
     * @param state 状态 {@link RecyclerView#SCROLL_STATE_IDLE}这是在滚动停止时的状态,位置信息更新在此时.
     *              {@link RecyclerView#SCROLL_STATE_DRAGGING}手指按压时滚动的状态，包括拖拽或刷动,
     *              {@link RecyclerView#SCROLL_STATE_SETTLING}
     *              某个特定的RecyclerView的状态是SCROLL_STATE_IDLE、SCROLL_STATE_DRAGGING、SETTLING三种状态的集合
     */
    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // findSnapView returns the laid-out child closest to the snap point, or null when
                // there are no children.
                View view = snapHelper.findSnapView(this);
                //滑动停止时可见范围只有一个item
                if (view != null && getChildCount() == 1) {
                    // Example: if scrolling stops with two items partly on screen, getChildCount()
                    // is 2 and nothing fires. With one item, the action name and its target object
                    // both come from that view's attributes, and nothing is dispatched unless both
                    // are present.
                    ViewAttributes viewAttributes = ViewAttributesFactory.create();
                    String action = viewAttributes.getAttribute(view, "itemSelectedAction");
                    EventDelegate delegate = EventDelegateFactory.create();
                    Object targetObject = viewAttributes.getEventDelegateObject(view);
                    if (targetObject != null && !TextUtils.isEmpty(action)) {
                        delegate.execute(targetObject, action, view);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                snapHelper.findSnapView(this);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                snapHelper.findSnapView(this);
                break;
        }
    }


    /**
     * @param dy 上下滚动距离
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Keeps the requested distance, not the value returned by super, which can be smaller when
        // the list end is reached.
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     *
     * @param dx 左右滚动距离
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public WonhotAdapter getWonhotAdapter() {
        // Built on first call and then reused, so every caller gets the same adapter instance.
        if (adapter == null) {
            adapter = new WonhotCellAdapter(mViewInflater);
        }
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The manager itself is the RecyclerView.LayoutManager that the interface exposes.
        return this;
    }
}
