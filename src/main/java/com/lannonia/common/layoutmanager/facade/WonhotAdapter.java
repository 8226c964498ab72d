/*
 * Interface for an adapter that holds a list of StatefulWonhotCell items and exposes the
 * RecyclerView.Adapter that backs it.
 */
package com.lannonia.common.layoutmanager.facade;

import android.support.v7.widget.RecyclerView;

import com.lannonia.common.tangram.annotation.InternalUse;
import com.lannonia.common.tangram.cell.StatefulWonhotCell;

import java.util.List;

@InternalUse
public interface WonhotAdapter {

    @InternalUse
    void setItems(List<StatefulWonhotCell> items);

    @InternalUse
    List<StatefulWonhotCell> getItems();

    @InternalUse
    RecyclerView.Adapter getAdapter();
}
