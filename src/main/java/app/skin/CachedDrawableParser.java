/*
 * Wraps another DrawableParser and adds an LRU cache only to parsing by string reference; every
 * other method is passed straight through to the delegate. A cached drawable is stored once, and
 * each hit hands out a fresh copy built from that drawable's constant state.
 */
package app.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.lannonia.common.cache.Cache;
import com.lannonia.common.cache.decorators.LruCache;
import com.lannonia.common.cache.impl.PerpetualCache;
import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.solvovan.AndroidSkinProtocol;

public class CachedDrawableParser implements DrawableParser {

    /**
     * The parser that does all the real work; this class never parses anything itself.
     */
    private DrawableParser delegate;
    private Cache cache;

    /**
     * cacheSize bounds how many distinct reference strings stay cached, and the least recently
     * used entry is dropped first once that bound is passed. The LRU layer wraps a PerpetualCache
     * that holds the entries.
     */
    public CachedDrawableParser(@NonNull DrawableParser delegate, int cacheSize) {
        this.delegate = delegate;
        PerpetualCache delegateCache = new PerpetualCache("");
        cache = new LruCache(delegateCache, cacheSize);
    }

    @Override
    public String getSkinDrawableValue(String value) {
        return delegate.getSkinDrawableValue(value);
    }

    @Override
    public boolean isAndroidDrawable(String drawable) {
        return delegate.isAndroidDrawable(drawable);
    }

    @Override
    public boolean isDrawableAttribute(String value) {
        return delegate.isDrawableAttribute(value);
    }

    @Override
    public boolean isSkinDrawable(Context context, String drawable, ResourceFile resourceFile) {
        return delegate.isSkinDrawable(context, drawable, resourceFile);
    }

    @Override
    public boolean isSkinDrawable(String drawable) {
        return delegate.isSkinDrawable(drawable);
    }

    @Override
    public Drawable parseDrawable(Context context, AndroidSkinProtocol.Drawable drawable) {
        return delegate.parseDrawable(context, drawable);
    }

    @Override
    public Drawable parseDrawable(Context context, Object vectorStruct) {
        return delegate.parseDrawable(context, vectorStruct);
    }

    @Override
    public Drawable parseDrawable(Context context, String drawable, AndroidSkinProtocol.Skin skin) {
        // The key is the reference string alone, so the skin argument is only used on a miss. A
        // later call with the same string and a different skin gets the cached result.
        Object cacheDrawable = cache.getObject(drawable);
        if (cacheDrawable == null) {
            cacheDrawable = delegate.parseDrawable(context, drawable, skin);
            // Null results are not stored, so a failed lookup is tried again on the next call. A
            // drawable without a constant state cannot be copied, so it is not stored either.
            if (cacheDrawable == null || ((Drawable) cacheDrawable).getConstantState() == null) {
                return (Drawable) cacheDrawable;
            }
            cache.putObject(drawable, cacheDrawable);
        }
        // Each caller gets its own copy, so one view's bounds and callback leave the others alone.
        return ((Drawable) cacheDrawable).getConstantState().newDrawable();
    }

    @Override
    public String replaceToSkinDrawable(String drawable) {
        return delegate.replaceToSkinDrawable(drawable);
    }

}
