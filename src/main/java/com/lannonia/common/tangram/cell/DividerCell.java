/*
 * Provides a base cell that answers divider queries (color, margins, size and whether to show)
 * from a DividerStyle parsed from its parent card's extras on the first bind that has a parent.
 * While no style is set, every query falls back to zero or to no divider. On unbind it walks the
 * bound view tree and stops running animatable drawables. Only views that carry an id have their
 * own drawables stopped, but every child is still visited.
 */
package com.lannonia.common.tangram.cell;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.style.DividerStyle;
import com.lannonia.common.tangram.annotation.TangramCell;
import com.lannonia.common.tangram.divider.ColorProvider;
import com.lannonia.common.tangram.divider.MarginProvider;
import com.lannonia.common.tangram.divider.SizeProvider;
import com.lannonia.common.tangram.divider.VisibilityProvider;

import java.util.List;

@TangramCell
@Keep
public class DividerCell<T extends View> extends BaseCell<T>
        implements ColorProvider, MarginProvider,
        SizeProvider, VisibilityProvider {

    /**
     * Stays null until a bind with a parent, and a style already set is never replaced by the
     * card's.
     */
    private DividerStyle mDividerStyle = null;
    /**
     * Set after the card extras are parsed once, so later binds skip the parse whatever it
     * returned.
     */
    private boolean mAnalysedParentDivider = false;

    public DividerCell() {
        super();
    }

    public DividerCell(int type) {
        super(type);
    }

    public DividerCell(String type) {
        super(type);
    }

    @Override
    public void bindView(@NonNull T view) {
        // Take over the parent card's divider style once, unless one is already set.
        if (!mAnalysedParentDivider && parent != null) {
            DividerStyle parentStyle = DividerStyle.parse(view.getContext(), parent.extras);
            if (mDividerStyle == null) {
                mDividerStyle = parentStyle;
            }
            mAnalysedParentDivider = true;
        }
    }

    @Override
    public void unbindView(@NonNull T view) {
        super.unbindView(view);
        clearDrawable(view);
    }

    private void stopDrawable(Drawable drawable) {
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    private void stopAndClearTextViewDrawable(TextView target) {
        if (target == null) {
            return;
        }

        // Entries for unset sides are null, and stopDrawable skips them because null is never an
        // instance of Animatable.
        Drawable[] drawables = target.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            stopDrawable(drawable);
        }
    }

    private void clearDrawable(View target) {
        if (target == null) {
            return;
        }
        // Views without an id keep their own drawables running here, though their children are
        // still handled below.
        if (target.getId() != View.NO_ID) {
            stopDrawable(target.getBackground());
            // View.getForeground exists only from API 23 (M), so older devices skip the
            // foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                stopDrawable(target.getForeground());
            }
            if (target instanceof TextView) {
                stopAndClearTextViewDrawable((TextView) target);
            }

            if (target instanceof ImageView) {
                stopDrawable(((ImageView) target).getDrawable());
            }
        }

        // Recurses depth first through every child, whether or not the group itself has an id.
        if (target instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) target;
            final int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                clearDrawable(child);
            }
        }

    }

    @Override
    public int dividerColor() {
        return mDividerStyle == null ? 0 : mDividerStyle.getColor();
    }

    @Override
    public int leftMargin() {
        return mDividerStyle == null ? 0 : mDividerStyle.getLeftMargin();
    }

    @Override
    public int rightMargin() {
        return mDividerStyle == null ? 0 : mDividerStyle.getRightMargin();
    }

    @Override
    public int dividerSize() {
        return mDividerStyle == null ? 0 : mDividerStyle.getSize();
    }

    @Override
    public boolean showDivider() {
        final boolean lastItem;
        List<BaseCell> cells;
        // A cell is last when pos equals the index of the card's final cell, e.g. pos 4 in a card
        // of five cells. Without a parent or a cell list it is never last.
        if (parent != null && (cells = parent.getCells()) != null &&
                pos == cells.size() - 1) {
            // last item
            lastItem = true;
        } else {
            lastItem = false;
        }

        if (mDividerStyle == null) {
            return false;
        }

        // The last cell follows the style's last-show flag, and every other cell shows a divider
        // whenever a style is set.
        if (lastItem) {
            return mDividerStyle.getLastShow();
        }
        return true;
    }
}
