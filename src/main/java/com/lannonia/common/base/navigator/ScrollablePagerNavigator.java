/*
 * A horizontally scrolling navigator bar that hands nearly all of its behavior to a
 * ScrollableNavigatorDelegate built around its single LinearLayout child. The delegate is created
 * either when Android inflation finishes or when the layout-protocol inflater calls
 * finishInflateFromLayout. Attributes the inflater could not resolve are held until that point and
 * then passed on once. Layout and drawing are forwarded to the delegate. The selection, refresh
 * and fragment-helper calls fall back to null, -1 or a no-op while no delegate exists, for example
 * when the first child is not a LinearLayout.
 */
package com.lannonia.common.base.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lannonia.common.base.navigator.facade.FragmentHostHelper;
import com.lannonia.common.base.navigator.facade.NavigatorHost;
import com.lannonia.common.wonhot.facade.LayoutInflateWare2;
import com.solvovan.AndroidLayoutProtocol;

import java.util.Map;

/**
 * 支持滚动的指示器
 */
public class ScrollablePagerNavigator extends HorizontalScrollView implements NavigatorHost, LayoutInflateWare2 {
    private ScrollableNavigatorDelegate navigatorDelegate;
    private Map<String, String> unresolvedAttributes;

    public ScrollablePagerNavigator(Context context) {
        this(context, null);
    }

    public ScrollablePagerNavigator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each of the shorter constructors chains into this one, so init runs exactly once per
     * instance.
     */
    public ScrollablePagerNavigator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Turns off both scroll bar indicators.
     */
    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * Null until one of the two inflation callbacks finds a LinearLayout as the first child.
     */
    public ScrollableNavigatorDelegate getNavigatorDelegate() {
        return navigatorDelegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout, so the delegate sees the children's final positions.
        if (navigatorDelegate != null) {
            navigatorDelegate.onLayout();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The delegate draws before super.dispatchDraw, so whatever it paints sits beneath the
        // item views.
        if (navigatorDelegate != null) {
            navigatorDelegate.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }


    @Override
    public FragmentHostHelper getFragmentHostHelper() {
        if (navigatorDelegate != null) {
            return navigatorDelegate.getFragmentHostHelper();
        }
        return null;
    }

    @Override
    public int getSelectedIndex() {
        if (navigatorDelegate != null) {
            return navigatorDelegate.getSelectedIndex();
        }
        return -1;
    }

    @Override
    public void setSelectedIndex(int index) {
        if (navigatorDelegate != null) {
            navigatorDelegate.setSelectedIndex(index);
        }
    }

    @Override
    public ViewGroup getView() {
        // Returns the first child, which is the item container, or null when there is no child or
        // it is not a ViewGroup. Unlike the other host methods, this does not depend on the
        // delegate.
        if (getChildCount() == 0) {
            return null;
        }
        View contentView = getChildAt(0);
        if (contentView instanceof ViewGroup) {
            return (ViewGroup) contentView;
        }
        return null;
    }

    @Override
    public void refresh() {
        // Both checks are needed: the delegate may be absent, and a delegate may not have an
        // adapter yet.
        if (navigatorDelegate != null && navigatorDelegate.getAdapter() != null) {
            navigatorDelegate.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // getChildAt returns null when there are no children; null fails the instanceof check and
        // leaves the delegate unset.
        View child = getChildAt(0);
        if (child instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) child;
            navigatorDelegate = new ScrollableNavigatorDelegate(getContext(), this, layout, this);
        }
    }

    @Override
    public void setUnresolvedAttribute(Map<String, String> unresolvedAttributes, AndroidLayoutProtocol.Layout parent) {
        // Kept only until finishInflateFromLayout, because the delegate that consumes these
        // attributes does not exist yet.
        this.unresolvedAttributes = unresolvedAttributes;
    }

    @Override
    public void finishInflateFromLayout(AndroidLayoutProtocol.Layout layout) {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            if (child instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) child;
                // Builds a fresh delegate, replacing any delegate already made in onFinishInflate.
                navigatorDelegate = new ScrollableNavigatorDelegate(getContext(), this, linearLayout, this);
                // The stored attributes reach the delegate before its own finishInflateFromLayout
                // runs. They are then cleared so that a later call does not reapply them.
                if (unresolvedAttributes != null) {
                    navigatorDelegate.setUnresolvedAttribute(unresolvedAttributes, layout);
                    unresolvedAttributes = null;
                }
                navigatorDelegate.finishInflateFromLayout(layout);
            }
        }
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }
}
