/*
 * Minimal BaseFragment whose view is an empty FrameLayout built from the inflater's context.
 * onCreateView is overridden without calling super, so no swipe-back delegate is ever created and
 * attachToSwipeBack returns views unchanged.
 */
package com.lannonia.common.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DummyFragment extends BaseFragment {

    @Override
    public Context getEnvironmentContext() {
        return getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
