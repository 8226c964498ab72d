/*
 * Writes RouteDomain rows for ObjectBox. put goes to putRecord, which sends the four string
 * properties in one native collect call and then the int type with the id in a second call. The
 * assigned id is written back through setId. Property ids and the id getter come from
 * RouteDomainEntityInfo, whose factory creates these cursors.
 */
package com.lannonia.hostenvironment.storage.route;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "RouteDomain".
 */
public final class RouteDomainCursor extends Cursor<RouteDomain> {

    /**
     * Resolved once, when the class loads, from RouteDomainEntityInfo. A new property must be
     * added both there and in putRecord.
     */
    private final static RouteDomainEntityInfo.RouteDomainIdGetter idGetter = RouteDomainEntityInfo.idGetter;
    
    private final static int __ID_routeProperty = RouteDomainEntityInfo.routeProperty.id;
    private final static int __ID_pageNameProperty = RouteDomainEntityInfo.pageNameProperty.id;
    private final static int __ID_schemeProperty = RouteDomainEntityInfo.schemeProperty.id;
    private final static int __ID_classFullNameProperty = RouteDomainEntityInfo.classFullNameProperty.id;
    private final static int __ID_typeProperty = RouteDomainEntityInfo.typeProperty.id;

    public RouteDomainCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RouteDomainEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(RouteDomain entity) {
        return idOf(entity);
    }

    @Override
    public long put(RouteDomain entity) {
        return putRecord(entity);
    }

    /**
     * A null string is sent with property id 0, so that slot is not written. Flag 1 opens the put
     * and flag 2 closes it. Only the closing call carries the entity id, where 0 means insert. For
     * example, a new route put with id 0 comes back with its assigned id, say 42, and getId
     * returns 42 from then on.
     */
    public final long putRecord(RouteDomain entity) {
        String routeValue = entity.getRoute();
        int __id1 = routeValue != null ? __ID_routeProperty : 0;
        String pageNameValue = entity.getPageName();
        int __id2 = pageNameValue != null ? __ID_pageNameProperty : 0;
        String schemeValue = entity.getScheme();
        int __id3 = schemeValue != null ? __ID_schemeProperty : 0;
        String classFullNameValue = entity.getClassFullName();
        int __id4 = classFullNameValue != null ? __ID_classFullNameProperty : 0;

        // Strings go first; the closing call writes the type and returns the stored id.
        collect400000(cursor, 0L, 1,
                __id1, routeValue,
                __id2, pageNameValue,
                __id3, schemeValue,
                __id4, classFullNameValue);
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_typeProperty, entity.getType(),
                0, 0L,
                0, 0L,
                0, 0L);

        // Without this write-back, a later put of the same object would insert a duplicate row
        // instead of overwriting.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /**
     * Goes through the shared id getter, which calls getId because the field is private.
     */
    public final long idOf(RouteDomain entity){
        return idGetter.getId(entity);
    }

    /**
     * Handed to ObjectBox through RouteDomainEntityInfo.factory so the store can build
     * RouteDomainCursor instances.
     */
    @Internal
    static final class RouteDomainCursorFactory implements CursorFactory<RouteDomain> {
        @Override
        public Cursor<RouteDomain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RouteDomainCursor(tx, cursor, boxStore);
        }
    }
}
