/*
 * Writes SummaryDomain objects into ObjectBox. The store creates this cursor through Factory2. put
 * passes name, version and category to one native call and stores the returned id on the entity.
 */
package com.lannonia.hostenvironment.storage.summary;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unchecked")
public final class SummaryDomainCursor extends Cursor<SummaryDomain> {
    private final static SummaryDomainInfo.SummaryDomainIdGetter idReader = SummaryDomainInfo.__ID_GETTER;
    private final static int categoryPropertyId = SummaryDomainInfo.category.id;
    private final static int namePropertyId = SummaryDomainInfo.name.id;
    private final static int versionPropertyId = SummaryDomainInfo.version.id;

    public SummaryDomainCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SummaryDomainInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SummaryDomain entity) {
        return idReader.getId(entity);
    }

    @Override
    public final long put(final SummaryDomain entity) {
        String name = entity.getName();
        // A null name gets property id 0, so its slot is skipped; version and category are always
        // written.
        int __id2 = name != null ? namePropertyId : 0;

        // Name uses the first string slot, and version and category use the first two long slots,
        // each paired with its property id. Every other slot has id 0 and is unused.
        long __assignedId = collect313311(cursor, entity.getId(), 1 | 2,
                __id2, name, 0, null, 0, null, 0, null,
                versionPropertyId, entity.getVersion(), categoryPropertyId, entity.getCategory(),
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory2 implements CursorFactory<SummaryDomain> {
        @Override
        public Cursor<SummaryDomain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SummaryDomainCursor(tx, cursor, boxStore);
        }
    }
}
