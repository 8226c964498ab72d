/*
 * Converts dp to pixels and maps a point from a nested view into an ancestor's coordinate space.
 */
package com.lannonia.common.base.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewCompatUtils {

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Maps coords, given in the descendant's own space, into the parent's space and returns the
     * descendant's scale relative to the parent.
     */
    public static float getDescendantCoordRelativeToParent(ViewGroup self, View descendant, int[] coords) {
        float[] point = new float[2];
        point[0] = coords[0];
        point[1] = coords[1];

        // The descendant's own transform is applied before its position is added, because coords
        // start in its untransformed space.
        descendant.getMatrix().mapPoints(point);

        // The returned scale multiplies only the X scales met along the way.
        float scale = 1f * descendant.getScaleX();
        point[0] += descendant.getLeft();
        point[1] += descendant.getTop();

        ViewParent parent = descendant.getParent();

        // It stops at self, whose own transform and scroll are never applied. If self is not an
        // ancestor, it walks up to the first parent that is not a View.
        while (parent instanceof View && parent != self) {
            View parentView = (View) parent;
            parentView.getMatrix().mapPoints(point);
            scale *= parentView.getScaleX();
            // Subtracting scroll is needed here: a child at left 0 inside a parent scrolled 100px
            // lands at parentLeft - 100.
            point[0] += parentView.getLeft() - parentView.getScrollX();
            point[1] += parentView.getTop() - parentView.getScrollY();
            parent = parentView.getParent();
        }

        coords[0] = Math.round(point[0]);
        coords[1] = Math.round(point[1]);
        return scale;
    }
}
