/*
 * Stores per-view string attributes and an event delegate object as view tags, and reads them back
 * as typed values. Two tag keys are generated once, at class load: one holds a Map from attribute
 * names to raw strings, the other holds the object given to bindData. Each typed getter has a View
 * form, which reads through getAttribute, and a Map form, which reads the given map directly.
 * Parsing goes through ParseUtils or the color and dimension parser factories. One lazily created
 * instance is shared through getInstance.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.facade.ViewAttributes;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.lannonia.common.wonhot.factory.IdentifyHelperFactory;
import com.lannonia.common.wonhot.utils.ParseUtils;

import java.util.HashMap;
import java.util.Map;

public class ViewAttributeStore implements ViewAttributes, ViewBinder {
    private static ViewAttributeStore instance;
    private final static int attributesTagKey;
    private final static int delegateTagKey;

    static {
        attributesTagKey = IdentifyHelperFactory.create().generateIdentifier();
        delegateTagKey = IdentifyHelperFactory.create().generateIdentifier();
    }

    private ViewAttributeStore() {
    }

    /**
     * Creates the shared instance on the first call, inside a lock on the class.
     */
    public static ViewAttributeStore getInstance() {
        if (null == instance) {
            synchronized (ViewAttributeStore.class) {
                if (null == instance) {
                    instance = new ViewAttributeStore();
                }
            }
        }
        return instance;
    }

    @Override
    public void bindData(@NonNull View view, @NonNull Object object) {
        // Replaces any earlier object, so getEventDelegateObject returns whatever was bound last,
        // or null when nothing was.
        view.setTag(delegateTagKey, object);
    }

    @Override
    public void bindAttributes(@NonNull View view, @NonNull Map<String, String> attributeMap) {
        // An existing map is updated in place, with new keys overwriting equal ones. Otherwise the
        // given map itself becomes the tag, so later merges also change the caller's map.
        Object tag = view.getTag(attributesTagKey);
        if (tag instanceof Map) {
            Map<String, String> oldMap = (Map<String, String>) tag;
            for (Map.Entry<String, String> entry : attributeMap.entrySet()) {
                oldMap.put(entry.getKey(), entry.getValue());
            }
        } else {
            view.setTag(attributesTagKey, attributeMap);
        }
    }

    @Override
    public String getAttribute(@NonNull View view, @NonNull String name) {
        Object tag = view.getTag(attributesTagKey);
        if (tag instanceof Map) {
            try {
                // A missing name, a non-string value or a lookup that throws all give null.
                Object value = ((Map) tag).get(name);
                if (value instanceof String) {
                    return (String) value;
                }
            } catch (Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return null;
    }

    @Override
    public String getAttribute(@NonNull Map<String, String> attributes, @NonNull String name, @NonNull String defaultValue) {
        // Only a missing or null value falls back to the default; an empty string is returned as
        // it is.
        String value = attributes.get(name);
        return (null == value) ? defaultValue : value;
    }

    @Override
    public Map<String, String> getAttributes(@NonNull View view) {
        // Returns the live tag map, so any change made through it is seen by later reads and
        // merges.
        Object tag = view.getTag(attributesTagKey);
        if (tag instanceof Map) {
            try {
                return (Map<String, String>) tag;
            } catch (Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        // When no map is bound yet, an empty one is created and attached, so repeated calls return
        // the same map and bindAttributes merges into it.
        Map<String, String> attributes = new HashMap<>();
        view.setTag(attributesTagKey, attributes);
        return attributes;
    }

    @Override
    public boolean getBooleanAttribute(@NonNull View view, @NonNull String name, boolean defaultValue) {
        String value = getAttribute(view, name);
        // A missing attribute reaches ParseUtils as null, and ParseUtils decides when defaultValue
        // applies.
        return ParseUtils.parseBoolean(value, defaultValue);
    }

    @Override
    public boolean getBooleanAttribute(@NonNull Map<String, String> attributes, @NonNull String name, boolean defaultValue) {
        String value = attributes.get(name);
        return ParseUtils.parseBoolean(value, defaultValue);
    }

    @Override
    public int getColorAttribute(@NonNull Context context, @NonNull Map<String, String> attributes, @NonNull String name, int defaultValue) {
        String value = attributes.get(name);
        // The default covers only absent or empty text. A present but unparseable value returns
        // whatever the parser gives, not the default.
        if (!TextUtils.isEmpty(value)) {
            return ColorParserFactory.create().parseColor(context, value);
        }
        return defaultValue;
    }

    @Override
    public int getColorAttribute(@NonNull View view, @NonNull String name, int defaultValue) {
        String value = getAttribute(view, name);
        if (!TextUtils.isEmpty(value)) {
            return ColorParserFactory.create().parseColor(view.getContext(), value);
        }
        return defaultValue;
    }

    @Override
    public float getDimenFloatAttribute(@NonNull Context context, @NonNull Map<String, String> attributes, @NonNull String name, float defaultValue) {
        String value = attributes.get(name);
        if (!TextUtils.isEmpty(value)) {
            // Same rule as the color getters: an empty or missing value returns the default
            // without calling the dimension parser.
            return DimensionParserFactory.create().parseFloat(context, value);
        }
        return defaultValue;
    }

    @Override
    public float getDimenFloatAttribute(@NonNull View view, @NonNull String name, float defaultValue) {
        String value = getAttribute(view, name);
        if (!TextUtils.isEmpty(value)) {
            return DimensionParserFactory.create().parseFloat(view.getContext(), value);
        }
        return defaultValue;
    }

    @Override
    public int getDimenIntegerAttribute(@NonNull Context context, @NonNull Map<String, String> attributes, @NonNull String name, int defaultValue) {
        String value = attributes.get(name);
        if (!TextUtils.isEmpty(value)) {
            return DimensionParserFactory.create().parseInt(context, value);
        }
        return defaultValue;
    }

    @Override
    public int getDimenIntegerAttribute(@NonNull View view, @NonNull String name, int defaultValue) {
        String value = getAttribute(view, name);
        if (!TextUtils.isEmpty(value)) {
            // Parsed with the view's own context, so the result follows that context's display
            // metrics for unit conversion.
            return DimensionParserFactory.create().parseInt(view.getContext(), value);
        }
        return defaultValue;
    }

    @Override
    public double getDoubleAttribute(@NonNull View view, @NonNull String name, double defaultValue) {
        String value = getAttribute(view, name);
        // The View form reads through getAttribute, so a non-string value stored in the map also
        // falls back to the default.
        return ParseUtils.parseDouble(value, defaultValue);
    }

    @Override
    public double getDoubleAttribute(@NonNull Map<String, String> style, @NonNull String name, double defaultValue) {
        String value = style.get(name);
        return ParseUtils.parseDouble(value, defaultValue);
    }

    @Override
    public Object getEventDelegateObject(@NonNull View view) {
        // Returns whatever bindData last stored, or null for a view that was never bound.
        return view.getTag(delegateTagKey);
    }

    @Override
    public float getFloatAttribute(@NonNull View view, @NonNull String name, float defaultValue) {
        String value = getAttribute(view, name);
        return ParseUtils.parseFloat(value, defaultValue);
    }

    @Override
    public float getFloatAttribute(@NonNull Map<String, String> style, @NonNull String name, float defaultValue) {
        String value = style.get(name);
        return ParseUtils.parseFloat(value, defaultValue);
    }

    @Override
    public int getIntegerAttribute(@NonNull View view, @NonNull String name, int defaultValue) {
        String value = getAttribute(view, name);
        return ParseUtils.parseInt(value, defaultValue);
    }

    @Override
    public int getIntegerAttribute(@NonNull Map<String, String> style, @NonNull String name, int defaultValue) {
        String value = style.get(name);
        return ParseUtils.parseInt(value, defaultValue);
    }

    @Override
    public long getLongAttribute(@NonNull View view, @NonNull String name, long defaultValue) {
        String value = getAttribute(view, name);
        return ParseUtils.parseLong(value, defaultValue);
    }

    @Override
    public long getLongAttribute(@NonNull Map<String, String> style, @NonNull String name, long defaultValue) {
        String value = style.get(name);
        return ParseUtils.parseLong(value, defaultValue);
    }

    @Override
    public boolean hasAttribute(@NonNull View view, @NonNull String name) {
        // Checks only for the key, so a name mapped to null counts as present even though
        // getAttribute returns null for it. A view with no map reports false and, unlike
        // getAttributes, gets no map created.
        Object tag = view.getTag(attributesTagKey);
        if (tag instanceof Map) {
            Map e = (Map) tag;
            return e.containsKey(name);
        }
        return false;
    }
}
