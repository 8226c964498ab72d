/*
 * Positions and sizes one horizontal divider per item for a RecyclerView, extending BaseDivider
 * with per-item left and right margins. getDividerRect places the divider above the item view when
 * isHead reports true and below it otherwise. computeItemOffsets reserves matching space unless
 * reverse is set. The thickness comes from measureDivider, which asks the paint provider, then the
 * size callback, then the drawable provider, in that order. DecorationBuilder collects the margin
 * callback, defaulting to zero margins, before build creates the decoration.
 */
package com.lannonia.common.tangram.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemDividerDecoration extends BaseDivider {
    private MarginCallback marginCallback;

    protected ItemDividerDecoration(DecorationBuilder builder) {
        super(builder);
        this.marginCallback = builder.marginCallback;
    }

    @Override
    protected Rect getDividerRect(int i, RecyclerView recyclerView, View view) {
        // Horizontal bounds span the list width inside its padding, narrowed by the item's margins
        // and shifted by the view's X translation, so the divider moves with a translated item.
        Rect rect = new Rect(0, 0,0,0);
        final int translationX = (int) ViewCompat.getTranslationX(view);
        final int translationY = (int) ViewCompat.getTranslationY(view);
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        rect.left = recyclerView.getPaddingLeft() + marginCallback.getLeftMargin(i, recyclerView) + translationX;
        rect.right = recyclerView.getWidth() - recyclerView.getPaddingRight() - marginCallback.getRightMargin(i, recyclerView) + translationX;

        final int dividerSize = measureDivider(i, recyclerView);
        final boolean isHead = isHead(recyclerView);
        if (style == DividerStyle2.DRAWABLE) {
            if (isHead) {
                // Drawable dividers fill the gap right above the view: with top 50, topMargin 0,
                // no translation and size 4, the rect runs from 46 to 50.
                rect.bottom = view.getTop() - layoutParams.topMargin + translationY;
                rect.top = rect.bottom - dividerSize;
            } else {
                rect.top = view.getBottom() + layoutParams.bottomMargin + translationY;
                rect.bottom = rect.top + dividerSize;
            }
        } else {
            // offset by half the divider size
            final int center = dividerSize/2;
            // Other styles give a zero-height rect whose line sits half the size beyond the view
            // edge: with size 4, bottom 100, bottomMargin 0 and no translation, top and bottom are
            // both 102.
            if (isHead) {
                rect.top = view.getTop() - layoutParams.topMargin - center + translationY;
            } else {
                rect.top = view.getBottom() + layoutParams.bottomMargin + center + translationY;
            }
            rect.bottom = rect.top;
        }
        // Reverse shifts the rect one divider size back toward the view, e.g. the drawable rect
        // 46..50 above becomes 50..54, matching computeItemOffsets reserving no gap in that mode.
        if(reverse){
            if (isHead) {
                rect.top = rect.top + dividerSize;
                rect.bottom = rect.bottom + dividerSize;
            } else {
                rect.top = rect.top - dividerSize;
                rect.bottom = rect.bottom - dividerSize;
            }
        }
        return rect;
    }

    @Override
    protected void computeItemOffsets(Rect outRect, int i, RecyclerView recyclerView) {
        if (reverse) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (isHead(recyclerView)) {
            outRect.set(0, measureDivider(i, recyclerView), 0, 0);
        } else {
            outRect.set(0, 0, 0, measureDivider(i, recyclerView));
        }
    }

    /**
     * Order matters: a paint provider's stroke width wins over the size callback, which wins over
     * a drawable's intrinsic height, and with none of them set this throws.
     */
    private int measureDivider(int i, RecyclerView recyclerView) {
        if (paintProvider != null) {
            return (int) paintProvider.getPaint(i, recyclerView).getStrokeWidth();
        } else if (sizeCallback != null) {
            return sizeCallback.getSize(i, recyclerView);
        } else if (drawableProvider != null) {
            return drawableProvider.getDrawable(i, recyclerView).getIntrinsicHeight();
        } else {
            throw new RuntimeException("failed to get size");
        }
    }

    public static class DecorationBuilder extends BaseDivider.DividerBuilder<DecorationBuilder> {
        public DecorationBuilder(Context context) {
            super(context);
        }

        /**
         * Default used when no margin provider is set: zero inset on both sides.
         */
        private MarginCallback marginCallback = new MarginCallback() {
            @Override
            public int getLeftMargin(int i, RecyclerView recyclerView) {
                return 0;
            }

            @Override
            public int getRightMargin(int i, RecyclerView recyclerView) {
                return 0;
            }
        };

        public DecorationBuilder setMargins(final int leftPx, final int rightPx) {
            return setMarginProvider(new MarginCallback() {
                @Override
                public int getLeftMargin(int i, RecyclerView recyclerView) {
                    return leftPx;
                }

                @Override
                public int getRightMargin(int i, RecyclerView recyclerView) {
                    return rightPx;
                }
            });
        }

        public DecorationBuilder setMargin(final int px) {
            return setMargins(px, px);
        }

        /**
         * Converts the dimension resources to pixel sizes once, when called, and passes fixed
         * values on to setMargins.
         */
        public DecorationBuilder setMarginsRes(@DimenRes int leftRes, @DimenRes int rightRes) {
            int leftPx = resources.getDimensionPixelSize(leftRes);
            int rightPx = resources.getDimensionPixelSize(rightRes);
            return setMargins(leftPx, rightPx);
        }

        public DecorationBuilder setMarginRes(@DimenRes int res) {
            return setMarginsRes(res, res);
        }

        public DecorationBuilder setMarginProvider(MarginCallback marginProvider) {
            this.marginCallback = marginProvider;
            return this;
        }

        public ItemDividerDecoration build() {
            validate();
            return new ItemDividerDecoration(this);
        }
    }

    public interface MarginCallback {
        int getLeftMargin(int i, RecyclerView recyclerView);

        int getRightMargin(int i, RecyclerView recyclerView);
    }
}
