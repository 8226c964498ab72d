/*
 * A FrameLayout navigator item that takes selection from the navigator's select and deselect
 * callbacks and copies it into View.setSelected, so child views with state lists change their
 * look. Its name and page URI come from layout attributes through LayoutInflateWare. The init,
 * enter and leave callbacks do nothing here, and a subclass overrides them to react to progress.
 */
package com.lannonia.common.base.navigator.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lannonia.common.base.navigator.facade.NavigatorItem;
import com.lannonia.common.wonhot.facade.LayoutInflateWare;
import com.solvovan.AndroidLayoutProtocol;

/**
 * A navigator item that keeps its selected flag and shows it as the view's selected state, so
 * that its children's state lists follow it. Layout attributes: {@code name}, {@code pageUri}.
 */
public class BaseNavigatorItem extends FrameLayout implements NavigatorItem, LayoutInflateWare {
    /**
     * Kept apart from isSelected(): View.setSelected is public, so isItemSelected reports only
     * what setItemSelected last set.
     */
    private boolean itemSelected;
    private String name;
    private String pageUri;

    public BaseNavigatorItem(Context context) {
        super(context);
    }

    public BaseNavigatorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNavigatorItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isItemSelected() {
        return itemSelected;
    }

    @Override
    public void setItemSelected(boolean selected) {
        itemSelected = selected;
        setSelected(selected);
    }

    /**
     * Does nothing, because selection arrives through onItemSelected and not through
     * selectedIndex.
     */
    @Override
    public void onItemInit(int index, int totalCount, int selectedIndex) {
    }

    @Override
    public void onItemSelected(int index, int totalCount) {
        setItemSelected(true);
    }

    @Override
    public void onItemDeselected(int index, int totalCount) {
        setItemSelected(false);
    }

    /**
     * Left empty, so a subclass animates enter and leave only if it needs to.
     */
    @Override
    public void onItemLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onItemEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public String getPageUri() {
        return pageUri;
    }

    /**
     * Returns true only for the two keys it stores. Any other key gives false and is left to other
     * handling, and a key that is never set leaves its getter returning null.
     */
    @Override
    public boolean setUnresolvedAttribute(String key, String value, AndroidLayoutProtocol.Layout layout) {
        switch (key) {
            case "name":
                name = value;
                return true;
            case "pageUri":
                pageUri = value;
                return true;
            default:
                return false;
        }
    }

    @Override
    public void finishInflateFromLayout(AndroidLayoutProtocol.Layout layout) {
    }
}
