/*
 * Writes PersistedDomain objects into an ObjectBox store. The store gets this cursor through the
 * nested factory that PersistedDomainInfo exposes, and put packs an entity's name, data and
 * version into a single native collect call. Property ids are read once from PersistedDomainInfo.
 * The id the store assigns is written back into the entity, so the same object keeps its row on
 * its next put.
 */
package com.lannonia.hostenvironment.storage.persistedentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link PersistedDomain}.
 */
public final class PersistedDomainCursor extends Cursor<PersistedDomain> {
    private static final PersistedDomainInfo.PersistedDomainIdGetter idGetter =
            PersistedDomainInfo.__ID_GETTER;

    /**
     * Property ids as declared in PersistedDomainInfo; put passes each one next to its value so
     * the value lands in the matching column.
     */
    private static final int __ID_name = PersistedDomainInfo.name.id;
    private static final int __ID_version = PersistedDomainInfo.version.id;
    private static final int __ID_data = PersistedDomainInfo.data.id;

    @Override
    public long getId(PersistedDomain entity) {
        return idGetter.getId(entity);
    }

    public PersistedDomainCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PersistedDomainInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long put(PersistedDomain entity) {
        String name = entity.getName();
        // A property id of 0 marks an unused slot, so a null name is not written; the same applies
        // to null data two lines below.
        int __id1 = name != null ? __ID_name : 0;
        byte[] data = entity.getData();
        int __id3 = data != null ? __ID_data : 0;
        long __assignedId = collect313311(this.cursor, entity.getId(), 3,
                __id1, name, 0, null, 0, null, __id3, data, __ID_version, entity.getVersion(), 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back means an entity first put with id 0 is updated, not
        // inserted again, when it is put a second time.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates cursors for {@link PersistedDomain}.
     */
    @Internal
    static final class PersistedDomainCursorFactory implements CursorFactory<PersistedDomain> {
        @Override
        public Cursor<PersistedDomain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PersistedDomainCursor(tx, cursor, boxStore);
        }

    }
}
