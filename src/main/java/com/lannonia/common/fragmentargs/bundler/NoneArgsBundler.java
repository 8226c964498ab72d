/*
 * Bundler that stores nothing and always reads back null; its private constructor allows no
 * instances from outside.
 */
package com.lannonia.common.fragmentargs.bundler;

import android.os.Bundle;

public final class NoneArgsBundler implements ArgsBundler<Object> {

    private NoneArgsBundler() {
    }

    @Override
    public void put(String key, Object value, Bundle bundle) {
    }

    @Override
    public Object get(String key, Bundle bundle) {
        return null;
    }
}
