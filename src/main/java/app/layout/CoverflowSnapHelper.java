/*
 * Snaps a CoverflowLayoutManager to a whole-item offset when scrolling stops.
 * findTargetSnapPosition only keeps the fling velocity and returns NO_POSITION, so the fling runs
 * freely. The next findSnapView passes that velocity to the layout manager to choose the card,
 * then clears it. calculateDistanceToFinalSnap asks the layout manager how far that card is from
 * the front slot.
 */
package app.layout;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

public class CoverflowSnapHelper extends SnapHelper{
    private int pendingVelocity;
    // 获取需要偏移的距离
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        if (layoutManager instanceof CoverflowLayoutManager) {
            int[] out = new int[2];

            if (layoutManager.canScrollHorizontally()) {
                //水平方向
                out[0] = ((CoverflowLayoutManager) layoutManager).distanceToPosition
                        (layoutManager.getPosition(targetView));
                out[1] = 0;
            } else {
                //垂直方向
                out[0] = 0;
                out[1] = ((CoverflowLayoutManager) layoutManager)
                        .distanceToPosition(layoutManager.getPosition(targetView));
            }

            return out;
        }

        return null;
    }

    // 在Fling中获取滑动速度，并且传递给findSnapView
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager,
                                      int velocityX,int velocityY) {
        if (layoutManager.canScrollHorizontally()){
            // The stored velocity is read by the next findSnapView, which then resets it.
            pendingVelocity = velocityX;
        }else{
            pendingVelocity = velocityY;
        }
        return RecyclerView.NO_POSITION;
    }

    // 获取应该停止的View
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if(layoutManager instanceof CoverflowLayoutManager){
            // 有速度时divide为0.8，否则为0.5
            float divide = pendingVelocity!=0 ? 0.8f : 0.5f;

            // A fling biases rounding toward its direction (0.8 versus 0.2). Without a fling, 0.5
            // gives plain rounding to the nearest card.
            int pos = ((CoverflowLayoutManager)layoutManager)
                    .findSnapPosition(pendingVelocity, divide);
            //需要重置
            pendingVelocity = 0;
            //最终位置
            if (pos != RecyclerView.NO_POSITION) {
                return layoutManager.findViewByPosition(pos);
            }
        }
        return null;
    }
}
