/*
 * Forwards a ViewPager's page change callbacks, unchanged, to one navigator.
 */
package com.lannonia.common.base.navigator.helper;

import android.support.v4.view.ViewPager;

import com.lannonia.common.base.navigator.facade.PagerNavigator;

/**
 * Binds a navigator to a ViewPager: the pager's callbacks drive it.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final PagerNavigator navigator, ViewPager viewPager) {
        // This adds a listener and replaces none, so several navigators can be bound to one pager.
        // Binding the same navigator twice makes it get each callback twice, and nothing here ever
        // removes the listener from the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                navigator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                navigator.onPageScrollStateChanged(state);
            }
        });
    }
}
