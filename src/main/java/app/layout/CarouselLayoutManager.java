/*
 * Lays out adapter items as a vertical card stack: the anchor item slides in from the bottom of
 * the content area, and earlier items are stacked above it, each pushed up and scaled down more
 * the farther it is from the anchor. One scrollOffset, clamped to [itemHeight, itemCount *
 * itemHeight], drives everything. onLayoutChildren and scrollVerticallyBy update it and then call
 * layoutItems, which derives the anchor and its progress, builds CarouselItem positions, recycles
 * views outside that range and binds the rest.
 */
package app.layout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannonia.common.layoutmanager.facade.WonhotAdapter;
import com.lannonia.common.layoutmanager.facade.WonhotLayoutManager;
import com.lannonia.common.wonhot.facade.ViewAttributes;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout manager that lay out items in a carousel
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager implements WonhotLayoutManager {

	private static final float MIN_PERCENT = 0.0f;
	private static final float DEFAULT_WIDTH_PERCENT = 0.87f;
	private static final float DEFAULT_ASPECT_RATIO = 1.46f;
	private static final float DEFAULT_SCALE = 0.9f;

	private ViewInflater mViewInflater;
	private WonhotAdapter wonhotAdapter;

    private int itemWidth;
    private int itemHeight;
    private float itemWidthPercent;
    private float itemAspectRatio;
    private float itemScale;

	private int mItemCount;

	/**
	 * Starts at the maximum so the first layout clamps it to itemCount * itemHeight, which shows
	 * the last item at the bottom.
	 */
	private int scrollOffset = Integer.MAX_VALUE;

	public CarouselLayoutManager(RecyclerView recyclerView, ViewInflater viewInflater) {
	    mViewInflater = viewInflater;

        ViewAttributes viewAttributes = ViewAttributesFactory.create();
        itemWidthPercent = viewAttributes.getFloatAttribute(recyclerView, "itemViewWidthPercent", DEFAULT_WIDTH_PERCENT);
        // Zero or negative attribute values fall back to the defaults; the sizes computed here use
        // the width at construction time and are recomputed on every layout.
        if (MIN_PERCENT >= itemWidthPercent) {
            itemWidthPercent = DEFAULT_WIDTH_PERCENT;
        }
        itemWidth = (int)(getContentWidth() * itemWidthPercent);

        itemAspectRatio = viewAttributes.getFloatAttribute(recyclerView, "itemAspectRatio", DEFAULT_ASPECT_RATIO);
        if (MIN_PERCENT >= itemAspectRatio) {
            itemAspectRatio = DEFAULT_ASPECT_RATIO;
        }
        itemHeight = (int) (itemWidth * itemAspectRatio);

        itemScale = viewAttributes.getFloatAttribute(recyclerView, "itemScale", DEFAULT_SCALE);
        if (MIN_PERCENT >= itemScale) {
            itemScale = DEFAULT_SCALE;
        }
    }

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(RecyclerView
				.LayoutParams.WRAP_CONTENT, RecyclerView
				.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView
			.State state) {
		// Nothing to lay out for an empty data set or during pre-layout
		if (state.getItemCount() == 0 || state.isPreLayout()) {
			if (state.getItemCount() == 0) {
				removeAndRecycleAllViews(recycler);
			}
			return;
		}

		// Clear all attached views into the recycle bin.
		removeAndRecycleAllViews(recycler);
        // Recomputed here so the item size follows the current content width, e.g. content width
        // 1000 with 0.87 and 1.46 gives 870 x 1270.
        itemWidth = (int)(getContentWidth() * itemWidthPercent);
        itemHeight = (int)(itemWidth * itemAspectRatio);

		// scrollVerticallyBy clamps against this cached count, so it is as current as the last
		// layout.
		mItemCount = getItemCount();
		scrollOffset = Math.min(Math.max(itemHeight, this.scrollOffset),
				mItemCount * itemHeight);

		layoutItems(recycler);
	}

	@Override
	public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
			RecyclerView.State state) {
        int targetOffset = scrollOffset + dy;
        scrollOffset = Math.min(
                Math.max(itemHeight, scrollOffset + dy),
                mItemCount * itemHeight
        );
		layoutItems(recycler);
		// Returns the distance actually consumed, new offset minus old: at maximum 5000 from 4950
		// with dy 200, the target is 5150 and the return is 5000 - 5150 + 200 = 50.
		return scrollOffset - targetOffset + dy;
	}

    /**
     * The anchor item is laid out at the bottom of the content area. The items before it are stacked
     * above it, each one moved up by a shrinking offset and scaled down, until no space is left.
     */
	private void layoutItems(RecyclerView.Recycler recycler) {
		if (getItemCount() == 0 || itemHeight <= 0) {
			return;
		}

		// With itemHeight 500 and scrollOffset 2250, the anchor is position 4, anchorOffset is 250
		// and topAlignProgress is 0.5.
		int anchorPos = (int) Math.floor(scrollOffset / itemHeight);
		int anchorAlignBottom = getContentHeight() - itemHeight;
        int anchorOffset = scrollOffset % itemHeight;

        float topAlignOffset = 1.0f * anchorOffset;
        float topAlignProgress = topAlignOffset / itemHeight;

        List<CarouselItem> carouselItems = new ArrayList<>();

        // lay top items first
        for (int i = anchorPos - 1, counter = 1; i >= 0; i--, counter++) {
            // Calculate how much each item should be moved up by, for current screen
            double bottomAlignOffset = (getContentHeight() - itemHeight) / 2 * Math.pow(0.8, counter);

            // With content height 1500, the step for counter 1 is (1000 / 2, integer halving) *
            // 0.8 = 400, so item 3 gets top 1000 - 0.5 * 400 = 800 and, with itemScale 0.9, scale
            // 1 - 0.5 * 0.1 = 0.95; each further item multiplies the step by 0.8 and the scale by
            // itemScale.
            int newTop = (int)(anchorAlignBottom - topAlignProgress * bottomAlignOffset);
            float scale = (float)(Math.pow(itemScale, counter - 1) * (1.0f - topAlignProgress * (1.0f - itemScale)));
            CarouselItem carouselItem = new CarouselItem(newTop, scale, topAlignProgress, 1.0f * newTop / getContentHeight());
            // Inserting at the front keeps the list in ascending adapter order.
            carouselItems.add(0, carouselItem);

            // add items to top
            anchorAlignBottom -= bottomAlignOffset;
            // Continuing the example, items 3, 2 and 1 leave the bottom at 24 and item 0 drops it
            // to -180, so item 0 is pinned at top 24 with offset 0 and scale 0.9^3.
            if (anchorAlignBottom > 0) {
                continue;
            }

            // no space left for items, pin the top item
            carouselItem.setTop((int)(anchorAlignBottom + bottomAlignOffset));
            carouselItem.setOffset(0);
            carouselItem.setRatio(1.0f * carouselItem.getTop() / getContentHeight());
            carouselItem.setScale((float)Math.pow(itemScale, counter - 1));
            break;
        }

        // Add the anchor item while it is within the data set
        if (anchorPos < this.mItemCount) {
            // At anchorOffset 0 the anchor's top equals the content height, just below the content
            // area; as the offset nears itemHeight it becomes bottom-aligned at full scale.
            int bottomAlignOffset = getContentHeight() - anchorOffset;
            CarouselItem anchorCarouselItem = new CarouselItem(bottomAlignOffset, 1, topAlignProgress, 1.0f * bottomAlignOffset / getContentHeight())
                    .markCentered();
            carouselItems.add(anchorCarouselItem);
        } else {
            // At the maximum offset anchorPos equals the item count, so no anchor is added and the
            // last stacked item, one position lower, ends the range.
            anchorPos--;
        }

        // make item position in adapter sync with current screen
		int anchorAdapterPosition = anchorPos - (carouselItems.size() - 1);
		int startPosition = anchorAdapterPosition;
		int endPosition = anchorAdapterPosition + carouselItems.size() - 1;

		// Remove and recycle the views out of the range [startPosition, endPosition],
		// then scrap the rest by detaching them.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View childView = getChildAt(i);
			if (childView == null) {
				continue;
			}

			int adapterPosition = getPosition(childView);
			if (adapterPosition > endPosition || adapterPosition < startPosition) {
				removeAndRecycleView(childView, recycler);
			}
		}

		// Views still in range are only detached, so getViewForPosition can take them back from
		// the scrap.
		detachAndScrapAttachedViews(recycler);

		for (int i = 0; i < carouselItems.size(); i++) {
			int position = startPosition + i;

			// Binding view by LayoutManager
			View itemView = recycler.getViewForPosition(position);
			CarouselItem carouselItem = carouselItems.get(i);
			// Children are added in list order, so the anchor, added last, is drawn over the
			// stacked items.
			addView(itemView);

			measureItemView(itemView);

            // layout current item and render it
			int left = (getContentWidth() - itemWidth) / 2, top = carouselItem.getTop();
			layoutDecoratedWithMargins(itemView, left, top, left + itemWidth,
                    top + itemHeight);

			// A top-centre pivot makes an item shrink toward its top edge, so its computed top
			// stays in place.
			itemView.setPivotX(itemView.getWidth() / 2);
			itemView.setPivotY(0);
			itemView.setScaleX(carouselItem.getScale());
			itemView.setScaleY(carouselItem.getScale());
		}
	}

	private void measureItemView(View view) {
		final int widthSpec = View.MeasureSpec.makeMeasureSpec(itemWidth,
				View.MeasureSpec.EXACTLY);
		final int heightSpec = View.MeasureSpec.makeMeasureSpec(itemHeight,
				View.MeasureSpec.EXACTLY);
		view.measure(widthSpec, heightSpec);
	}

	private int getContentHeight() {
		return getHeight() - getPaddingTop() - getPaddingBottom();
	}

	private int getContentWidth() {
		return getWidth() - getPaddingLeft() - getPaddingRight();
	}

    @Override
    public WonhotAdapter getWonhotAdapter() {
        // Created once on first request; later calls return the same adapter.
        if (wonhotAdapter == null) {
            wonhotAdapter = new WonhotCellAdapter(mViewInflater);
        }
        return wonhotAdapter;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }

}
