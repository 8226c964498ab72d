/*
 * Writes a typed value into a Bundle under a key and reads it back.
 */
package com.lannonia.common.fragmentargs.bundler;

import android.os.Bundle;

public interface ArgsBundler<T> {
    void put(String key, T value, Bundle bundle);

    <V extends T> V get(String key, Bundle bundle);
}
