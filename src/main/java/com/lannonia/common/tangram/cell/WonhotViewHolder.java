/*
 * Creates a Tangram view holder that, once its root view exists, indexes the view tree by the name
 * that a ViewIdentify gives each view. It exposes that map together with its inflater, so that
 * WonhotCell.bindUpdater can apply updater attributes to views by name.
 */
package com.lannonia.common.tangram.cell;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.lannonia.common.layoutmanager.facade.ViewHost;
import com.lannonia.common.wonhot.facade.ViewIdentify;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ViewIdentifyFactory;

import java.util.HashMap;
import java.util.Map;

@Keep
public class WonhotViewHolder extends ViewHolderCreator.ViewHolder implements ViewHost {

    /**
     * Filled in onRootViewCreated, walking depth first, so a later view with the same name
     * replaces an earlier one.
     */
    private Map<String, View> mViewMap = new HashMap<>();
    private ViewIdentify mViewIdentify = ViewIdentifyFactory.create();
    private ViewInflater mViewInflater;

    @Keep
    public WonhotViewHolder(Context context, ViewInflater viewInflater) {
        super(context);
        mViewInflater = viewInflater;
    }

    @Keep
    public Map<String, View> getViewMap() {
        return mViewMap;
    }

    @Override
    public void onRootViewCreated(View view) {
        formatViewMap(view);
    }

    @Keep
    public ViewInflater getViewInflater() {
        return mViewInflater;
    }

    private void formatViewMap(View view) {
        if (view == null) {
            return;
        }

        // Views without a name are not stored, but their children are still visited.
        final String viewName = mViewIdentify.getViewName(view);
        if (!TextUtils.isEmpty(viewName)) {
            mViewMap.put(viewName, view);
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                formatViewMap(child);
            }
        }
    }
}
