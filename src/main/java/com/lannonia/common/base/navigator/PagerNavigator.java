/*
 * A LinearLayout that is both the host view and the item container of a NavigatorDelegate. The
 * delegate is created lazily, either by onFinishInflate or by finishInflateFromLayout; the second
 * also reads this view's attribute map and hands it to the delegate, which builds the adapter and
 * binds a fragment helper or a ViewPager. Layout passes trigger the delegate's position refresh,
 * and drawing paints the indicator before the child items. getFragmentHostHelper, getSelectedIndex
 * and setSelectedIndex call the delegate without a null check, so they need it to exist first.
 */
package com.lannonia.common.base.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannonia.common.base.navigator.facade.FragmentHostHelper;
import com.lannonia.common.base.navigator.facade.NavigatorHost;
import com.lannonia.common.wonhot.facade.LayoutInflateWare2;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;
import com.solvovan.AndroidLayoutProtocol;

import java.util.Map;

public class PagerNavigator extends LinearLayout implements NavigatorHost, LayoutInflateWare2 {
    /**
     * Null until one of the inflate paths calls ensureNavigatorDelegate.
     */
    private NavigatorDelegate navigatorDelegate;

    public PagerNavigator(Context context) {
        this(context, null);
    }

    public PagerNavigator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerNavigator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The delegate is created by onFinishInflate or finishInflateFromLayout.
        if (navigatorDelegate != null) {
            navigatorDelegate.onLayout();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The indicator is drawn before super.dispatchDraw, so the child items are painted over
        // it.
        if (navigatorDelegate != null) {
            navigatorDelegate.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public FragmentHostHelper getFragmentHostHelper() {
        return navigatorDelegate.getFragmentHostHelper();
    }

    @Override
    public int getSelectedIndex() {
        return navigatorDelegate.getSelectedIndex();
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        navigatorDelegate.setSelectedIndex(selectedIndex);
    }

    @Override
    public void refresh() {
        // Does nothing without a delegate or an adapter; otherwise the notification makes the
        // delegate rebuild its items.
        if (null != navigatorDelegate) {
            NavigatorAdapter adapter = navigatorDelegate.getAdapter();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureNavigatorDelegate();
    }

    /**
     * Left empty; this view reads its attributes itself in finishInflateFromLayout.
     */
    @Override
    public void setUnresolvedAttribute(Map<String, String> attributes, AndroidLayoutProtocol.Layout layout) {

    }

    @Override
    public void finishInflateFromLayout(AndroidLayoutProtocol.Layout layout) {
        ensureNavigatorDelegate();
        // A null map skips the attribute setup, leaving the delegate without an adapter.
        Map<String, String> attributes = ViewAttributesFactory.create().getAttributes(this);
        if (null != attributes) {
            navigatorDelegate.setUnresolvedAttribute(attributes, layout);
        }
    }

    public NavigatorDelegate getNavigatorDelegate() {
        return navigatorDelegate;
    }

    /**
     * Idempotent, so both inflate paths can call it; this view is passed as both the host and the
     * item container.
     */
    private void ensureNavigatorDelegate() {
        if (null != navigatorDelegate) {
            return;
        }
        navigatorDelegate = new NavigatorDelegate(getContext(), this, this);
    }

    /**
     * 创建默认的布局参数
     */
    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Keeps LinearLayout's default parameters unchanged.
        return super.generateDefaultLayoutParams();
    }

    @Override
    public ViewGroup getView() {
        return this;
    }
}
