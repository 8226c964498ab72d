/*
 * Adapts the NavigatorItem views found anywhere inside a container view to the NavigatorAdapter
 * interface. Counting, lookup by position and lookup by name all walk the container depth first in
 * child order, so an item's position is its rank in that walk. A hierarchy listener on the
 * container calls notifyDataSetChanged whenever a direct child is added or removed. The optional
 * indicator is chosen by the class name in the "indicator" attribute, created by reflection, and
 * kept until that name changes or is cleared.
 */
package com.lannonia.common.base.navigator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.common.base.navigator.NavigatorAdapter;
import com.lannonia.common.base.navigator.facade.NavigatorHost;
import com.lannonia.common.base.navigator.facade.NavigatorIndicator;
import com.lannonia.common.base.navigator.facade.NavigatorItem;

import java.util.Map;

/**
 * 默认的指示器适配器
 */
public class DefaultNavigatorAdapter extends NavigatorAdapter {
    /**
     * The view whose subtree is searched for items; subclasses can read it.
     */
    protected ViewGroup itemContainer;
    private NavigatorHost mNavigatorHost;
    private NavigatorIndicator pagerIndicator;

    public DefaultNavigatorAdapter(ViewGroup container, NavigatorHost navigatorHost) {
        itemContainer = container;
        mNavigatorHost = navigatorHost;
        // OnHierarchyChangeListener reports only direct children of the container, so items added
        // deeper in the tree do not trigger a refresh here.
        ViewGroup.OnHierarchyChangeListener hierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener() {

            @Override
            public void onChildViewAdded(View parent, View child) {
                notifyDataSetChanged();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                notifyDataSetChanged();
            }
        };
        // A ViewGroup holds a single hierarchy listener, so this replaces any listener already set
        // on the container.
        itemContainer.setOnHierarchyChangeListener(hierarchyChangeListener);
    }

    @Override
    public int getCount() {
        return countItems(0, itemContainer);
    }

    /**
     * Adds one per NavigatorItem and does not look inside an item, so an item nested in another
     * item is not counted. Example: a container holding a LinearLayout with two items, plus one
     * item placed directly, gives 3.
     */
    private int countItems(int count, View itemView) {
        if (itemView instanceof NavigatorItem) {
            return count + 1;
        } else if (itemView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) itemView;
            int subChildCount = vg.getChildCount();
            for (int i = 0; i < subChildCount; i++) {
                count = countItems(count, vg.getChildAt(i));
            }
        }
        return count;
    }

    @Override
    public NavigatorItem getNavigatorItem(Context context, int position) {
        // A one-element array carries the running count through the recursion. The result is null
        // when position is negative or at least getCount(), and casting null is allowed.
        View view = findItemAt(new int[1], position, itemContainer);
        return (NavigatorItem) view;
    }

    @Override
    public NavigatorItem getNavigatorItem(Context context, String name) {
        View view = findItemByName(name, itemContainer);
        return (NavigatorItem) view;
    }

    /**
     * Depth-first search that returns null when nothing matches. Items are numbered in the same
     * order as countItems counts them; count[0] holds the number of items passed so far.
     */
    private View findItemAt(int[] count, int position, View itemView) {
        if (itemView instanceof NavigatorItem) {
            // The post-increment compares the item's index before counting it, so the first item
            // found is position 0.
            if (count[0]++ == position) {
                return itemView;
            }
        } else if (itemView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) itemView;
            int subChildCount = vg.getChildCount();
            for (int i = 0; i < subChildCount; i++) {
                View item = findItemAt(count, position, vg.getChildAt(i));
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    private View findItemByName(String name, View itemView) {
        if (itemView instanceof NavigatorItem) {
            NavigatorItem navigatorItem = (NavigatorItem) itemView;
            // TextUtils.equals treats two nulls as equal, so a null name matches an item whose
            // name is null.
            if (TextUtils.equals(name, navigatorItem.getItemName())) {
                return itemView;
            }
        }
        // Unlike findItemAt, this also searches inside a NavigatorItem that is itself a ViewGroup.
        // When names repeat, the first match in the walk wins.
        if (itemView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) itemView;
            int subChildCount = vg.getChildCount();
            for (int i = 0; i < subChildCount; i++) {
                View item = findItemByName(name, vg.getChildAt(i));
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void updateAdapter(Map<String, String> attrs) {
        // Three cases: an empty or missing name drops the indicator; a name that differs from the
        // current indicator's class name builds a new one; the same name updates the existing
        // indicator in place.
        String indicatorName = attrs.get("indicator");
        if (TextUtils.isEmpty(indicatorName)) {
            pagerIndicator = null;
        } else if (!TextUtils.equals(indicatorName,
                pagerIndicator != null ? pagerIndicator.getClass().getName() : null)) {
            pagerIndicator = createIndicator(indicatorName, attrs);
        } else if (pagerIndicator != null){
            pagerIndicator.update(itemContainer.getContext(), attrs);
        }
    }

    /**
     * Needs a public no-argument constructor on the named class. Any reflection failure is printed
     * and yields null, as does a class that is not a NavigatorIndicator, and either way the
     * adapter ends up with no indicator.
     */
    private NavigatorIndicator createIndicator(String name, Map<String, String> params) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(name);
            Object indicator = cls.newInstance();
            if (indicator instanceof NavigatorIndicator) {
                NavigatorIndicator navigatorIndicator = (NavigatorIndicator) indicator;
                // The indicator receives its attributes before it is attached to the host.
                navigatorIndicator.update(itemContainer.getContext(), params);
                navigatorIndicator.setNavigatorHost(itemContainer.getContext(), mNavigatorHost);
                return (NavigatorIndicator) indicator;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null until updateAdapter has created an indicator; the context argument is not used.
     */
    @Override
    public NavigatorIndicator getPagerIndicator(Context context) {
        return pagerIndicator;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
