/*
 * Serves PersistedEntity records to other processes through the IPersistedEntity binder interface,
 * storing each one as a PersistedDomain row keyed by name in ObjectBox. Each read checks a
 * name-keyed cache of weak references first, falls back to a store query, and caches what it
 * finds. Saves cache the entity before writing it. Writes take the write lock, so the lookup of an
 * existing row and the put that follows are not interleaved with another save.
 */
package com.lannonia.hostenvironment.storage.persistedentity;

import android.os.RemoteException;
import android.text.TextUtils;

import com.lannonia.common.cache.Cache;
import com.lannonia.common.cache.decorators.LruCache;
import com.lannonia.common.cache.decorators.SynchronizedCache;
import com.lannonia.common.cache.impl.PerpetualCache;
import com.lannonia.host.IPersistedEntity;
import com.lannonia.host.IPersistedObserver;
import com.lannonia.host.PersistedEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistedEntityStorage extends IPersistedEntity.Stub{
    private BoxStore boxStore;
    /**
     * Maps an entity name to a WeakReference of the entity, so a cached entity can be reclaimed by
     * the garbage collector and then reads as a miss.
     */
    private Cache cache;
    private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    public PersistedEntityStorage(BoxStore boxStore) {
        this.boxStore = boxStore;
        // Built in layers: the base PerpetualCache, wrapped by an LruCache given 20, wrapped by a
        // SynchronizedCache, which is the layer every call reaches first.
        cache = new PerpetualCache("");
        cache = new LruCache(cache, 20);
        cache = new SynchronizedCache(cache);
    }

    private void cachePersistedEntity(PersistedEntity entity) {
        WeakReference<PersistedEntity> weakRef = new WeakReference<>(entity);
        cache.putObject(entity.getName(), weakRef);
    }

    private PersistedEntity getCachedEntity(String name) {
        // A cleared reference counts the same as an absent entry, so callers see null for either
        // kind of miss.
        WeakReference<PersistedEntity> weakRef = (WeakReference<PersistedEntity>) cache.getObject(name);
        if(weakRef != null && weakRef.get() != null) {
            return weakRef.get();
        }
        return null;
    }

    private boolean isCached(String name) {
        return getCachedEntity(name) != null;
    }

    @Override
    public void savePersistedEntity(PersistedEntity pe) {
        if(pe == null) {
            return;
        }

        // The cache is updated before the store write, so a concurrent reader may get this entity
        // from the cache before its row exists.
        cachePersistedEntity(pe);
        Box<PersistedDomain> box = boxStore.boxFor(PersistedDomain.class);
        try {
            rwLock.writeLock().lock();
            // Looks up the existing row by name so that an update keeps that row's id; findUnique
            // expects at most one row per name.
            PersistedDomain persistedDomain = box.query()
                    .equal(PersistedDomainInfo.name, pe.getName())
                    .build()
                    .findUnique();
            if (persistedDomain != null) {
                persistedDomain.setData(pe.getData());
                persistedDomain.setVersion(pe.getVersion());
            } else {
                persistedDomain = PersistedDomain.fromEntity(pe);
            }

            box.put(persistedDomain);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    @Override
    public void savePersistedEntites(List<PersistedEntity> list) {
        if(list == null || list.size() == 0) {
            return;
        }

        Box<PersistedDomain> box = boxStore.boxFor(PersistedDomain.class);

        // Collects the distinct non-empty names so that all existing rows are fetched in one query
        // rather than one query per entity.
        Set<String> names = new HashSet<>(list.size());
        for(PersistedEntity pe : list) {
            // Only the first entity per name is cached and queried. As in savePersistedEntity, an
            // entity already cached under the name is replaced.
            if(TextUtils.isEmpty(pe.getName()) || names.contains(pe.getName())) {
                continue;
            }

            cachePersistedEntity(pe);

            names.add(pe.getName());
        }

        try {
            rwLock.writeLock().lock();
            // A single in-query fetches every stored row whose name is in the set; the map then
            // finds each incoming entity's existing row by name.
            List<PersistedDomain> existPersistedDomains = box.query().in(PersistedDomainInfo.name, names.toArray(new String[0])).build().find();
            if (existPersistedDomains == null) {
                existPersistedDomains = Collections.emptyList();
            }
            Map<String, PersistedDomain> maps = new HashMap<>(existPersistedDomains.size());
            for (PersistedDomain domain : existPersistedDomains) {
                maps.put(domain.getName(), domain);
            }

            // The set is reused so that only the first entity per name in the batch is written.
            // Example: [a (v1), a (v2), b] with a stored under id 7 writes a v1 with id 7 and b
            // with id 0, so a is overwritten and b is inserted.
            names.clear();
            List<PersistedDomain> insertList = new ArrayList<>(list.size());

            for (PersistedEntity pe : list) {
                if (names.contains(pe.getName())) {
                    continue;
                }

                names.add(pe.getName());

                PersistedDomain entity = PersistedDomain.fromEntity(pe);
                PersistedDomain domain = maps.get(pe.getName());
                if (domain != null) {
                    entity.setId(domain.getId());
                } else {
                    // Id 0 lets the store assign a new id when the batch is put.
                    entity.setId(0);
                }
                insertList.add(entity);
            }
            // All rows are written in one put call while the write lock is still held.
            box.put(insertList);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    @Override
    public PersistedEntity getPersistedEntity(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        PersistedEntity cached = getCachedEntity(name);
        if (cached != null) {
            return cached;
        }
        Box<PersistedDomain> boxPersp = boxStore.boxFor(PersistedDomain.class);
        // On a cache miss the row is fetched by name and converted; a row whose toEntity returns
        // null is treated as absent and is not cached.
        PersistedDomain persistedDomain = boxPersp.query().equal(PersistedDomainInfo.name, name).build().findUnique();
        if (persistedDomain != null) {
            PersistedEntity entity = persistedDomain.toEntity();
            if (entity != null) {
                cachePersistedEntity(entity);
                return entity;
            }
        }
        return null;
    }

    @Override
    public List<PersistedEntity> getPersistedEntities(List<String> names) {
        if(names == null) {
            return null;
        }

        // Cache hits are added in input order. Misses are gathered in a set, fetched in one query,
        // and appended afterwards in the order the store returns them, so the output order can
        // differ from the input. Names with no stored row are left out. Example: [x, y, x] with
        // only x cached gives x, x, then y if y is stored.
        List<PersistedEntity> entities = new ArrayList<>(names.size());
        Set<String> uncached = null;
        for (String name : names) {
            if(TextUtils.isEmpty(name)) {
                continue;
            }

            PersistedEntity cached = getCachedEntity(name);
            if (cached != null) {
                entities.add(cached);
            } else {
                if(uncached == null) {
                    uncached = new HashSet<>(names.size());
                }
                uncached.add(name);
            }
        }

        // If every name was a cache hit or was empty, no query runs.
        if (uncached == null) {
            return entities;
        }

        Box<PersistedDomain> boxPersp = boxStore.boxFor(PersistedDomain.class);
        String[] nameStrings = new String[uncached.size()];
        uncached.toArray(nameStrings);
        List<PersistedDomain> pdList = boxPersp.query().in(PersistedDomainInfo.name, nameStrings).build().find();
        if (pdList == null) {
            return null;
        }

        for (PersistedDomain pd : pdList) {
            PersistedEntity pe = pd.toEntity();
            if (pe != null) {
                entities.add(pe);
                cachePersistedEntity(pe);
            }
        }

        return entities;
    }

    @Override
    public long getPersistedEntityVersion(String name) {
        PersistedEntity cached = getCachedEntity(name);
        if (cached != null) {
            return cached.getVersion();
        }

        Box<PersistedDomain> boxPersp = boxStore.boxFor(PersistedDomain.class);
        // Reads only the version column; findLong returns null when no row matches, and that case
        // is returned as 0.
        Long version = boxPersp.query().equal(PersistedDomainInfo.name, name).build().property(PersistedDomainInfo.version).findLong();
        if (version == null) {
            return 0L;
        }
        return version;
    }

    @Override
    public List<String> getNonexistentEntitiesName(List<String> names) {
        if (names == null) {
            return null;
        }
        String[] strings = names.toArray(new String[0]);

        String[] existNames;
        Box<PersistedDomain> boxPersp = boxStore.boxFor(PersistedDomain.class);
        existNames = boxPersp.query().in(PersistedDomainInfo.name, strings).build()
                .property(PersistedDomainInfo.name).findStrings();
        if (existNames == null || existNames.length == 0) {
            // When none of the names is stored, the list that was passed in is itself returned,
            // not a copy.
            return names;
        }

        // Example: [a, b, a, c] with only a stored gives [b, c].
        List<String> nonexistNames = new ArrayList<>(names);
        for (String name : existNames) {
            // Every occurrence of a stored name is dropped, even if listed more than once.
            nonexistNames.removeAll(Collections.singleton(name));
        }
        return nonexistNames;
    }

    @Override
    public void registerObserver(List<String> entitiesName, IPersistedObserver o) throws RemoteException {
    }

    @Override
    public void unregisterObserver(List<String> entitiesName, IPersistedObserver o) throws RemoteException {
    }
}
