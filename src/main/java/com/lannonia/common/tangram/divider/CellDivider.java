/*
 * Supplies a RecyclerView divider decoration whose margins, visibility, color and size are decided
 * per item by the Tangram cell at that adapter position. Each callback finds the cell through the
 * PojoGroupBasicAdapter's component list and uses it only if it implements the matching provider
 * interface, so a cell can opt in to any subset. A cell that implements none gets no margin, color
 * 0, size 0 and a hidden divider.
 */
package com.lannonia.common.tangram.divider;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;

import com.tmall.wireless.tangram.dataparser.concrete.PojoGroupBasicAdapter;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.List;

@Keep
public class CellDivider {
    private static CellDivider INSTANCE;

    private CellDivider() {
    }

    /**
     * Lazily creates the single shared instance, checking again inside the class lock so that two
     * first callers do not each create one.
     */
    @Keep
    public static CellDivider getInstance() {
        if (INSTANCE == null) {
            synchronized (CellDivider.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CellDivider();
                }
            }
        }
        return INSTANCE;
    }

    @Keep
    public RecyclerView.ItemDecoration create(Context context) {
        return new ItemDividerDecoration.DecorationBuilder(context)
                .setMarginProvider(new ItemDividerDecoration.MarginCallback() {
                    @Override
                    public int getLeftMargin(int i, RecyclerView recyclerView) {
                        MarginProvider marginProvider = getMarginProvider(i, recyclerView);
                        return marginProvider != null ? marginProvider.leftMargin() : 0;
                    }

                    @Override
                    public int getRightMargin(int i, RecyclerView recyclerView) {
                        MarginProvider marginProvider = getMarginProvider(i, recyclerView);
                        return marginProvider != null ? marginProvider.rightMargin() : 0;
                    }
                })
                .setVisibilityCallback(new BaseDivider.VisibilityCallback() {
                    @Override
                    public boolean isHidden(int i, RecyclerView recyclerView) {
                        VisibilityProvider visibilityProvider = getVisibilityProvider(i, recyclerView);
                        // A cell that is not a VisibilityProvider, or a position with no cell, is
                        // treated as hidden, so dividers appear only where a cell asks for one.
                        return visibilityProvider != null ? !visibilityProvider.showDivider() : true;
                    }
                })
                .setColorCallback(new BaseDivider.ColorCallback() {
                    @Override
                    public int getColor(int i, RecyclerView recyclerView) {
                        ColorProvider colorProvider = getColorProvider(i, recyclerView);
                        return colorProvider != null ? colorProvider.dividerColor() : 0;
                    }
                })
                .setSizeCallback(new BaseDivider.SizeCallback() {
                    @Override
                    public int getSize(int i, RecyclerView recyclerView) {
                        SizeProvider sizeProvider = getSizeProvider(i, recyclerView);
                        return sizeProvider != null ? sizeProvider.dividerSize() : 0;
                    }
                }).self().build();
    }

    private MarginProvider getMarginProvider(int i, RecyclerView recyclerView) {
        BaseCell cell = getCell(i, recyclerView);
        if (cell instanceof MarginProvider) return (MarginProvider) cell;

        return null;
    }

    private VisibilityProvider getVisibilityProvider(int i, RecyclerView recyclerView) {
        BaseCell cell = getCell(i, recyclerView);
        if (cell instanceof VisibilityProvider) return (VisibilityProvider) cell;

        return null;
    }

    private ColorProvider getColorProvider(int i, RecyclerView recyclerView) {
        BaseCell cell = getCell(i, recyclerView);
        if (cell instanceof ColorProvider) return (ColorProvider) cell;

        return null;
    }

    private SizeProvider getSizeProvider(int i, RecyclerView recyclerView) {
        BaseCell cell = getCell(i, recyclerView);
        if (cell instanceof SizeProvider) return (SizeProvider) cell;

        return null;
    }

    /**
     * Maps adapter position i straight to the component list index. Returns null when the adapter
     * is absent or not a PojoGroupBasicAdapter, when the list is null or empty, or when i is
     * outside 0..size-1, e.g. i = 5 with 5 cells.
     */
    private BaseCell getCell(int i, RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) return null;
        if (!(adapter instanceof PojoGroupBasicAdapter)) return null;

        PojoGroupBasicAdapter pojoGroupBasicAdapter = (PojoGroupBasicAdapter) adapter;
        List<BaseCell> cells = pojoGroupBasicAdapter.getComponents();

        if (cells == null || cells.size() == 0) return null;
        if (i < 0 || i >= cells.size()) return null;

        return cells.get(i);
    }
}
