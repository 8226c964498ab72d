/*
 * Stores string pairs by key in ObjectBox behind a Binder stub. save inserts a row for a new key,
 * or updates the row that already holds the key. getValue reads the first row with that key and
 * returns null when none exists.
 */
package com.lannonia.hostenvironment.storage.sharedpreferences;

import com.lannonia.host.ISharedPreferences;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 公共共享内存，提供各各进程间的数据共享
 */
public class SharedPreferencesService extends ISharedPreferences.Stub {

    /**
     * Only save takes this lock, as a write lock, so two concurrent saves of one key through this
     * service cannot both find no row and both insert; getValue reads without it.
     */
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private BoxStore boxStore;

    public SharedPreferencesService(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    @Override
    public void save(final String key, final String value) {
        // Nulls are ignored, so a value can never be cleared through save.
        if (key == null || value == null) {
            return;
        }
        final Box<SharedPreferencesDomain> box = boxStore.boxFor(SharedPreferencesDomain.class);
        try {
            lock.writeLock().lock();
            // Id 0 makes put insert a new row and assign an id. The object is swapped for the
            // found row when the key already exists, so that row is updated in place instead.
            SharedPreferencesDomain spd = new SharedPreferencesDomain(0, key, value);
            Query<SharedPreferencesDomain> query
                    = box.query().equal(SharedPreferencesDomainInfo.key, spd.getKey()).build();
            SharedPreferencesDomain findOne = query.findUnique();
            if (findOne != null) {
                findOne.setValue(value);
                spd = findOne;
            }
            box.put(spd);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public String getValue(final String key) {
        final Box<SharedPreferencesDomain> box = boxStore.boxFor(SharedPreferencesDomain.class);
        final Query<SharedPreferencesDomain> query
                = box.query().equal(SharedPreferencesDomainInfo.key, key).build();
        final SharedPreferencesDomain findOne = query.findFirst();

        return findOne != null ? findOne.getValue() : null;
    }
}
