package com.lannonia.common.cache.decorators;

import com.lannonia.common.cache.Cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds at most size keys. Putting one more removes the least recently read or put key from the
 * delegate.
 */
public class LruCache implements Cache {

    private final Cache delegate;
    private final Map<Object, Object> keyMap;

    public LruCache(final Cache delegate, final int size) {
        this.delegate = delegate;
        // Access order, so every get moves a key to the young end.
        keyMap = new LinkedHashMap<Object, Object>(size, .75F, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                boolean tooBig = size() > size;
                if (tooBig) {
                    delegate.removeObject(eldest.getKey());
                }
                return tooBig;
            }
        };
    }

    @Override
    public Object getObject(Object key) {
        keyMap.get(key);
        return delegate.getObject(key);
    }

    @Override
    public void putObject(Object key, Object value) {
        delegate.putObject(key, value);
        keyMap.put(key, key);
    }

    @Override
    public Object removeObject(Object key) {
        keyMap.remove(key);
        return delegate.removeObject(key);
    }
}
