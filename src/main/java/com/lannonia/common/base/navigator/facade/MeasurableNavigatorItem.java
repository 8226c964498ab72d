package com.lannonia.common.base.navigator.facade;

/**
 * An item whose content (its text or icon) is smaller than the item. The content box is given in
 * the item's own coordinates.
 */
public interface MeasurableNavigatorItem extends NavigatorItem {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
