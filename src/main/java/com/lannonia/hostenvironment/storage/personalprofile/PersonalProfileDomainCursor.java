/*
 * Writes PersonalProfileDomain objects into an ObjectBox store. The store gets this cursor through
 * the nested factory that PersonalProfileDomainInfo exposes, and put packs an entity's key and
 * value strings into a single native collect call. Property ids are read once from
 * PersonalProfileDomainInfo. The id the store assigns is written back into the entity, so the same
 * object keeps its row on its next put.
 */
package com.lannonia.hostenvironment.storage.personalprofile;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link PersonalProfileDomain}.
 */
public final class PersonalProfileDomainCursor extends Cursor<PersonalProfileDomain> {
    private static final PersonalProfileDomainInfo.PersonalProfileDomainIdGetter idGetter =
            PersonalProfileDomainInfo.__ID_GETTER;

    /**
     * Property ids taken from PersonalProfileDomainInfo (4 and 5, not the positions 1 and 2); put
     * passes each one next to its string.
     */
    private static final int __ID_key = PersonalProfileDomainInfo.key.id;
    private static final int __ID_value = PersonalProfileDomainInfo.value.id;

    @Override
    public long getId(PersonalProfileDomain entity) {
        return idGetter.getId(entity);
    }

    public PersonalProfileDomainCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PersonalProfileDomainInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long put(PersonalProfileDomain entity) {
        String key = entity.getKey();
        // A property id of 0 marks an unused slot, so a null key or null value is left out of the
        // row instead of being written.
        int __id1 = key != null ? __ID_key : 0;
        String value = entity.getValue();
        int __id2 = value != null ? __ID_value : 0;
        long __assignedId = collect313311(this.cursor, entity.getId(), 3,
                __id1, key, __id2, value, 0, null, 0, null, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back means an entity first put with id 0 is updated, not
        // inserted again, when it is put a second time.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates cursors for {@link PersonalProfileDomain}.
     */
    @Internal
    static final class PersonalProfileDomainCursorFactory implements CursorFactory<PersonalProfileDomain> {
        @Override
        public Cursor<PersonalProfileDomain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PersonalProfileDomainCursor(tx, cursor, boxStore);
        }

    }
}
