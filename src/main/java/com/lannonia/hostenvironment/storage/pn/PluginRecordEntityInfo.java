/*
 * Describes the PD entity to ObjectBox: its name, its entity id, one Property per field with its
 * ordinal, id, type and database name, the id getter and the cursor factory. PDCursor reads the
 * property ids when writing. PluginStorageService passes nameProperty to its name queries.
 */
package com.lannonia.hostenvironment.storage.pn;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PD". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PluginRecordEntityInfo implements EntityInfo<PD> {

    public final static String entityName = "PD";

    public final static int entityId = 11;

    public final static String dbName = "PD";

    public final static Class<PD> entityClass = PD.class;

    /**
     * Static fields initialise in textual order. factory and idGetter exist before instance, and
     * instance is assigned before the Property fields below pass it to their constructors.
     */
    public static final CursorFactory<PD> factory = new PDCursor.PluginRecordCursorFactory();

    @Internal
    static final PluginRecordIdGetter idGetter = new PluginRecordIdGetter();

    /**
     * Must stay above the Property declarations; moving it below would hand null to every Property
     * constructor.
     */
    public static final PluginRecordEntityInfo instance = new PluginRecordEntityInfo();

    /**
     * The arguments are the ordinal, the property id, the type, the field name, an id flag and the
     * database name. This is the only property flagged as the id.
     */
    public final static Property<PD> idProperty = new Property<>(instance, 0, 1, Long.TYPE,
            "id", true, "id");

    /**
     * Its database name "n" matches the PD field name. Its id is what PDCursor passes when writing
     * the name.
     */
    public final static Property<PD> nameProperty = new Property<>(instance, 1, 7,
            String.class,
            "n");

    public final static Property<PD> versionProperty = new Property<>(instance, 2, 8,
            Integer.TYPE,
            "v");

    public final static Property<PD> hookClassesProperty = new Property<>(instance, 3, 9,
            String.class,
            "hc");

    public final static Property<PD> downloadUrlProperty = new Property<>(instance, 4, 10,
            String.class,
            "du");

    public final static Property<PD> autoStartUrisProperty = new Property<>(instance, 5, 11,
            String.class,
            "as");

    /**
     * Kept in ordinal order, 0 to 5, matching the second argument of each Property.
     */
    public final static Property<PD>[] allProperties = new Property[]{
            idProperty,
            nameProperty,
            versionProperty,
            hookClassesProperty,
            downloadUrlProperty,
            autoStartUrisProperty
    };

    public final static Property<PD> primaryIdProperty = idProperty;

    @Override
    public Property<PD>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Property<PD> getIdProperty() {
        return primaryIdProperty;
    }
    
    @Override
    public Class<PD> getEntityClass() {
        return entityClass;
    }
    
    /**
     * Returns a literal rather than entityName, so both must change together if the entity is
     * renamed. The same holds for getDbName and dbName.
     */
    @Override
    public String getEntityName() {
        return "PD";
    }
    
    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public String getDbName() {
        return "PD";
    }

    @Override
    public IdGetter<PD> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<PD> getCursorFactory() {
        return factory;
    }

    @Internal
    static final class PluginRecordIdGetter implements IdGetter<PD> {

        @Override
        public long getId(PD object) {
            return object.id;
        }
    }

}
