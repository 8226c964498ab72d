/*
 * Wraps an inflated item view as a RecyclerView holder. At construction it walks the view's tree
 * once and indexes the named views. Callers can then reach sub-views by name through getViewMap,
 * along with the inflater that created them.
 */
package app.layout;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.common.layoutmanager.facade.ViewHost;
import com.lannonia.common.wonhot.facade.ViewIdentify;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ViewIdentifyFactory;
import com.tmall.wireless.tangram.util.IdUtils;

import java.util.HashMap;
import java.util.Map;

public class WonhotViewHolder2 extends RecyclerView.ViewHolder implements ViewHost {
    private Map<String, View> mViewMap = new HashMap<String, View>();
    private ViewInflater mViewInflater;
    private ViewIdentify mViewIdentify = ViewIdentifyFactory.create();

    public WonhotViewHolder2(@NonNull View itemView, ViewInflater viewInflater) {
        super(itemView);
        mViewInflater = viewInflater;
        // Under the same tag as tangram's holders, so WonhotCell finds it to apply updaters.
        itemView.setTag(IdUtils.TANGRAM_VIEW_HOLDER_TAG, this);
        // The map is built only here; views added to the tree later are not in it.
        formatViewMap(itemView);
    }

    /**
     * Get the named views of the item view
     *
     * @return views keyed by their view name
     */
    @Override
    public Map<String, View> getViewMap() {
        return mViewMap;
    }

    @Override
    public ViewInflater getViewInflater() {
        return mViewInflater;
    }

    /**
     * Depth-first, parent before children; a view with an empty or null name is skipped but its
     * children are still visited, and a repeated name keeps the last view visited.
     */
    private void formatViewMap(View itemView) {
        if (itemView == null) {
            return;
        }

        String viewName = mViewIdentify.getViewName(itemView);
        if (!TextUtils.isEmpty(viewName)) {
            mViewMap.put(viewName, itemView);
        }

        if (itemView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)itemView;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                formatViewMap(child);
            }
        }
    }
}
