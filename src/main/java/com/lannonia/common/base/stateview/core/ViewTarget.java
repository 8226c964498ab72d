/*
 * Turns the object a state service is given into the ViewGroup that state views are placed in, and
 * empties that group.
 */
package com.lannonia.common.base.stateview.core;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.view.View;
import android.view.ViewGroup;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ViewTarget {

    private Context mContext;
    private ViewGroup container;

    private ViewTarget(Context mContext, ViewGroup container) {
        this.mContext = mContext;
        this.container = container;
    }

    Context getContext() {
        return this.mContext;
    }

    ViewGroup getContainer() {
        return this.container;
    }

    static ViewTarget wrap(@NonNull Context context, @NonNull Object target) {
        ViewGroup container = null;
        // An Activity maps to its android.R.id.content view, a ViewGroup to itself and any other
        // View to its parent. Other objects, or a lookup that yields null, raise
        // IllegalArgumentException.
        if (target instanceof Activity) {
            container = (ViewGroup) ((Activity) target).findViewById(android.R.id.content);
        } else if (target instanceof ViewGroup) {
            container = (ViewGroup) target;
        } else if (target instanceof View) {
            container = (ViewGroup) ((View) target).getParent();
        }
        if (container == null) {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }
        // Every existing child is removed before wrapping, and for a plain View target that
        // includes the view itself.
        container.removeAllViews();
        return new ViewTarget(context, container);
    }
}
