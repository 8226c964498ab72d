/*
 * Saves and returns palette entries, each a name and an int color kept in an ObjectBox store,
 * through the IPalette binder interface. savePalette matches incoming entities to stored rows by
 * name, so saving an existing name replaces that row instead of adding one. Observers get
 * onPaletteUpdated after each save. A read-write lock separates store writes from getPalette
 * reads, and the synchronized methods keep broadcasts on the observer list from overlapping.
 */
package com.lannonia.hostenvironment.storage.palette;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.lannonia.host.IPalette;
import com.lannonia.host.IPaletteObserver;
import com.lannonia.host.PaletteEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PaletteService extends IPalette.Stub {

    private final RemoteCallbackList<IPaletteObserver> observers = new RemoteCallbackList<>();
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private BoxStore boxStore;

    public PaletteService(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    @Override
    public synchronized void registerPaletteObserver(IPaletteObserver observer) throws RemoteException {
        if (observer == null) {
            return;
        }

        // Registration is followed by an empty begin and finish broadcast under this object's
        // monitor, the same monitor that guards savePalette's broadcast.
        observers.register(observer);

        observers.beginBroadcast();
        observers.finishBroadcast();
    }

    @Override
    public synchronized void unregisterPaletteObserver(IPaletteObserver observer) throws RemoteException {
        if (observer == null) {
            return;
        }

        if (observers.unregister(observer)) {
            observers.beginBroadcast();
            observers.finishBroadcast();
        }
    }

    @Override
    public synchronized void savePalette(List<PaletteEntity> paletteEntities) throws RemoteException {
        if (paletteEntities == null || paletteEntities.size() == 0) {
            return;
        }

        Box<PaletteDomain> paletteDomainBox = boxStore.boxFor(PaletteDomain.class);

        // The first pass collects distinct non-empty names. They are used only to query the rows
        // that already exist.
        Set<String> nameSet = new HashSet<>(paletteEntities.size());
        for (PaletteEntity info : paletteEntities) {
            if (TextUtils.isEmpty(info.getName())) {
                continue;
            }
            if (nameSet.contains(info.getName())) {
                continue;
            }
            nameSet.add(info.getName());
        }

        try {
            lock.writeLock().lock();

            List<PaletteDomain> oldPaletteDomains = paletteDomainBox.query().in(PaletteDomainInfo.nameProperty,
                    nameSet.toArray(new String[0])).build().find();
            if (oldPaletteDomains == null) {
                oldPaletteDomains = Collections.emptyList();
            }

            // If two stored rows share a name, the later one in the query result takes the map
            // entry.
            Map<String, PaletteDomain> oldPaletteDomainsMap = new HashMap<>(oldPaletteDomains.size());
            for (PaletteDomain domain : oldPaletteDomains) {
                oldPaletteDomainsMap.put(domain.getName(), domain);
            }

            // The second pass reuses the set to drop repeated names, keeping the first entity for
            // each. Example: for input [A red, B blue, A green] with A stored at id 5, A red is
            // put with id 5, and B blue with id 0, which the store turns into a new id; A green is
            // dropped. Empty names are not filtered here, so the first null-named and the first
            // empty-named entity each find no match and become new rows.
            nameSet.clear();
            List<PaletteDomain> currentDomains = new ArrayList<>(paletteEntities.size());

            for (PaletteEntity entity : paletteEntities) {
                if (nameSet.contains(entity.getName())) {
                    continue;
                }
                nameSet.add(entity.getName());

                PaletteDomain paletteDomain = PaletteDomain.fromEntity(entity);
                PaletteDomain courseDomainInDbTemp = oldPaletteDomainsMap.get(entity.getName());
                if (courseDomainInDbTemp != null) {
                    paletteDomain.setId(courseDomainInDbTemp.getId());
                } else {
                    paletteDomain.setId(0L);
                }

                currentDomains.add(paletteDomain);
            }

            paletteDomainBox.put(currentDomains);
        } finally {
            lock.writeLock().unlock();
        }

        // Observers are notified after the write lock is released, so a getPalette call made from
        // onPaletteUpdated does not wait on the lock.
        int n = observers.beginBroadcast();
        for (int i = 0; i < n; i++) {
            IPaletteObserver observer = observers.getBroadcastItem(i);
            if (observer != null) {
                try {
                    observer.onPaletteUpdated();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        observers.finishBroadcast();
    }

    @Override
    public List<PaletteEntity> getPalette() throws RemoteException {
        Box<PaletteDomain> paletteDomainBox = boxStore.boxFor(PaletteDomain.class);

        List<PaletteDomain> paletteDomains;
        try {
            lock.readLock().lock();
            paletteDomains = paletteDomainBox.getAll();
        } finally {
            lock.readLock().unlock();
        }

        // Stays null only if getAll returns null; otherwise each stored row becomes one
        // PaletteEntity.
        List<PaletteEntity> paletteEntities = null;

        if (paletteDomains != null) {
            paletteEntities = new ArrayList<>(paletteDomains.size());
            for (PaletteDomain domain : paletteDomains) {
                // Conversion through toEntity runs outside the lock, on the list already read.
                paletteEntities.add(domain.toEntity());
            }
        }

        return paletteEntities;
    }
}
