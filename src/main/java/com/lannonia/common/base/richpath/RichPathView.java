/*
 * An ImageView for layouts inflated through LayoutInflateWare. It takes no custom attributes and
 * ties its selected state to its drawable's animation. Selecting sets the selected state and
 * restarts the animation, and reselecting only restarts it. Deselecting clears the state and stops
 * the animation.
 */
package com.lannonia.common.base.richpath;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lannonia.common.wonhot.facade.LayoutInflateWare;
import com.solvovan.AndroidLayoutProtocol;

/**
 * An icon whose drawable comes from the skin (its {@code src}): selecting it shows the drawable's
 * selected state and plays it when it is animated; deselecting stops it.
 */
public class RichPathView extends ImageView implements LayoutInflateWare {

    public RichPathView(Context context) {
        super(context);
    }

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean setUnresolvedAttribute(String key, String value, AndroidLayoutProtocol.Layout layout) {
        // No attribute is consumed here, so every key gives false.
        return false;
    }

    @Override
    public void finishInflateFromLayout(AndroidLayoutProtocol.Layout layout) {
    }

    public void startSelectedAnimator() {
        setSelected(true);
        restartAnimation();
    }

    public void startReselectedAnimator() {
        restartAnimation();
    }

    public void startUnselectedAnimator() {
        setSelected(false);
        Drawable drawable = getDrawable();
        // getCurrent() is checked because a state list drawable shows a different child after
        // setSelected, and only that child may be animatable.
        if (drawable != null && drawable.getCurrent() instanceof Animatable) {
            ((Animatable) drawable.getCurrent()).stop();
        }
    }

    private void restartAnimation() {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getCurrent() instanceof Animatable) {
            Animatable animatable = (Animatable) drawable.getCurrent();
            // It stops before it starts, so an animation that is already running plays again from
            // its beginning.
            animatable.stop();
            animatable.start();
        }
    }
}
