/*
 * A navigator tab icon built on RichPathView that keeps its own selected flag and plays the
 * selected, reselected or unselected animation when the navigator reports a selection change. Its
 * name and page URI are filled from layout attributes that the superclass does not handle. Once
 * inflation finishes, the animation matching the flag as it stands is played, so the icon starts
 * in the right visual state. The enter, init and leave callbacks do nothing.
 */
package com.lannonia.common.base.navigator.icon;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.lannonia.common.base.navigator.facade.NavigatorItem;
import com.lannonia.common.base.richpath.RichPathView;
import com.solvovan.AndroidLayoutProtocol;

public class RichPathIconView extends RichPathView implements NavigatorItem {
    private boolean selected;
    private String mName;
    private String pageUri;

    public RichPathIconView(Context context) {
        super(context);
    }

    public RichPathIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichPathIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onItemEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onItemInit(int index, int totalCount, int location) {
    }

    @Override
    public void onItemLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onItemSelected(int index, int totalCount) {
        // The flag is read before it is overwritten, so selecting an item that is already selected
        // plays the reselected animation instead of the selected one.
        if (isItemSelected()) {
            startReselectedAnimator();
        } else {
            startSelectedAnimator();
        }

        selected = true;
    }

    @Override
    public void onItemDeselected(int index, int totalCount) {
        // Only an item that was selected plays the unselected animation; deselecting an unselected
        // item just clears the flag.
        if (isItemSelected()) {
            startUnselectedAnimator();
        }

        selected = false;
    }

    @Override
    public boolean isItemSelected() {
        return selected;
    }

    @Override
    public void setItemSelected(boolean select) {
        // Changes the flag without starting any animation; the next onItemSelected or
        // onItemDeselected call decides its animation from this value.
        this.selected = select;
    }

    @Override
    public String getItemName() {
        return mName;
    }

    @Override
    public String getPageUri() {
        return pageUri;
    }

    @Override
    public boolean setUnresolvedAttribute(String name, String value, AndroidLayoutProtocol.Layout source) {
        // The superclass gets the first claim on every attribute, and if it consumed one this
        // method returns true without touching the fields here.
        boolean superValue = super.setUnresolvedAttribute(name, value, source);

        if (!superValue) {
            switch (name) {
                case "name":
                    mName = value;
                    break;
                case "pageUri":
                    pageUri = value;
                    break;
                default:
                    // superValue is false on this path, so an unknown name reports that the
                    // attribute was not consumed.
                    return superValue;
            }
        }

        return true;
    }

    @Override
    public void finishInflateFromLayout(AndroidLayoutProtocol.Layout source) {
        super.finishInflateFromLayout(source);
        // Any selection set before inflation finished, for example through setItemSelected,
        // decides which animator runs here.
        if (isItemSelected()) {
            startSelectedAnimator();
        } else {
            startUnselectedAnimator();
        }
    }
}
