/*
 * Handles swipes on the card stack. It allows left or right swipes, removes the swiped item from
 * the shared adapter list, then fires actions that the card view's attributes name. While a card
 * is dragged, onChildDraw tilts it in proportion to the drag and moves the cards underneath toward
 * the next stack level. clearView undoes the tilt. The adapter passed in is the one
 * CardStackLayoutManager shows, so changes to its list reach the stack directly.
 */
package app.layout;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import com.lannonia.common.layoutmanager.facade.WonhotAdapter;
import com.lannonia.common.tangram.cell.StatefulWonhotCell;
import com.lannonia.common.wonhot.facade.EventDelegate;
import com.lannonia.common.wonhot.facade.ViewAttributes;
import com.lannonia.common.wonhot.factory.EventDelegateFactory;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;

import java.util.List;

public class CardSwipeCallback extends ItemTouchHelper.Callback {

    private final WonhotAdapter wonhotAdapter;

    public CardSwipeCallback(@NonNull WonhotAdapter adapter) {
        wonhotAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swiping is offered only under CardStackLayoutManager; under any other layout manager no
        // movement is allowed. Drag flags are always 0, so cards cannot be reordered.
        if (recyclerView.getLayoutManager() instanceof CardStackLayoutManager) {
            return makeMovementFlags(0, LayoutConstants.DIRECTION_LEFT | LayoutConstants.DIRECTION_RIGHT);
        } else {
            return makeMovementFlags(0, 0);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Returning false stops ItemTouchHelper from starting swipes by itself. A swipe begins
        // only when CardStackLayoutManager's touch listener calls startSwipe.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        // 删除回调
        List<StatefulWonhotCell> tempList = wonhotAdapter.getItems();
        if(tempList == null){
            return;
        }

        // The layout position is checked against the list size before removal. A stale or
        // NO_POSITION value (-1) removes nothing and fires no actions.
        int pos = holder.getLayoutPosition();
        // 在列表内，移除数据
        if (pos >= 0 && pos < tempList.size()) {
            // The swiped view may be reused for another item, so its listener is cleared;
            // otherwise it could start a swipe when it is not the top card.
            holder.itemView.setOnTouchListener(null);
            tempList.remove(pos);
            // A full data-set change makes CardStackLayoutManager rebuild the stack, so the next
            // card becomes the top card and gets the swipe listener.
            wonhotAdapter.getAdapter().notifyDataSetChanged();
            ViewAttributes viewAttributes = ViewAttributesFactory.create();
            Object delegateObject = viewAttributes.getEventDelegateObject(holder.itemView);
            if(delegateObject != null){
                String action;
                // SWIPE_LEFT_DIRECTION has the same value as ItemTouchHelper.LEFT. Every other
                // direction is handled as a right swipe.
                if (direction == LayoutConstants.SWIPE_LEFT_DIRECTION) {
                    // 向左划
                    action = viewAttributes.getAttribute(holder.itemView, "swipeLeftAction");
                } else {
                    // 向右划
                    action = viewAttributes.getAttribute(holder.itemView, "swipeRightAction");
                }
                EventDelegate eventDelegate = EventDelegateFactory.create();
                if(!TextUtils.isEmpty(action)){
                    eventDelegate.execute(delegateObject, action, holder.itemView);
                }
                // 如果此页数据已经划完了
                if(wonhotAdapter.getAdapter().getItemCount() == 0){
                    // Runs only when the removal above left the adapter empty, after the left or
                    // right action has run.
                    String finishedAction = viewAttributes.getAttribute(holder.itemView, "swipeFinishedAction");
                    if(!TextUtils.isEmpty(finishedAction)){
                        eventDelegate.execute(delegateObject, finishedAction, holder.itemView);
                    }
                }
            }
        }
    }

    // 滑动比例限制在 -1 ~ 1，据此旋转当前卡片并放大、上移下层卡片
    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View v = viewHolder.itemView;

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The divisor is RecyclerView width times the swipe threshold (0.5 unless overridden).
            // Example: width 1080 gives 540, so dX 270 gives a ratio of 0.5 and a rotation of 7.5
            // degrees.
            float movedRatio = dX / getSwipeDistance(recyclerView, viewHolder);
            float shiftRatio;

            if(movedRatio > 1.0F){
                shiftRatio = 1.0F;
            }else if(movedRatio < -1.0F){
                shiftRatio = -1.0F;
            }else{
                shiftRatio = movedRatio;
            }

            v.setRotation(LayoutConstants.MAX_ROTATION_DEGREES * shiftRatio);

            int maxEffectIndex = recyclerView.getChildCount();
            if (maxEffectIndex > LayoutConstants.VISIBLE_CARD_COUNT) {
                // Child order is add order, so the last child is the dragged top card and child 0
                // is the bottom card. When a hidden fourth card exists, child 0 is skipped and
                // stays behind the card above it.
                for (int i = 1; i < maxEffectIndex - 1; i++) {
                    View childOfRecycler = recyclerView.getChildAt(i);
                    int transitionIndex = (maxEffectIndex - i) - 1;
                    // transitionIndex is the card's level below the top. As the drag ratio goes
                    // from 0 to 1, a card at level 1 grows from 0.9 to 1.0 and its offset falls to
                    // 0, which is the top card's place.
                    childOfRecycler.setScaleX(1.0F - transitionIndex * LayoutConstants.SCALE_STEP + Math.abs(shiftRatio) * LayoutConstants.SCALE_STEP);
                    childOfRecycler.setScaleY(1.0F - transitionIndex * LayoutConstants.SCALE_STEP + Math.abs(shiftRatio) * LayoutConstants.SCALE_STEP);
                    childOfRecycler.setTranslationY((transitionIndex - Math.abs(shiftRatio)) * v.getMeasuredHeight() / LayoutConstants.TRANSLATE_DIVISOR);
                }
            } else {
                for (int i = 0; i < maxEffectIndex - 1; i++) {
                    View childOfRecycler = recyclerView.getChildAt(i);
                    int transitionIndex = (maxEffectIndex - i) - 1;
                    childOfRecycler.setScaleX(1.0F - transitionIndex * LayoutConstants.SCALE_STEP + Math.abs(shiftRatio) * LayoutConstants.SCALE_STEP);
                    childOfRecycler.setScaleY(1.0F - transitionIndex * LayoutConstants.SCALE_STEP + Math.abs(shiftRatio) * LayoutConstants.SCALE_STEP);
                    childOfRecycler.setTranslationY((transitionIndex - Math.abs(shiftRatio)) * v.getMeasuredHeight() / LayoutConstants.TRANSLATE_DIVISOR);
                }
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        final View itemView = viewHolder.itemView;
        // Rotation is set only by onChildDraw, so it is reset here when the card is released.
        itemView.setRotation(0);
    }

    private float getSwipeDistance(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Uses the Callback's threshold fraction so the full tilt is reached at the same drag
        // distance the threshold asks for.
        float threshold = getSwipeThreshold(holder);
        int width = recyclerView.getWidth();
        return width * threshold;
    }
}
