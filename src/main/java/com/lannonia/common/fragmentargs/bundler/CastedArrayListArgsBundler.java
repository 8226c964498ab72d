/*
 * Stores a list of Parcelables in a Bundle as a parcelable ArrayList, accepting only ArrayList
 * instances on write and casting the read list back to the caller's type.
 */
package com.lannonia.common.fragmentargs.bundler;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CastedArrayListArgsBundler implements ArgsBundler<List<? extends Parcelable>> {
    @Override
    public void put(String key, List<? extends Parcelable> value, Bundle bundle) {
        //unchecked cast
        if (value instanceof ArrayList) {
            bundle.putParcelableArrayList(key, (ArrayList) value);
        } else {
            // Other List types are rejected instead of copied; a null value fails here with a
            // NullPointerException from getClass.
            throw new ClassCastException(
                    "CastedArrayListArgsBundler assumes that the List is instance of ArrayList, "
                            + "but it's instance of " + value.getClass().getCanonicalName());
        }
    }

    @Override
    public <T extends List<? extends Parcelable>> T get(String key, Bundle bundle) {
        //unchecked cast
        return (T) bundle.getParcelableArrayList(key);
    }
}
