/*
 * Adapter for a looping banner. With any items it reports Integer.MAX_VALUE positions and maps
 * each one back onto the real list by remainder. It also keeps the current position, which
 * BannerLayoutManager saves on detach and restores on attach, and the real item count, which that
 * manager checks before turning automatically.
 */
package com.lannonia.common.layoutmanager.banner;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import app.layout.WonhotCellAdapter;
import app.layout.WonhotViewHolder2;

import com.lannonia.common.wonhot.facade.ViewInflater;

/**
 *
 * Banner 循环展示的实现
 * 
 */

public class BannerAdapter extends WonhotCellAdapter implements BannerPosition {

    public BannerAdapter(ViewInflater cellInflater) {
        super(cellInflater);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((WonhotViewHolder2) viewHolder, position);
    }

    @Override
    public void bindViewHolder(@NonNull WonhotViewHolder2 holder, int position) {
        // With 3 items, position 7 binds item 7 % 3 = 1.
        super.bindViewHolder(holder, position % getItems().size());
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position % getItems().size());
    }

    /**
     * This value survives a detach of the layout manager, so a reattached banner resumes where it
     * stopped.
     */
    private int mCurrentPosition = 0;

    @Override
    public int getItemCount() {
        if (null == getItems()) {
            return 0;
        }

        if (0 == getItems().size()) {
            return 0;
        }

        return Integer.MAX_VALUE;
    }

    @Override
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void setCurrentPosition(final int position) {
        mCurrentPosition = position;
    }

    @Override
    public int getItemRealCount() {
        return null == getItems() ? 0 : getItems().size();
    }
}
