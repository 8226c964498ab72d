/*
 * Writes PD rows for ObjectBox. put goes to putRecord, which sends the four string properties in
 * one native collect call and then the int version with the id in a second call. The property ids
 * and the id getter come from PluginRecordEntityInfo. That class's factory creates one cursor per
 * transaction through the nested factory here.
 */
package com.lannonia.hostenvironment.storage.pn;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "PD".
 */
public final class PDCursor extends Cursor<PD> {

    /**
     * Resolved once, when the class loads, from the property ids in PluginRecordEntityInfo. A
     * property added there must also be added here and in putRecord.
     */
    private final static PluginRecordEntityInfo.PluginRecordIdGetter idGetter = PluginRecordEntityInfo.idGetter;
    
    private final static int __ID_nameProperty = PluginRecordEntityInfo.nameProperty.id;
    private final static int __ID_versionProperty = PluginRecordEntityInfo.versionProperty.id;
    private final static int __ID_hookClassesProperty = PluginRecordEntityInfo.hookClassesProperty.id;
    private final static int __ID_downloadUrlProperty = PluginRecordEntityInfo.downloadUrlProperty.id;
    private final static int __ID_autoStartUrisProperty = PluginRecordEntityInfo.autoStartUrisProperty.id;

    public PDCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PluginRecordEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(PD entity) {
        return idOf(entity);
    }

    @Override
    public long put(PD entity) {
        return putRecord(entity);
    }

    /**
     * A null string is sent with property id 0 in place of its real id, so that slot is not
     * written. The flags 1 and 2 open and close one put. The first call passes id 0L, and the
     * second passes the entity's own id.
     */
    public final long putRecord(PD entity) {
        String nameValue = entity.getName();
        int __id1 = nameValue != null ? __ID_nameProperty : 0;
        String hookClassesValue = entity.getHookClasses();
        int __id2 = hookClassesValue != null ? __ID_hookClassesProperty : 0;
        String downloadUrlValue = entity.getDownloadUrl();
        int __id3 = downloadUrlValue != null ? __ID_downloadUrlProperty : 0;
        String autoStartUrisValue = entity.getAutoStartUris();
        int __id4 = autoStartUrisValue != null ? __ID_autoStartUrisProperty : 0;

        // Strings go first; the closing call writes the version and returns the stored id.
        collect400000(cursor, 0L, 1,
                __id1, nameValue,
                __id2, hookClassesValue,
                __id3, downloadUrlValue,
                __id4, autoStartUrisValue);
        // The id returned by the store is assigned back to entity.id. A PD put with id 0 therefore
        // holds its new row id afterwards, and later saves overwrite that row.
        return entity.id = collect004000(cursor, entity.id, 2,
                __ID_versionProperty, entity.getVersion(),
                0, 0L,
                0, 0L,
                0, 0L);
    }

    /**
     * Reads the package-private id field through the shared id getter.
     */
    public final long idOf(PD entity){
        return idGetter.getId(entity);
    }

    /**
     * Handed to ObjectBox through PluginRecordEntityInfo.factory so the store can build PDCursor
     * instances.
     */
    @Internal
    static final class PluginRecordCursorFactory implements CursorFactory<PD> {
        @Override
        public Cursor<PD> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PDCursor(tx, cursor, boxStore);
        }
    }
}
