/*
 * Mutable holder for the Android Context and the BoxStore that filters build their services from.
 */
package app.di;

import android.content.Context;

import io.objectbox.BoxStore;

public class FilterContext {
    private Context mContext;
    private BoxStore boxStore;

    public FilterContext(Context context, BoxStore boxStore) {
        this.mContext = context;
        this.boxStore = boxStore;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * Replacing the store here also changes what later death handlers in BinderRegistrationFilter
     * use, since they call getBoxStore only when a binder dies.
     */
    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }
}
