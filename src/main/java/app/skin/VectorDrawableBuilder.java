/*
 * A Drawable that draws the vector tree inflated from a protocol message. createVectorDrawable
 * builds the tree and picks the tint. onBoundsChange scales viewport coordinates to the bounds by
 * handing a matrix to the tree. draw turns the tint, or the set colour filter, into one filter
 * passed to every path, and mirrors the canvas in right-to-left layouts when the tree is
 * auto-mirrored. The alpha, filter and tint setters store the value, or rescale the tree's paints,
 * and then invalidate.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solvovan.AndroidSkinProtocol;

/**
 * Draws a skin VectorDrawable: its VectorTree is scaled from the viewport to the bounds, and the
 * tint (a state list or a single colour) applies unless a colour filter is set.
 */
public class VectorDrawableBuilder extends Drawable {

    /**
     * Holds the groups and paths; created once and inflated in place by createVectorDrawable.
     */
    private final VectorTree tree = new VectorTree();
    /**
     * Null means no tint is applied.
     */
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * When set, it replaces the tint entirely.
     */
    private ColorFilter colorFilter;
    /**
     * Only the value last given to setAlpha; the tree's own alpha is kept in the tree.
     */
    private int alpha = 255;

    /**
     * Null for a null message. Tint mode 0 (not given) keeps SRC_IN.
     */
    public static VectorDrawableBuilder createVectorDrawable(Context context, AndroidSkinProtocol.VectorDrawable proto) {
        if (proto == null) {
            return null;
        }
        VectorDrawableBuilder drawable = new VectorDrawableBuilder();
        VectorTree tree = drawable.tree;
        tree.inflate(proto, context);
        // A state list colour in the message wins over the tree's single tint, and a tint of 0
        // counts as no tint.
        if (proto.hasStateListColor()) {
            drawable.tintList = ColorStateListBuilder.createColorStateList(context, proto.getStateListColor());
        } else if (tree.getTint() != 0) {
            drawable.tintList = ColorStateList.valueOf(tree.getTint());
        }
        for (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode mode
                : com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.values()) {
            // Matches the protocol's numeric mode to the library enum by value, then maps it to
            // the android mode by name, so valueOf throws if the names differ.
            if (proto.getTintMode() != 0 && mode.getValue() == proto.getTintMode()) {
                drawable.tintMode = PorterDuff.Mode.valueOf(mode.name());
            }
        }
        // Applies the tree's alpha to every path's paint once at creation, with no setAlpha factor
        // yet.
        tree.scaleAlpha(tree.getAlpha());
        return drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        ColorFilter filter = colorFilter;
        if (filter == null && tintList != null) {
            // The colour for the current state, or the list's default when no entry matches,
            // blended with tintMode.
            filter = new PorterDuffColorFilter(tintList.getColorForState(getState(), tintList.getDefaultColor()), tintMode);
        }
        int count = canvas.save();
        if (isAutoMirrored() && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors about the vertical centre of the bounds: x becomes left + right - x, so with
            // left 10 and right 110 a point at 10 lands at 110.
            canvas.translate(bounds.left + bounds.right, 0);
            canvas.scale(-1f, 1f);
        }
        tree.draw(canvas, bounds.left, bounds.top, bounds.right, bounds.bottom, filter);
        // Undoes the mirror transform and any save the tree left open.
        canvas.restoreToCount(count);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Matrix matrix = new Matrix();
        // Maps viewport units to pixels, so a 24-wide viewport in 48-pixel bounds gives scale 2;
        // the shift to bounds.left/top happens in draw.
        matrix.setScale(bounds.width() / tree.getViewportWidth(), bounds.height() / tree.getViewportHeight());
        tree.applyMatrix(matrix);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Returning true tells the caller the look may have changed, which is so only when the
        // tint depends on state.
        return isStateful();
    }

    @Override
    public boolean isStateful() {
        return tintList != null && tintList.isStateful();
    }

    @Override
    public boolean isAutoMirrored() {
        return tree.isAutoMirrored();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // Multiplies rather than replaces the tree's alpha: a tree alpha of 0.5 and setAlpha(128)
        // give about 0.25. The paths recompute from their stored colours, so repeated calls do not
        // compound.
        tree.scaleAlpha(tree.getAlpha() * alpha / 255f);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // Truncated to whole pixels.
        return (int) tree.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) tree.getHeight();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the paths draw.
        return PixelFormat.TRANSLUCENT;
    }
}
