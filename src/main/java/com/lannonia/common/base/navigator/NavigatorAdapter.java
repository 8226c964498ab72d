/*
 * Abstract source of navigator items and their indicator, holding a DataSetObservable so that
 * registered observers can rebuild when notifyDataSetChanged is called. Subclasses supply the item
 * count, items looked up by index or by icon string, and the indicator.
 */
package com.lannonia.common.base.navigator;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.lannonia.common.base.navigator.facade.NavigatorIndicator;
import com.lannonia.common.base.navigator.facade.NavigatorItem;

import java.util.Map;

/**
 * 数据适配器
 */
public abstract class NavigatorAdapter {

    /**
     * Observers added here receive notifyChanged on each notifyDataSetChanged call.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public final void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    public abstract int getCount();

    public abstract NavigatorItem getNavigatorItem(Context context, int index);

    /**
     * Does nothing here; subclasses may override it to take an attribute map.
     */
    public void updateAdapter(Map<String, String> attributes) {

    }

    public abstract NavigatorItem getNavigatorItem(Context context, String icon);

    public abstract NavigatorIndicator getPagerIndicator(Context context);

}
