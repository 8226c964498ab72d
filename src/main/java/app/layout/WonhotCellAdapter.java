/*
 * Binds a list of StatefulWonhotCell objects to RecyclerView item views. Each cell's stringType
 * gets an integer view type on first sight. Holder creation finds a cell of the requested type and
 * inflates its layout's default view. When the layout, that view or the inflation is missing, a
 * labelled placeholder TextView is used instead. It then sizes the recycled-view pool for that
 * type. Binding passes the holder's root view to the cell at the position.
 */
package app.layout;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonia.common.layoutmanager.facade.WonhotAdapter;
import com.lannonia.common.tangram.cell.StatefulWonhotCell;
import com.lannonia.common.wonhot.facade.ViewAttributes;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.DensityHelperFactory;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;
import com.lannonia.common.wonhot.factory.ViewInflaterFactory;
import com.solvovan.AndroidLayoutProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A {@link RecyclerView.Adapter} which accepts {@link StatefulWonhotCell} as data and provides accordingly
 */
public class WonhotCellAdapter extends RecyclerView.Adapter implements WonhotAdapter {
    /**
     * Returned by getItems when no list is set, so callers get a list rather than null.
     */
    private static final List<StatefulWonhotCell> EMPTY_ITEMS = new ArrayList<StatefulWonhotCell>(0);
    private ViewInflater mViewInflater;
    private List<StatefulWonhotCell> items;

    /**
     * Maps each stringType to the id handed out by getViewType; ids start at 1 and entries are
     * never removed.
     */
    private Map<String, Integer> viewTypes = new HashMap<String, Integer>(16);
    private int viewTypeCounter = 0;

    public WonhotCellAdapter(ViewInflater viewInflater) {
        mViewInflater = viewInflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((WonhotViewHolder2) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCellViewHolder(parent, viewType);
    }

    @Override
    public void setItems(List<StatefulWonhotCell> items) {
        this.items = items;
    }

    /**
     * @return A list that store the data in current adapter, an empty list if none is set
     */
    @Override
    public List<StatefulWonhotCell> getItems() {
        return items == null ? EMPTY_ITEMS : items;
    }

    @NonNull
    public WonhotViewHolder2 createCellViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Find a cell of the requested view type
        StatefulWonhotCell cell = null;
        // The first cell whose type maps to the requested id supplies the layout for every holder
        // of that type; the scan may also assign ids to types seen for the first time.
        for (StatefulWonhotCell item : items) {
            if (getViewType(item.stringType) == viewType) {
                cell = item;
                break;
            }
        }

        AndroidLayoutProtocol.Layout layout = cell.getLayout();
        AndroidLayoutProtocol.View viewDefinition;
        View itemView;

        if (layout == null) {
            itemView = createPlaceholderView(parent, cell.stringType, "not found");
            return new WonhotViewHolder2(itemView, mViewInflater);
        }

        viewDefinition = layout.getViewOrDefault(layout.getDefaultView(), null);
        if (viewDefinition == null) {
            itemView = createPlaceholderView(parent, cell.stringType, "default view not found");
            return new WonhotViewHolder2(itemView, mViewInflater);
        }

        // A fresh inflater for the parent's context shares the delegate of the adapter's inflater,
        // so the item view is created with the RecyclerView's context.
        ViewInflater parentViewInflater = ViewInflaterFactory.create(parent.getContext());
        parentViewInflater.setDelegate(mViewInflater.getDelegate());
        itemView = parentViewInflater.inflate(viewDefinition, parent, false, cell.getLayout());
        if (itemView == null) {
            itemView = createPlaceholderView(parent, cell.stringType, "inflate failed");
            return new WonhotViewHolder2(itemView, mViewInflater);
        }

        ViewAttributes viewAttributes = ViewAttributesFactory.create();

        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView)parent;
            // A missing or non-numeric cacheSize attribute gives 10, and a zero or negative value
            // is also replaced by 10.
            int cacheSize = parseIntOrDefault(viewAttributes.getAttribute(itemView, "cacheSize"), 10);
            if (cacheSize <= 0) {
                cacheSize = 10;
            }
            // Only done for a RecyclerView parent, since the pool belongs to it.
            setMaxRecycled(recyclerView, cell.stringType, cacheSize);
        }

        return new WonhotViewHolder2(itemView, mViewInflater);
    }

    public void bindViewHolder(@NonNull WonhotViewHolder2 holder, int position) {
        // The cell at this position binds itself onto the holder's root view.
        StatefulWonhotCell cell = items.get(position);
        cell.bindView(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        StatefulWonhotCell cell = items.get(position);
        return getViewType(cell.stringType);
    }

    private int getViewType(String stringType) {
        Integer iType = viewTypes.get(stringType);
        if (iType == null) {
            // Pre-increment makes the first type 1 and the second 2; a repeated stringType returns
            // its existing id.
            iType = ++viewTypeCounter;
            viewTypes.put(stringType, iType);
        }
        return iType;
    }

    /**
     * Each type(in this adapter same as {@link StatefulWonhotCell#stringType}) of cells will have their own
     * view pool. The maximum number of cached views in the pool can be tuned to satisfy the performance.
     *
     * @param parent The parent of cells
     * @param stringType String type of cell
     * @param maxRecycled The maximum number of cached data to keep in the view pool
     */
    public void setMaxRecycled(RecyclerView parent, String stringType, int maxRecycled) {
        // Resolving the id here makes the limit apply to the same view type that getItemViewType
        // reports.
        int type = getViewType(stringType);
        parent.getRecycledViewPool().setMaxRecycledViews(type, maxRecycled);
    }

    /*********** Placeholder View Creator ***********/

    private View createPlaceholderView(ViewGroup parent, String type, String text) {
        TextView placeholderView = new TextView(parent.getContext());

        int padding = DensityHelperFactory.create().dp2px(4);
        placeholderView.setPadding(padding, padding, padding, padding);
        placeholderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeholderView.setBackgroundColor(0xFFFFFFFF);
        placeholderView.setTextColor(0xFF000000);
        // dp values are converted to pixels, so the size is given in COMPLEX_UNIT_PX; the text
        // shows the cell type followed by the reason.
        placeholderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityHelperFactory.create().dp2px(12));

        placeholderView.setText(type + " " + text);
        return placeholderView;
    }

    private int parseIntOrDefault(String intStr, int defaultValue) {
        try {
            // Integer.valueOf throws NumberFormatException for null or non-numeric input, which
            // the catch turns into the default: "12" gives 12, "abc" gives defaultValue.
            return Integer.valueOf(intStr);
        } catch (Exception e) {
            // Fall back to the default value
        }
        return defaultValue;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return this;
    }
}
