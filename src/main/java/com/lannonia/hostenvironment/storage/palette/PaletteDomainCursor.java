/*
 * Reads and writes PaletteDomain rows for ObjectBox. The nested factory builds a cursor for a
 * transaction. put packs the name and color columns, whose ids come from PaletteDomainInfo, into
 * one native call and returns the stored row id.
 */
package com.lannonia.hostenvironment.storage.palette;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB table "PaletteDomain".
 */
@SuppressWarnings("unused")
public final class PaletteDomainCursor extends Cursor<PaletteDomain> {
    /**
     * Column ids are read from PaletteDomainInfo so they stay in step with the property
     * definitions there: name is 2 and color is 3.
     */
    private static final PaletteDomainInfo.PaletteDomainIdGetter idGetter = PaletteDomainInfo.idGetter;

    private final static int nameColumnId = PaletteDomainInfo.nameProperty.id;

    private final static int colorColumnId = PaletteDomainInfo.colorProperty.id;

    @Internal
    static final class PaletteDomainCursorFactory implements CursorFactory<PaletteDomain> {
        @Override
        public Cursor<PaletteDomain> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PaletteDomainCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public PaletteDomainCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PaletteDomainInfo.entityInfo, boxStore);
    }

    @Override
    public long getId(PaletteDomain entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts the given PaletteDomain in the database
     * and sets its ID property to the assigned ID.
     */
    @Override
    public long put(PaletteDomain entity) {
        String name = entity.getName();
        // A null name is sent with column id 0, which leaves the name column without a value for
        // this row.
        int __id2 = name != null ? nameColumnId : 0;

        // An entity id of 0 makes the store assign a new id, and a non-zero id overwrites that
        // row; PaletteService relies on this to replace rows for names that already exist.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, name,
                0, null,
                0, null,
                0, null,
                colorColumnId, entity.getColor(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // The stored id is handed to the entity through setId before it is returned.
        entity.setId(__assignedId);

        return __assignedId;
    }

}
