/*
 * A Cache backed by a HashMap, with no size limit, no eviction and no locking of its own.
 */
package com.lannonia.common.cache.impl;

import com.lannonia.common.cache.Cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps everything put into it until it is removed.
 */
public class PerpetualCache implements Cache {

    private final String id;
    /**
     * HashMap allows null values, so getObject cannot tell a stored null from a missing key.
     */
    private final Map<Object, Object> cache = new HashMap<>();

    public PerpetualCache(String id) {
        this.id = id;
    }

    @Override
    public Object getObject(Object key) {
        return cache.get(key);
    }

    @Override
    public void putObject(Object key, Object value) {
        cache.put(key, value);
    }

    @Override
    public Object removeObject(Object key) {
        return cache.remove(key);
    }
}
