package com.lannonia.common.cache;

/**
 * A store of objects by key. Decorators wrap another Cache and add one rule each.
 */
public interface Cache {

    /**
     * Returns null when nothing is stored under the key.
     */
    Object getObject(Object key);

    void putObject(Object key, Object value);

    Object removeObject(Object key);
}
