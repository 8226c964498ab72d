/*
 * Holds the shared numbers for the card stack and the swipe callback. DIRECTION_LEFT and
 * DIRECTION_RIGHT equal ItemTouchHelper.LEFT and RIGHT, and SWIPE_LEFT_DIRECTION equals LEFT, so
 * onSwiped can compare directions with it.
 */
package app.layout;

public final class LayoutConstants {
    /**
     * RecyclerView内卡片缩放比例计算参数。
     */
    public static final float SCALE_STEP = 0.10f;

    /**
     * RecyclerView进行Item间的上下滑动效果时。
     */
    public static final int SWIPE_ANIMATION_TYPE = 1;

    /**
     * 向左拖动的常量值。
     */
    public static final int DIRECTION_LEFT = 0x00000004;

    /**
     * 向右拖动的常量值。
     */
    public static final int DIRECTION_RIGHT = 0x00000008;

    /**
     * Item的状态。
     */
    public static final int ACTION_STATE_IDLE = 1;

    /**
     * 卡片向左侧滑动。
     */
    public static final int SWIPE_LEFT_DIRECTION = 4;


    /**
     * 可见卡片数。
     */
    public static final int VISIBLE_CARD_COUNT = 3;

    /**
     * 卡片上下平移距离的高度除数。
     */
    public static final int TRANSLATE_DIVISOR = 14;

    // 最大旋转角度
    public static final float MAX_ROTATION_DEGREES = 15;
}
