/*
 * Interface pairing a RecyclerView layout manager with a WonhotAdapter; BannerLayoutManager
 * returns itself as the manager.
 */
package com.lannonia.common.layoutmanager.facade;

import android.support.v7.widget.RecyclerView;

import com.lannonia.common.tangram.annotation.InternalUse;

@InternalUse
public interface WonhotLayoutManager {

    @InternalUse
    WonhotAdapter getWonhotAdapter();

    @InternalUse
    RecyclerView.LayoutManager getLayoutManager();
}
