package com.lannonia.common.base.navigator.facade;

/**
 * Drives navigators from a fragment host that has no ViewPager: the host calls
 * handlePageSelected when it shows another fragment.
 */
public interface FragmentHostHelper {

    void attachPagerNavigator(PagerNavigator pagerNavigator);

    void handlePageSelected(int selectedIndex);
}
