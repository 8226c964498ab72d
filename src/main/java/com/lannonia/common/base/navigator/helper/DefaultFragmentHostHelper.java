/*
 * Keeps the navigators attached to a fragment host and, on each page change, gives every one of
 * them the callbacks a ViewPager gives once it has settled on a page.
 */
package com.lannonia.common.base.navigator.helper;

import android.support.v4.view.ViewPager;

import com.lannonia.common.base.navigator.facade.FragmentHostHelper;
import com.lannonia.common.base.navigator.facade.PagerNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the attached navigators that a page was selected, as a ViewPager would after a jump.
 */
public class DefaultFragmentHostHelper implements FragmentHostHelper {
    /**
     * Navigators are kept in attach order, and one attached twice is called twice.
     */
    private final List<PagerNavigator> pagerNavigators = new ArrayList<>();

    @Override
    public void attachPagerNavigator(PagerNavigator pagerNavigator) {
        pagerNavigators.add(pagerNavigator);
    }

    @Override
    public void handlePageSelected(int selectedIndex) {
        // Each navigator gets, in this order, the selection, then a scroll resting at offset 0 on
        // that page, then the idle state.
        for (PagerNavigator navigator : pagerNavigators) {
            navigator.onPageSelected(selectedIndex);
            navigator.onPageScrolled(selectedIndex, 0.0f, 0);
            navigator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
