package com.lannonia.common.base.navigator.facade;

import android.view.ViewGroup;

/**
 * The view that hosts a navigator: PagerNavigator and ScrollablePagerNavigator. Indicators draw
 * on it and ask it for its size.
 */
public interface NavigatorHost {

    /**
     * The group that holds the items.
     */
    ViewGroup getView();

    /**
     * The helper created for {@code navigatorType=fragment}, or null.
     */
    FragmentHostHelper getFragmentHostHelper();

    int getSelectedIndex();

    void setSelectedIndex(int selectedIndex);

    void refresh();

    int getHeight();

    int getWidth();

    void invalidate();
}
