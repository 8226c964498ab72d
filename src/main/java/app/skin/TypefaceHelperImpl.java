/*
 * Loads typefaces by name from the app's assets and keeps them in a static cache shared by every
 * caller of the single lazily created instance.
 */
package app.skin;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.SimpleArrayMap;

import com.lannonia.common.wonhot.facade.TypefaceHelper;

public class TypefaceHelperImpl implements TypefaceHelper {
    private static TypefaceHelper instance;
    private static final SimpleArrayMap<String, Typeface> typefaceCache = new SimpleArrayMap<>();
    private TypefaceHelperImpl() {

    }

    public static TypefaceHelper getInstance() {
        if (instance == null) {
            synchronized (TypefaceHelperImpl.class) {
                if (instance == null) {
                    instance = new TypefaceHelperImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public Typeface get(Context context,String typefaceName) {
        // Locking on the cache makes the check, load and insert one step, so concurrent callers
        // load a given name only once.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(typefaceName)) {
                try {
                    // A name maps to fonts/<name>.ttf, so Roboto gives fonts/Roboto.ttf. A failed
                    // load is logged and returns null without caching, so the next call tries
                    // again.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s.ttf", typefaceName));
                    typefaceCache.put(typefaceName, typeface);
                    return typeface;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return typefaceCache.get(typefaceName);
            }
        }
    }
}
