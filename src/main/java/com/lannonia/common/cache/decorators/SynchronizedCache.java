/*
 * Wraps a Cache so that each get, put and remove runs under this wrapper's monitor.
 */
package com.lannonia.common.cache.decorators;

import com.lannonia.common.cache.Cache;

/**
 * Lets one thread at a time into the delegate.
 */
public class SynchronizedCache implements Cache {

    /**
     * Calls made straight on the delegate skip this lock, since only calls that go through the
     * wrapper are serialized.
     */
    private final Cache delegate;

    public SynchronizedCache(Cache delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object getObject(Object key) {
        return delegate.getObject(key);
    }

    @Override
    public synchronized void putObject(Object key, Object value) {
        delegate.putObject(key, value);
    }

    @Override
    public synchronized Object removeObject(Object key) {
        return delegate.removeObject(key);
    }
}
