/*
 * Process-wide singleton that names views and finds them again by those names. A name is first
 * normalised by the IdParser from IdParserFactory; setViewName stores the result as a view tag
 * under VIEW_NAME_TAG_ID and gives the view a freshly generated id. Lookups compare that tag:
 * findViewByName searches down from a base view, globalFindViewByName also climbs through the
 * ancestors, and nameToId returns the found view's id. findViewByType searches down by class
 * instead of by name.
 */
package app.skin;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lannonia.common.wonhot.facade.IdParser;
import com.lannonia.common.wonhot.facade.ViewIdentify;
import com.lannonia.common.wonhot.factory.IdParserFactory;
import com.lannonia.common.wonhot.factory.IdentifyHelperFactory;

/**
 * name查找View及根据name返回id
 */
public class NameViewIdentifier implements ViewIdentify {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile NameViewIdentifier instance;
    private IdParser idParser;

    private NameViewIdentifier() {
        idParser = IdParserFactory.create();
    }

    public static NameViewIdentifier getInstance() {
        if (instance == null) {
            synchronized (NameViewIdentifier.class) {
                if (instance == null) {
                    instance = new NameViewIdentifier();
                }
            }
        }
        return instance;
    }

    /**
     * Checks the given parent and its direct children, then climbs to the parent and skips the child already
     * searched. At each ancestor only direct children are compared, not their descendants. Returns
     * null once the top of the tree is passed.
     */
    private <T extends View> T findViewInTree(ViewParent parent, View excludeView, String name) {
        // Above the root view the parent is no ViewGroup (ViewRootImpl), or null.
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup baseVg = (ViewGroup) parent;
        T v = (T) findViewByTag(baseVg, name);
        if (v != null) {
            return v;
        }
        int cnt = baseVg.getChildCount();
        for (int i = 0; i < cnt; ++i) {
            View childView = baseVg.getChildAt(i);
            if (childView == excludeView) {
                continue;
            }
            v = (T) findViewByTag(childView, name);
            if (v != null) {
                return v;
            }
        }
        return findViewInTree(baseVg.getParent(), baseVg, name);
    }

    private void bindViewName(@NonNull View view, @NonNull String name) {
        // An empty name leaves the view's tag and id untouched.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        view.setTag(VIEW_NAME_TAG_ID, name);
        // A new id is generated on each bind, so renaming a view also changes its id.
        view.setId(IdentifyHelperFactory.create().generateViewId());
    }

    private <T extends View> T findViewByIdValue(@NonNull View baseView, @NonNull String idValue) {
        if (TextUtils.isEmpty(idValue)) {
            return null;
        }
        // IdValueParser normalises the name once more before it is compared with tags.
        idValue = IdValueParser.getInstance().getIdValue(idValue);
        T v = (T) findViewByTag(baseView, idValue);
        if (v != null) {
            return v;
        }
        // The search is depth-first in child order and returns the first match; each child is
        // searched through findViewByName, so the name goes through idParser and IdValueParser
        // again at every level.
        if (baseView instanceof ViewGroup) {
            ViewGroup baseVg = (ViewGroup) baseView;
            int cnt = baseVg.getChildCount();
            for (int i = 0; i < cnt; ++i) {
                View childView = baseVg.getChildAt(i);
                v = (T) findViewByName(childView, idValue);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private int getViewIdByName(@NonNull View baseView, @NonNull String idValue) {
        View v = findViewByName(baseView, idValue);
        if (v == null) {
            // -1 signals that no view in the subtree carries the name.
            return -1;
        }
        return v.getId();
    }

    private <T extends View> T findViewByNameUpward(@NonNull View baseView, @NonNull String idValue) {
        T v = (T) findViewByName(baseView, idValue);
        if (v != null) {
            return v;
        }
        // Only when baseView's subtree has no match are the ancestors and their other direct
        // children searched, through findViewInTree, which skips baseView itself.
        return (T) findViewInTree(baseView.getParent(), baseView, idValue);
    }

    private <T extends View> T findViewByTag(View baseView, String tag) {
        Object tagObj = baseView.getTag(VIEW_NAME_TAG_ID);
        // Only String tags count; a view with no name tag, or a tag of another type, never
        // matches.
        if (tagObj instanceof String && ((String) tagObj).equals(tag)) {
            return (T) baseView;
        }
        return null;
    }

    private String getViewTagName(@NonNull View v) {
        Object nameObj = v.getTag(VIEW_NAME_TAG_ID);
        if (nameObj instanceof String) {
            return (String) nameObj;
        }
        return null;
    }

    @Override
    public <T extends View> T findViewByName(@NonNull View baseView, @NonNull String name) {
        return findViewByIdValue(baseView, idParser.getIdValue(name));
    }

    @Override
    public <T> T findViewByType(@NonNull View baseView, Class<T> type) {
        // Subclasses match too, because isAssignableFrom accepts any class assignable to type;
        // baseView itself is checked first, then its children depth-first.
        if (type.isAssignableFrom(baseView.getClass())) {
            return (T) baseView;
        }
        if (baseView instanceof ViewGroup) {
            ViewGroup baseVg = (ViewGroup) baseView;
            int cnt = baseVg.getChildCount();
            for (int i = 0; i < cnt; ++i) {
                View childView = baseVg.getChildAt(i);
                T v = findViewByType(childView, type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Override
    public String getViewName(@NonNull View view) {
        return getViewTagName(view);
    }

    @Override
    public <T extends View> T globalFindViewByName(@NonNull View view, @NonNull String name) {
        return findViewByNameUpward(view, idParser.getIdValue(name));
    }

    @Override
    public int nameToId(@NonNull View view, @NonNull String name) {
        return getViewIdByName(view, idParser.getIdValue(name));
    }

    @Override
    public void setViewName(@NonNull View view, @NonNull String name) {
        bindViewName(view, idParser.getIdValue(name));
    }
}
