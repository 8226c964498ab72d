/*
 * Drives a navigator row: it takes items and an indicator from a NavigatorAdapter, keeps the
 * selection state in a DefaultNavigatorHelper, and passes page events on to both. Setting an
 * adapter registers mObserver; each adapter notification resets the helper's count and runs init,
 * which fetches a fresh indicator, picks the selected item, initialises every item and selects
 * that index on the helper. After each layout, onLayout rebuilds the on-screen boxes of the items
 * in mPositionDataList and hands them to the indicator. The delegate registers itself as the
 * helper's scroll listener, and its onEnter, onLeave, onSelected and onDeselected overrides
 * forward progress to the matching adapter item. Selection can also be read or changed directly by
 * walking the host's view tree in depth-first order.
 */
package com.lannonia.common.base.navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannonia.common.base.navigator.adapter.DefaultNavigatorAdapter;
import com.lannonia.common.base.navigator.facade.FragmentHostHelper;
import com.lannonia.common.base.navigator.facade.MeasurableNavigatorItem;
import com.lannonia.common.base.navigator.facade.NavigatorHelper;
import com.lannonia.common.base.navigator.facade.NavigatorHost;
import com.lannonia.common.base.navigator.facade.NavigatorIndicator;
import com.lannonia.common.base.navigator.facade.NavigatorItem;
import com.lannonia.common.base.navigator.helper.DefaultFragmentHostHelper;
import com.lannonia.common.base.navigator.helper.DefaultNavigatorHelper;
import com.lannonia.common.base.navigator.helper.ViewPagerHelper;
import com.lannonia.common.base.utils.ViewCompatUtils;
import com.lannonia.common.wonhot.facade.ViewIdentify;
import com.lannonia.common.wonhot.factory.ViewIdentifyFactory;
import com.solvovan.AndroidLayoutProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通用navigator代理类
 */
public class NavigatorDelegate implements NavigatorHelper.OnNavigatorScrollListener,
        com.lannonia.common.base.navigator.facade.PagerNavigator {
    /**
     * 自适应模式
     */
    protected boolean mAdjustMode;

    /**
     * 支持滚动的时候，滚动的枢轴点，取值范围[0,1]，如：若为0.5，则当前选中项会滚动到x=width*0.5的位置
     */
    protected float mScrollPivotX = 0.5f;

    /**
     * 平滑切换
     */
    protected boolean mSmoothScroll = true;

    /**
     * 滚动时，是否随着手指拖拽或页面滚动而滚动
     */
    protected boolean mFollowTouch = true;

    /**
     * 指示器在顶部，还是在底部
     */
    protected boolean mIndicatorOnTop;

    /**
     * 左边填充
     */
    protected int mLeftPadding;

    /**
     * 右边填充
     */
    protected int mRightPadding;

    /**
     * 跨页切换到非相邻项是否需要过渡动画
     */
    protected boolean mSkimOver = true;

    /**
     * 布局时，是否强制重新onPageSelected，以重新调整指示器位置、大小等
     */
    protected boolean mReselectWhenLayout = true;

    /**
     * Container given by the host; getPagerTitleView indexes its direct children, and
     * createAdapter receives it.
     */
    protected Context mContext;
    protected LinearLayout mItemContainer;
    protected DefaultNavigatorHelper mNavigatorHelper;
    /**
     * 所有标题和内容的位置信息
     */
    protected List<PositionData> mPositionDataList = new ArrayList<>();

    /**
     * 指示器
     */
    protected NavigatorIndicator mIndicator;
    protected NavigatorHost mNavigatorHost;
    protected NavigatorAdapter mAdapter;

    /**
     * 启用枢轴滚动。为true时，选中项会滚动到由scrollPivotX以及控件本身的大小决定的位置；
     * 为false时，只滚动最小的距离，以保证选中项可见
     */
    protected boolean mEnablePivotScroll;
    /**
     * Runs on every adapter notification, so each data change rebuilds the indicator and the
     * items.
     */
    protected DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The count is set before init so that the helper's onPageSelected call at the end of
            // initItems sees the new size.
            mNavigatorHelper.setTotalCount(mAdapter.getCount());
            init();
        }

        @Override
        public void onInvalidated() {
        }
    };
    /**
     * Stays null unless the attribute navigatorType is "fragment".
     */
    private FragmentHostHelper fragmentHostHelper;

    /**
     * The helper receives the default mSkimOver of true; setSkimOver keeps the two in step later.
     */
    NavigatorDelegate(Context context, NavigatorHost navigatorHost, LinearLayout itemContainer) {
        mContext = context;
        mNavigatorHost = navigatorHost;
        mItemContainer = itemContainer;
        mNavigatorHelper = new DefaultNavigatorHelper();
        mNavigatorHelper.setNavigatorScrollListener(this);
        mNavigatorHelper.setSkimOver(mSkimOver);
    }


    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public Context getContext() {
        return mContext;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public NavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Passing the current adapter again returns early, so the observer is never registered twice.
     * A new adapter is notified straight away, which runs mObserver and builds everything. With
     * null, only the helper's count drops to 0, because init returns at once without an adapter.
     */
    public void setAdapter(NavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
            mAdapter.notifyDataSetChanged();
        } else {
            mNavigatorHelper.setTotalCount(0);
            init();
        }
    }

    /**
     * The indicator is asked for again on every call and is then linked to the host before the
     * items are set up.
     */
    protected void init() {
        if (mAdapter == null) {
            return;
        }
        // 初始化指示器
        mIndicator = mAdapter.getPagerIndicator(getContext());
        if (mIndicator != null) {
            mIndicator.setNavigatorHost(getContext(), mNavigatorHost);
        }
        // 初始化数据
        initItems();
    }

    /**
     * Chooses the selected index and tells each item about it. The last item that reports itself
     * selected wins: with 3 items where items 0 and 2 are selected, index becomes 2. If none is
     * selected and count > 0, item 0 is marked and index is 0. With count 0, index stays -1.
     */
    private void initItems() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        int index = -1;
        for (int i = 0; i < count; ++i) {
            NavigatorItem counterPath = mAdapter.getNavigatorItem(getContext(), i);
            if (null != counterPath && counterPath.isItemSelected()) {
                index = i;
            }
        }
        if (-1 == index && count > 0) {
            NavigatorItem counterPath = mAdapter.getNavigatorItem(getContext(), 0);
            if (null != counterPath) {
                counterPath.setItemSelected(true);
            }
            index = 0;
        }

        // Second pass, so every item learns the final index, including items that come before the
        // selected one.
        for (int i = 0; i < count; ++i) {
            NavigatorItem counterPath = mAdapter.getNavigatorItem(getContext(), i);
            if (null != counterPath) {
                counterPath.onItemInit(i, count, index);
            }
        }

        // For an empty adapter this passes -1 to the helper.
        mNavigatorHelper.onPageSelected(index);
    }

    /**
     * 布局后更新位置信息并通知指示器，必要时重新选中当前项
     */
    public void onLayout() {
        // The list is rebuilt on every layout, so the indicator always gets boxes for the current
        // sizes.
        if (mAdapter != null) {
            preparePositionData();
            if (mIndicator != null) {
                mIndicator.onPositionDataProvided(mPositionDataList);
            }
            // Reselecting only while idle keeps this from interfering with a drag or settle in
            // progress. Replaying the selection and a zero-offset scroll re-places the indicator
            // on the current item using the new boxes.
            if (mReselectWhenLayout && mNavigatorHelper.getScrollState() == ViewPager.SCROLL_STATE_IDLE) {
                onPageSelected(mNavigatorHelper.getCurrentIndex());
                onPageScrolled(mNavigatorHelper.getCurrentIndex(), 0.0f, 0);
            }
        }
    }

    /**
     * 将PositionData准备好
     */
    protected void preparePositionData() {
        // Cleared before the null check, so the list is empty when there is no adapter.
        mPositionDataList.clear();
        if (mAdapter == null) {
            return;
        }
        int totalCount = mAdapter.getCount();
        final Context context = getContext();
        for (int i = 0; i < totalCount; i++) {
            PositionData data = new PositionData();
            NavigatorItem v = mAdapter.getNavigatorItem(context, i);
            // Only items that are Views get an entry; any other item is skipped, and the entries
            // after it move down one index.
            if (v instanceof View) {
                View view = (View) v;
                data.mView = view;
                // The shared buffer is zeroed before each lookup and read straight after it.
                locationBuffer[0] = 0;
                locationBuffer[1] = 0;
                ViewCompatUtils.getDescendantCoordRelativeToParent(mNavigatorHost.getView(), view, locationBuffer);
                data.mLeft = locationBuffer[0];
                data.mTop = locationBuffer[1];
                // Right and bottom are the offset plus the size: an item at x 40 that is 100 wide
                // gives mLeft 40 and mRight 140.
                data.mRight = locationBuffer[0] + view.getWidth();
                data.mBottom = locationBuffer[1] + view.getHeight();

                if (view instanceof MeasurableNavigatorItem) {
                    MeasurableNavigatorItem contentPositionDataProvider = (MeasurableNavigatorItem) view;

                    // The content box is in the item's coordinates; the item's offset makes it
                    // relative to the whole navigator.
                    data.mContentLeft = data.mLeft + contentPositionDataProvider.getContentLeft();
                    data.mContentTop = data.mTop + contentPositionDataProvider.getContentTop();
                    // The right edge is also shifted by mLeft, not mRight: an item at 40 whose
                    // content spans 12 to 88 gives content edges 52 to 128.
                    data.mContentRight = data.mLeft + contentPositionDataProvider.getContentRight();
                    data.mContentBottom = data.mTop + contentPositionDataProvider.getContentBottom();
                } else {
                    // Without a measurable content box, the content box is the whole item box.
                    data.mContentLeft = data.mLeft;
                    data.mContentTop = data.mTop;
                    data.mContentRight = data.mRight;
                    data.mContentBottom = data.mBottom;
                }
                mPositionDataList.add(data);
            }
        }
    }

    /**
     * 关联ViewPager后，在指示器内部使用，用于和ViewPager联动。见{@link #onPageSelected}和{@link #onPageScrolled}。
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The helper is updated before the indicator; with no adapter both calls are skipped.
        if (mAdapter != null) {
            mNavigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (mIndicator != null) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    /**
     * Stored as given; no clamp to [0,1] is applied here.
     */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    // 关联ViewPager后，在指示器内部使用，用于和ViewPager联动。见{@link #onPageScrolled}和{@link #onPageSelected}。
    @Override
    public void onPageSelected(int position) {
        if (mAdapter != null) {
            // Same order as onPageScrolled: the helper first, then the indicator.
            mNavigatorHelper.onPageSelected(position);
            if (mIndicator != null) {
                mIndicator.onPageSelected(position);
            }
        }
    }

    /**
     * 关联ViewPager后，在指示器内部使用，用于和ViewPager联动。见{@link #onPageScrolled}和{@link #onPageSelected}。
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (mAdapter != null) {
            // The scroll state kept by the helper is what onLayout checks before it reselects.
            mNavigatorHelper.onPageScrollStateChanged(state);
            if (mIndicator != null) {
                mIndicator.onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching rebuilds the indicator and the items from the current adapter.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    /**
     * 通知更新数据，等效于数据观察者模式中的"数据源改变时，通知观察者更新自己"
     */
    @Override
    public void notifyDataSetChanged() {
        // Goes through the adapter so that mObserver performs the rebuild.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public NavigatorIndicator getPagerIndicator() {
        return mIndicator;
    }

    public boolean isEnablePivotScroll() {
        return mEnablePivotScroll;
    }

    public void setEnablePivotScroll(boolean enablePivotScroll) {
        mEnablePivotScroll = enablePivotScroll;
    }

    /**
     * 当前列表项的内容被覆盖，leavePercent：从0到1
     *
     * @param index        列表项的下标
     * @param totalCount   总列表项数量
     * @param leavePercent 离开动画进行的百分比
     * @param leftToRight  是否是从左到右移出
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mAdapter == null) {
            return;
        }
        // The item is looked up by its adapter index, not by its position among the container's
        // children.
        NavigatorItem titleView = mAdapter.getNavigatorItem(getContext(), index);
        if (titleView != null) {
            titleView.onItemLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    /**
     * 当前列表项的内容被显示出来
     *
     * @param index        列表项的下标
     * @param totalCount   总列表项数量
     * @param enterPercent 显示百分比，从0到1
     * @param leftToRight  是否是从左到右滚入
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mAdapter == null) {
            return;
        }
        NavigatorItem titleView = mAdapter.getNavigatorItem(getContext(), index);
        if (titleView != null) {
            titleView.onItemEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    public boolean isSmoothScroll() {
        return mSmoothScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    public boolean isFollowTouch() {
        return mFollowTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    public boolean isSkimOver() {
        return mSkimOver;
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
        // The helper keeps its own copy of the flag, so it is updated together with the field.
        mNavigatorHelper.setSkimOver(skimOver);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mAdapter == null) {
            return;
        }
        NavigatorItem titleView = mAdapter.getNavigatorItem(getContext(), index);
        if (titleView != null) {
            // Each selection change reaches the item through the helper's callback.
            titleView.onItemSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mAdapter == null) {
            return;
        }
        NavigatorItem titleView = mAdapter.getNavigatorItem(getContext(), index);
        if (titleView != null) {
            titleView.onItemDeselected(index, totalCount);
        }
    }

    /**
     * Uses the container's direct children, unlike findItem, which walks the whole host tree.
     * getChildAt gives null for an index out of range, so the result is null in that case.
     */
    public NavigatorItem getPagerTitleView(int index) {
        if (mItemContainer == null) {
            return null;
        }
        return (NavigatorItem) mItemContainer.getChildAt(index);
    }

    public LinearLayout getItemContainer() {
        return mItemContainer;
    }

    public int getRightPadding() {
        return mRightPadding;
    }

    public void setRightPadding(int rightPadding) {
        mRightPadding = rightPadding;
    }

    public int getLeftPadding() {
        return mLeftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public boolean isIndicatorOnTop() {
        return mIndicatorOnTop;
    }

    public void setIndicatorOnTop(boolean indicatorOnTop) {
        mIndicatorOnTop = indicatorOnTop;
    }

    public boolean isReselectWhenLayout() {
        return mReselectWhenLayout;
    }

    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        mReselectWhenLayout = reselectWhenLayout;
    }

    /**
     * 由{@link NavigatorHost}调用去绘制指示器
     *
     * @param canvas 画布
     */
    protected void draw(Canvas canvas) {
        // Nothing is drawn until init has obtained an indicator.
        if (mIndicator != null) {
            mIndicator.onDrawIndicator(canvas);
        }
    }

    /**
     * Returns -1 when there is no host, no host view or no selected item.
     */
    public int getSelectedIndex() {
        if (null == mNavigatorHost) {
            return -1;
        }
        ViewGroup viewGroup = mNavigatorHost.getView();
        if (null == viewGroup) {
            return -1;
        }
        return findSelectedIndex(new int[1], viewGroup);
    }

    /**
     * i[0] counts the items passed so far, depth-first, as the adapter numbers them. Example: root
     * children [A, spacer, G] and G's children [B, C] give A=0, B=1, C=2.
     */
    private int findSelectedIndex(int[] i, View v) {
        // A NavigatorItem is treated as a leaf: its own children are never searched, even if it is
        // a ViewGroup. The first selected item in depth-first order gives the result.
        if (v instanceof NavigatorItem) {
            if (((NavigatorItem) v).isItemSelected()) {
                return i[0];
            } else {
                ++i[0];
                return -1;
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            int childCount = viewGroup.getChildCount();
            for (int j = 0; j < childCount; ++j) {
                View child = viewGroup.getChildAt(j);
                int selectedIndex = findSelectedIndex(i, child);
                if (-1 != selectedIndex) {
                    return selectedIndex;
                }
            }
        }
        return -1;
    }

    /**
     * Only the items' selected flags change here; the helper and the indicator are not told.
     * Example: current 1 and target 2 clear item 1 and then set item 2. If the current index is
     * -1, the first findItem finds nothing. If the target is out of range, nothing ends up
     * selected.
     */
    public void setSelectedIndex(int selectedIndex) {
        int currentIndex = getSelectedIndex();
        if (selectedIndex == currentIndex) {
            return;
        }
        if (null == mNavigatorHost) {
            return;
        }
        ViewGroup viewGroup = mNavigatorHost.getView();
        if (viewGroup == null) {
            return;
        }
        NavigatorItem v = findItem(new int[1], currentIndex, viewGroup);
        if (null != v) {
            v.setItemSelected(false);
        }
        v = findItem(new int[1], selectedIndex, viewGroup);
        if (null != v) {
            v.setItemSelected(true);
        }
    }

    private NavigatorItem findItem(int[] i, int targetIndex, View v) {
        if (v instanceof NavigatorItem) {
            // Post-increment compares the count of items seen before this one and then advances
            // it. For target 1 with items A and B, A is checked against 0 and B matches at 1.
            if (i[0]++ == targetIndex) {
                return (NavigatorItem) v;
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            int childCount = viewGroup.getChildCount();
            for (int j = 0; j < childCount; ++j) {
                View child = viewGroup.getChildAt(j);
                NavigatorItem v1 = findItem(i, targetIndex, child);
                if (null != v1) {
                    return v1;
                }
            }
        }
        return null;
    }

    /**
     * Scratch array for preparePositionData: [0] holds x and [1] holds y relative to the host
     * view.
     */
    private int[] locationBuffer = new int[2];

    /**
     * Hook used by setUnresolvedAttribute; the default wraps the container and the host in a
     * DefaultNavigatorAdapter.
     */
    protected NavigatorAdapter createAdapter(ViewGroup itemContainer) {
        return new DefaultNavigatorAdapter(itemContainer, mNavigatorHost);
    }

    /**
     * The first call creates the adapter; later calls only pass it the attributes. Then
     * navigatorType decides the pairing: "fragment" attaches a new DefaultFragmentHostHelper,
     * "viewPager" binds to the ViewPager named by the viewPager attribute, and any other value
     * does nothing. The isEmpty check also keeps a null value out of the string switch.
     */
    void setUnresolvedAttribute(Map<String, String> attributes, AndroidLayoutProtocol.Layout layout) {
        if (null == mAdapter) {
            NavigatorAdapter adapter = createAdapter(mItemContainer);
            if (null != adapter) {
                // Attributes are applied before setAdapter, because setAdapter notifies at once
                // and the rebuild has to see them.
                adapter.updateAdapter(attributes);
                setAdapter(adapter);
            }
        } else {
            // No notification here; the items are rebuilt only on a later notifyDataSetChanged.
            mAdapter.updateAdapter(attributes);
        }
        String navigatorType = attributes.get("navigatorType");
        if (!TextUtils.isEmpty(navigatorType)) {
            switch (navigatorType) {
                case "fragment": {
                    fragmentHostHelper = new DefaultFragmentHostHelper();
                    fragmentHostHelper.attachPagerNavigator(this);
                }
                break;
                case "viewPager": {
                    ViewIdentify viewIdentify = ViewIdentifyFactory.create();
                    String viewPager = attributes.get("viewPager");
                    if (!TextUtils.isEmpty(viewPager)) {
                        try {
                            ViewGroup viewGroup = mNavigatorHost.getView();
                            if (viewGroup != null) {
                                // The name is searched from the host view down. A view that is not
                                // a ViewPager throws ClassCastException, which is caught below, so
                                // no binding takes place.
                                ViewPager viewPagerObject = (ViewPager) viewIdentify.globalFindViewByName(viewGroup, viewPager);
                                if (null != viewPagerObject) {
                                    ViewPagerHelper.bind(this, viewPagerObject);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while binding is printed, and the navigator stays
                            // unbound.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
    }

    void finishInflateFromLayout(AndroidLayoutProtocol.Layout layout) {
        // The adapter is normally set already by setUnresolvedAttribute.
        if (mAdapter != null) {
            // Triggers mObserver, which rebuilds the indicator and the items.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null unless the "fragment" navigatorType was applied.
     */
    public FragmentHostHelper getFragmentHostHelper() {
        return fragmentHostHelper;
    }
}
