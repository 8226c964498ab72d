/*
 * Writes SharedPreferencesDomain objects into an ObjectBox store. The store builds this cursor
 * through Factory2. put flattens an entity's key and value into one native call and writes the
 * assigned id back onto the entity.
 */
package com.lannonia.hostenvironment.storage.sharedpreferences;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unchecked")
public final class SharedPreferencesDomainCursor extends Cursor<SharedPreferencesDomain> {
    /**
     * Property ids are read once from SharedPreferencesDomainInfo, so put writes with the ids
     * declared there (key 2, value 3).
     */
    private final static SharedPreferencesDomainInfo.SharedPreferencesDomainIdGetter idReader =
            SharedPreferencesDomainInfo.__ID_GETTER;
    private final static int keyPropertyId = SharedPreferencesDomainInfo.key.id;
    private final static int valuePropertyId = SharedPreferencesDomainInfo.value.id;

    public SharedPreferencesDomainCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SharedPreferencesDomainInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SharedPreferencesDomain entity) {
        return idReader.getId(entity);
    }

    @Override
    public final long put(final SharedPreferencesDomain entity) {
        String key = entity.getKey();
        // A null key gets property id 0, which leaves its slot unwritten instead of storing a
        // value; value follows the same rule just below.
        int __id2 = key != null ? keyPropertyId : 0;
        String value = entity.getValue();
        int __id3 = value != null ? valuePropertyId : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 1 | 2,
                __id2, key, __id3, value,
                0, null, 0, null, 0, 0L, 0, 0L,
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // An entity put with id 0 carries its new id afterwards, so a later put of the same object
        // updates that row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory2 implements CursorFactory<SharedPreferencesDomain> {
        @Override
        public Cursor<SharedPreferencesDomain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SharedPreferencesDomainCursor(tx, cursor, boxStore);
        }
    }
}
