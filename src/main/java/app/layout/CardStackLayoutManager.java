/*
 * Lays out a swipeable stack of cards: the first adapter position is drawn on top and the next few
 * sit behind it, each smaller and lower. The constructor builds a WonhotCellAdapter and hands the
 * same instance to a CardSwipeCallback, so a swipe edits the list this manager shows. An
 * ItemTouchHelper is attached to the RecyclerView at construction. Swipes start only through the
 * touch listener that onLayoutChildren puts on the top card.
 */
package app.layout;

import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.common.layoutmanager.facade.WonhotAdapter;
import com.lannonia.common.layoutmanager.facade.WonhotLayoutManager;
import com.lannonia.common.wonhot.facade.ViewInflater;

public class CardStackLayoutManager extends RecyclerView.LayoutManager implements WonhotLayoutManager{

    private WonhotAdapter wonhotAdapter;
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView mRecyclerView;
    /**
     * The view must be the RecyclerView this manager serves: the touch listener looks up view
     * holders through it, and the ItemTouchHelper attaches to it.
     */
    public CardStackLayoutManager(@NonNull RecyclerView view, @NonNull ViewInflater viewInflater){
        mRecyclerView = view;
        wonhotAdapter = new WonhotCellAdapter(viewInflater);
        CardSwipeCallback swipeCallback = new CardSwipeCallback(this.wonhotAdapter);
        itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(view);
    }

    /**
     * The callback reports item-view swiping as disabled, so pressing the top card is the only
     * thing that starts a swipe. Returning false leaves the event to the view, so clicks still
     * work.
     */
    private View.OnTouchListener swipeTouchListener = new View.OnTouchListener(){
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(view);
            if(MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN){
                // 按下即开始滑动判定
                itemTouchHelper.startSwipe(vh);
            }
            return false; // 仍然让点击事件传递
        }
    };

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and the whole stack is rebuilt on every layout pass, so scale,
        // translation and listeners are set again each time.
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();
        // With more cards than VISIBLE_CARD_COUNT, positions 3 down to 0 are added, which is four
        // views. They are added bottom-first, so position 0 is added last and drawn above the
        // others.
        if (itemCount > LayoutConstants.VISIBLE_CARD_COUNT) {
            // 从最底层向最上层依次添加
            for (int i = LayoutConstants.VISIBLE_CARD_COUNT; i >= 0; i--) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);

                // Each card is centred horizontally, and its top sits one fifth of the way into
                // the spare height. Example: height 1000 and card height 600 leave 400, so top is
                // 80.
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                int leftOffset = widthSpace / 2;
                int topOffset = heightSpace / 5;

                layoutDecoratedWithMargins(view, leftOffset, topOffset, leftOffset + getDecoratedMeasuredWidth(view),
                        topOffset + getDecoratedMeasuredHeight(view));
                // 最底层的view与上一层重叠
                if (i == LayoutConstants.VISIBLE_CARD_COUNT) {
                    // The fourth card takes the scale and offset of the card above it, so it stays
                    // hidden behind that card until a swipe moves the upper cards. Example: card
                    // height 700 gives scale 0.8 and translation 100, the same as i=2.
                    int t = i - 1;
                    view.setScaleX(1 - t * LayoutConstants.SCALE_STEP);
                    view.setScaleY(1 - t * LayoutConstants.SCALE_STEP);
                    view.setTranslationY(t * view.getMeasuredHeight() / LayoutConstants.TRANSLATE_DIVISOR);
                } else if(i> 0) {
                    // Each level down shrinks by SCALE_STEP and drops by height/TRANSLATE_DIVISOR.
                    // Example: height 700 and i=1 give scale 0.9 and translation 50.
                    float scale = 1 - (i) * LayoutConstants.SCALE_STEP;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setTranslationY((view.getMeasuredHeight() * (i)) / LayoutConstants.TRANSLATE_DIVISOR);
                }else{
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                    view.setTranslationY(0f);
                    // 只有最上层才添加滑动
                    view.setOnTouchListener(swipeTouchListener);
                }
            }

        } else {
            // 从最底层向最上层依次添加
            for (int i =  itemCount - 1; i >= 0; i--) {
                // With VISIBLE_CARD_COUNT cards or fewer, every item is laid out with no hidden
                // bottom card. With zero items nothing is added.
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);

                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                int leftOffset = widthSpace / 2;
                int topOffset = heightSpace / 5;

                layoutDecoratedWithMargins(view, leftOffset, topOffset, leftOffset + getDecoratedMeasuredWidth(view),
                        topOffset + getDecoratedMeasuredHeight(view));

                if ( itemCount > 0 && i > 0) {
                    float scale = 1 - (i) * LayoutConstants.SCALE_STEP;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setTranslationY((view.getMeasuredHeight() * (i)) / LayoutConstants.TRANSLATE_DIVISOR);
                }else{
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                    view.setTranslationY(0f);
                    //注意：只有第一个才添加滑动
                    view.setOnTouchListener(swipeTouchListener);
                }
            }
        }
    }


    @Override
    public WonhotAdapter getWonhotAdapter() {
        return this.wonhotAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }
}
