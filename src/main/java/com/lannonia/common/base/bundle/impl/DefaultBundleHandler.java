/*
 * Stores values in a tree of Android Bundles addressed by dot-separated paths, and converts that
 * tree to and from JSON. put and fromJson send every value through putValue, which picks the typed
 * Bundle setter from the value's runtime class. get and getAsString walk the same path without
 * creating anything. Every operation acts on the single rootBundle field; wrap sets it on a fresh
 * instance, so a caller's own Bundle can be read and written in place. toBundle reuses putValue to
 * copy an object's public fields into a new Bundle.
 */
package com.lannonia.common.base.bundle.impl;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import com.orhanobut.logger.Logger;
import com.lannonia.common.base.bundle.facade.BundleHandler;
import com.lannonia.common.base.logger.LoggerStrategy;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultBundleHandler implements BundleHandler {

    /**
     * Root of the path tree; it starts empty, and wrap puts the caller's own Bundle here on a new
     * handler instead.
     */
    private Bundle rootBundle = new Bundle();

    @Override
    public Bundle toBundle(Object object) {
        if (object == null) {
            return null;
        }

        // Public instance fields, each under its name, as put would store them.
        Bundle bundle = new Bundle();
        // getFields returns public fields only, inherited ones included, and static ones as well,
        // which the check below skips; private and protected fields never reach the Bundle.
        Field[] fields = object.getClass().getFields();
        for (Field field : fields) {
            Type type = field.getGenericType();
            // Null for a field typed by a type variable, wildcard or generic array, which leaves
            // that field out.
            Class typeClass = resolveRawClass(type);
            String fieldName = field.getName();
            try {
                Object value = field.get(object);
                // Null field values are left out rather than stored as null entries.
                if (typeClass != null && value != null && !Modifier.isStatic(field.getModifiers())) {
                    putValue(bundle, fieldName, value);
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field is logged and skipped; the remaining fields are still
                // copied.
                e.printStackTrace();
            }
        }

        return bundle;
    }

    @Override
    public void put(@NonNull String key, @NonNull Object value) {
        // An empty key or a null value is ignored without error.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }

        // Example: key "a.b.c" makes sure the root holds Bundle "a" holding Bundle "b", creating
        // either if missing, and returns "b"; null means a middle segment already holds a
        // non-Bundle value, and nothing is stored.
        Bundle bundle = getOrCreateParentBundle(rootBundle, key);
        if (bundle == null) {
            return;
        }

        // Only the text after the last dot names the entry, so "a.b.c" stores under "c"; a key
        // without a dot stores directly in the root.
        putValue(bundle, key.substring(key.lastIndexOf('.') + 1), value);
        return;
    }

    /**
     * Branches run in order and the first match wins. String is caught before CharSequence, and
     * Bundle before Parcelable (which a Bundle also is), so nested Bundles go through putBundle
     * and stay reachable by the path walk. Boxed values match by their wrapper class, since
     * value.getClass() never yields a primitive class.
     */
    private void putValue(Bundle bundle, String key, Object value) {
        Class clazz = value.getClass();
        if (clazz.isAssignableFrom(int.class) ||
                clazz.isAssignableFrom(Integer.class)) {
            bundle.putInt(key, (int) value);

        } else if (clazz.isAssignableFrom(boolean.class) ||
                clazz.isAssignableFrom(Boolean.class)) {
            bundle.putBoolean(key, (boolean) value);

        } else if (clazz.isAssignableFrom(byte.class) ||
                clazz.isAssignableFrom(Byte.class)) {
            bundle.putByte(key, (byte) value);

        } else if (clazz.isAssignableFrom(char.class) ||
                clazz.isAssignableFrom(Character.class)) {
            bundle.putChar(key, (char) value);

        } else if (clazz.isAssignableFrom(long.class) ||
                clazz.isAssignableFrom(Long.class)) {
            bundle.putLong(key, (long) value);

        } else if (clazz.isAssignableFrom(float.class) ||
                clazz.isAssignableFrom(Float.class)) {
            bundle.putFloat(key, (float) value);

        } else if (clazz.isAssignableFrom(double.class) ||
                clazz.isAssignableFrom(Double.class)) {
            bundle.putDouble(key, (double) value);

        } else if (clazz.isAssignableFrom(byte[].class)) {
            bundle.putByteArray(key, (byte[]) value);

        } else if (clazz.isAssignableFrom(char[].class)) {
            bundle.putCharArray(key, (char[]) value);

        } else if (clazz.isAssignableFrom(int[].class)) {
            bundle.putIntArray(key, (int[]) value);

        } else if (clazz.isAssignableFrom(long[].class)) {
            bundle.putLongArray(key, (long[]) value);

        } else if (clazz.isAssignableFrom(float[].class)) {
            bundle.putFloatArray(key, (float[]) value);

        } else if (clazz.isAssignableFrom(double[].class)) {
            bundle.putDoubleArray(key, (double[]) value);

        } else if (clazz.isAssignableFrom(boolean[].class)) {
            bundle.putBooleanArray(key, (boolean[]) value);

        } else if (clazz.isAssignableFrom(String.class)) {
            bundle.putString(key, (String) value);

        } else if (clazz.isAssignableFrom(String[].class)) {
            bundle.putStringArray(key, (String[]) value);

        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);

        } else if (value instanceof IBinder
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // putBinder exists from API 18, JELLY_BEAN_MR2; on older devices a binder falls
            // through to the later branches.
            bundle.putBinder(key, (IBinder) value);

        } else if (value instanceof CharSequence) {
            // Reached only by CharSequences other than String, such as styled text.
            bundle.putCharSequence(key, (CharSequence) value);

        } else if (value instanceof CharSequence[]) {
            bundle.putCharSequenceArray(key, (CharSequence[]) value);

        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);

        } else if (value instanceof Parcelable[]) {
            bundle.putParcelableArray(key, (Parcelable[]) value);

        } else if (value instanceof Serializable && !(value instanceof Collection)
                && !(value.getClass().isArray())) {
            // Collections and arrays are kept out of this branch even when serializable, so an
            // ArrayList or an object array such as Integer[] goes on to the later checks.
            bundle.putSerializable(key, (Serializable) value);

        } else if (Build.VERSION.SDK_INT >= 21
                && value instanceof Size) {
            bundle.putSize(key, (Size) value);

        } else if (Build.VERSION.SDK_INT >= 21
                && value instanceof SizeF) {
            bundle.putSizeF(key, (SizeF) value);

        } else {
            // Anything left is offered to the list and sparse-array helpers.
            putUnsupportedValue(bundle, key, value);
        }
    }

    /**
     * Values that neither helper accepts, and every other type that reaches here, are dropped
     * without error or log.
     */
    private void putUnsupportedValue(Bundle bundle, String key, Object value) {
        if (value instanceof ArrayList) {
            if (putArrayList(bundle, key, (ArrayList) value)) {
                return;
            }
        }

        if (value instanceof SparseArray) {
            if (putSparseArray(bundle, key, (SparseArray) value)) {
                return;
            }
        }
    }

    /**
     * The element type is judged from the value at the first key only. An empty SparseArray is
     * stored as a sparse Parcelable array. A first value that is not Parcelable returns false, so
     * nothing is stored.
     */
    private boolean putSparseArray(Bundle bundle, String key, SparseArray sparseArray) {
        if (sparseArray.size() == 0) {
            bundle.putSparseParcelableArray(key, sparseArray);
            return true;
        }

        if (sparseArray.get(sparseArray.keyAt(0)) instanceof Parcelable) {
            bundle.putSparseParcelableArray(key, sparseArray);
            return true;
        }

        return false;
    }


    /**
     * The element type is judged from the first element only, because generic types are erased at
     * runtime, and String is tested before CharSequence. An empty list has no element to test and
     * is stored as an Integer list. Example: [1, 2] goes to putIntegerArrayList, ["x"] to
     * putStringArrayList, and [1.5] returns false and is dropped.
     */
    private boolean putArrayList(Bundle bundle, String key, ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            bundle.putIntegerArrayList(key, (ArrayList<Integer>) arrayList);
            return true;
        }

        Object firstValue = arrayList.get(0);
        if (firstValue instanceof Integer) {
            bundle.putIntegerArrayList(key, (ArrayList<Integer>) arrayList);
        } else if (firstValue instanceof Parcelable) {
            bundle.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) arrayList);
        } else if (firstValue instanceof String) {
            bundle.putStringArrayList(key, (ArrayList<String>) arrayList);
        } else if (firstValue instanceof CharSequence) {
            bundle.putCharSequenceArrayList(key, (ArrayList<CharSequence>) arrayList);
        } else {
            return false;
        }

        return true;
    }


    @Override
    public Object get(@NonNull String key) {
        // Reading walks the same path but creates no missing middle Bundles.
        String[] keys = key.split("\\.");
        // Only a key made solely of dots, such as ".", splits into no segments; an empty key
        // splits into one empty segment and is looked up in the root.
        if (keys.length == 0) {
            return null;
        }
        Bundle bundle = rootBundle;
        for (int i = 0; i < keys.length - 1; i++) {
            Object subKeyValue = bundle.get(keys[i]);
            // A missing or non-Bundle middle segment ends the walk with null, e.g. get("a.b") when
            // "a" holds an int.
            if (!(subKeyValue instanceof Bundle)) {
                return null;
            }
            bundle = (Bundle) subKeyValue;
        }

        // Returns whatever the final Bundle holds under the last segment, which may itself be a
        // nested Bundle.
        return bundle.get(key.substring(key.lastIndexOf('.') + 1));
    }

    @Override
    public String getAsString(@NonNull String key) {
        Object value = get(key);
        if (value instanceof String) {
            return (String) value;
        }

        if (value instanceof Bundle) {
            return bundleToJson((Bundle) value);
        }

        if (value == null) {
            return null;
        }

        Class valueTypee = resolveRawClass(value.getClass());
        if (valueTypee == null) {
            return null;
        }

        // Only exact wrapper classes pass, because valueTypee is the stored value's concrete
        // class.
        if (valueTypee.isAssignableFrom(Integer.class) ||
                valueTypee.isAssignableFrom(Boolean.class) ||
                valueTypee.isAssignableFrom(Byte.class) ||
                valueTypee.isAssignableFrom(Character.class) ||
                valueTypee.isAssignableFrom(Long.class) ||
                valueTypee.isAssignableFrom(Float.class) ||
                valueTypee.isAssignableFrom(Double.class)) {
            return value.toString();
        }

        return "";
    }

    @Override
    public String toJson() {
        return bundleToJson(rootBundle);
    }

    /**
     * Objects become nested Bundles; other values are put as put would store them.
     */
    @Override
    public void fromJson(@NonNull String json) {
        // Merges into the existing root, so keys already present are overwritten and all others
        // kept; malformed JSON is logged and changes nothing.
        try {
            putJson(rootBundle, new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void putJson(Bundle bundle, JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Nested objects recurse into new child Bundles; JSON nulls are skipped, so the key
            // stays absent; every other value goes through putValue, which drops types it cannot
            // store.
            Object value = json.opt(key);
            if (value instanceof JSONObject) {
                Bundle child = new Bundle();
                putJson(child, (JSONObject) value);
                bundle.putBundle(key, child);
            } else if (value != JSONObject.NULL) {
                putValue(bundle, key, value);
            }
        }
    }

    /**
     * Null for a path that holds no Bundle.
     */
    @Override
    public String toJson(String path) {
        // A null path serializes the whole tree.
        if (path == null) {
            return toJson();
        }
        Object value = get(path);
        return value instanceof Bundle ? bundleToJson((Bundle) value) : null;
    }

    private String bundleToJson(Bundle bundle) {
        if (bundle == null) {
            // A null Bundle gives an empty string rather than an empty JSON object.
            return "";
        }

        JSONObject jsonObject = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            Object value = bundle.get(key);
            if (value == null) {
                // Null entries, which a wrapped Bundle may hold, produce no JSON key.
                continue;
            }

            try {
                // Nested Bundles are serialized recursively and parsed back into a JSONObject so
                // they nest as objects rather than as quoted strings; other values go through
                // JSONObject.wrap, which turns arrays and collections into JSONArray.
                jsonObject.put(key, value instanceof Bundle ? new JSONObject(bundleToJson((Bundle) value)) : JSONObject.wrap(value));
            } catch (JSONException e) {
                // A value that put rejects, such as a NaN or infinite double, is logged, and only
                // that key is lost.
                e.printStackTrace();
            }
        }

        return jsonObject.toString();
    }

    @Override
    public BundleHandler wrap(Bundle bundle) {
        if (bundle == null) {
            // A null Bundle gives the new handler a fresh empty root.
            bundle = new Bundle();
        }

        DefaultBundleHandler bundleHandler = new DefaultBundleHandler();
        // This handler's own root is left untouched; the given Bundle becomes the new handler's
        // root as-is, so writes through the returned handler land in the caller's Bundle.
        bundleHandler.rootBundle = bundle;

        return bundleHandler;
    }

    /**
     * 获取type的具体类型，如果是ParameterizedType，则返回rawType，
     * 获取不了，将会返回null
     */
    private Class resolveRawClass(Type type) {

        if (type instanceof Class) {
            return (Class) type;
        }

        if (type instanceof ParameterizedType) {
            // Example: a field declared List<String> resolves to List.class, while a type variable
            // T falls through to null.
            return resolveRawClass(((ParameterizedType) type).getRawType());
        }

        return null;
    }

    /**
     * 获取parent bundle,当key对应上的value不是bundle类型时，返回null
     * 该方法默认使用"."分割
     *
     * @return 当返回为null时，表示出错
     */
    private Bundle getOrCreateParentBundle(Bundle parent, String key) {

        // An empty key only logs, when logging is enabled, and then carries on; it splits into one
        // empty segment, so the root itself is returned.
        if (TextUtils.isEmpty(key) && LoggerStrategy.getInstance().isLoggerEnable()) {
            Logger.e("key is empty");
        }

        Bundle tempBundle = parent;

        String[] keys = key.split("\\.");
        int keyCount = keys.length;
        for (int i = 0; i < keyCount; i++) {
            if (i == keyCount - 1) {
                // The last segment names the entry itself, so the walk stops before it and returns
                // its parent.
                return tempBundle;
            }

            String subKey = keys[i];
            Object subKeyValue = tempBundle.get(subKey);
            if (subKeyValue == null) {
                // A missing middle segment is created and attached at once, so the path exists
                // even if putValue later drops the value.
                Bundle subBundle = new Bundle();
                tempBundle.putBundle(subKey, subBundle);

                tempBundle = subBundle;
            } else if (subKeyValue instanceof Bundle) {
                tempBundle = (Bundle) subKeyValue;
            } else {
                if (LoggerStrategy.getInstance().isLoggerEnable()) {
                    Logger.e("invalid key,the sub key's value is not bundle。key：%s,subKey:%s", key, subKey);
                }
                // An existing non-Bundle value is never overwritten; the whole put is abandoned
                // instead.
                return null;
            }
        }

        // Reached only when the key splits into no segments, such as "." or "..", so such keys
        // store nothing.
        return null;
    }
}
