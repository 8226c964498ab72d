package com.lannonia.common.base.navigator.facade;

/**
 * An item of a navigator: any view under the navigator's container that implements it.
 */
public interface NavigatorItem {

    boolean isItemSelected();

    void setItemSelected(boolean selected);

    /**
     * Called for every item whenever the items are rebuilt.
     */
    void onItemInit(int index, int totalCount, int selectedIndex);

    void onItemSelected(int index, int totalCount);

    void onItemDeselected(int index, int totalCount);

    /**
     * @param leavePercent from 0 to 1
     */
    void onItemLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent from 0 to 1
     */
    void onItemEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    String getItemName();

    String getPageUri();
}
