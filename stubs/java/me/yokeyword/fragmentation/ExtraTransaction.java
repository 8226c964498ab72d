/*
 * Stand-in for Fragmentation's ExtraTransaction (me.yokeyword.fragmentation; no registry serves
 * it): starts that keep the starting fragment visible beneath the new one.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class ExtraTransaction {

    private final SupportActivityDelegate delegate;
    /** The starting fragment; null means the top fragment of the activity. */
    private final Fragment from;

    ExtraTransaction(SupportActivityDelegate delegate, Fragment from) {
        this.delegate = delegate;
        this.from = from;
    }

    public void startDontHideSelf(ISupportFragment toFragment) {
        delegate.start(from, toFragment, null, ISupportFragment.STANDARD, false);
    }

    public void startForResultDontHideSelf(ISupportFragment toFragment, int requestCode) {
        delegate.start(from, toFragment, requestCode, ISupportFragment.STANDARD, false);
    }
}
