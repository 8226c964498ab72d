/*
 * Checks LRU eviction with capacity 2 through a synchronized wrapper, reading the backing store
 * directly to see what was removed.
 */
package com.lannonia.common.cache.decorators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lannonia.common.cache.Cache;
import com.lannonia.common.cache.impl.PerpetualCache;

import org.junit.Test;

public class LruCacheTest {

    @Test
    public void evictsTheLeastRecentlyUsedKeyFromTheDelegate() {
        PerpetualCache store = new PerpetualCache("");
        Cache cache = new SynchronizedCache(new LruCache(store, 2));
        cache.putObject("a", 1);
        cache.putObject("b", 2);
        // Reading a makes b the least recently used entry, so adding c removes b from the store.
        cache.getObject("a");
        cache.putObject("c", 3);
        assertNull(store.getObject("b"));
        assertEquals(1, cache.getObject("a"));
        assertEquals(3, cache.getObject("c"));
    }
}
