/*
 * Describes the PaletteDomain entity to ObjectBox. It gives the entity's names and numeric id, its
 * three properties (id, name and color), which one is the primary key, how to read an entity's id
 * and which factory builds its cursors. The store reads these through the EntityInfo getters.
 * PaletteDomainCursor and PaletteService use the static properties directly, for column ids and
 * queries.
 */
package com.lannonia.hostenvironment.storage.palette;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PaletteDomainInfo implements EntityInfo<PaletteDomain> {

    public static final String entityName = "PaletteDomain";

    public static final int entityId = 8;

    public static final String dbName = "PaletteDomain";

    @Internal
    static final PaletteDomainIdGetter idGetter = new PaletteDomainIdGetter();

    /**
     * Must be declared before the Property fields, which pass it to their constructors during
     * static initialization; declared after them, they would receive null.
     */
    public static final PaletteDomainInfo entityInfo = new PaletteDomainInfo();

    /**
     * The arguments are the entity, the position in allProperties, the property id, the Java type,
     * the name, the primary-key flag and the database name. Only id sets the flag.
     */
    public static final Property<PaletteDomain> idProperty = new Property<>(entityInfo, 0, 
            1, long.class, "id", true, "id");

    public static final Property<PaletteDomain> nameProperty = new Property<>(entityInfo, 1, 
            2, String.class, "name");

    public static final Property<PaletteDomain> colorProperty = new Property<>(entityInfo, 2, 
            3, int.class, "color");

    @SuppressWarnings("unchecked") public static final Property<PaletteDomain>[] allProperties = new Property[]{
            idProperty,
            nameProperty,
            colorProperty
    };

    @SuppressWarnings("unchecked") public static final Property<PaletteDomain> primaryKey = idProperty;

    public static final Class<PaletteDomain> entityClass = PaletteDomain.class;

    public static final CursorFactory<PaletteDomain> cursorFactory = new PaletteDomainCursor.PaletteDomainCursorFactory();

    /**
     * Reads the id straight from the entity's getter; PaletteDomainCursor.getId goes through this.
     */
    @Internal static final class PaletteDomainIdGetter implements IdGetter<PaletteDomain> {
        public long getId(PaletteDomain object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return entityName;
    }

    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public Class<PaletteDomain> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return dbName;
    }

    @Override
    public Property<PaletteDomain> getIdProperty() {
        return primaryKey;
    }

    @Override
    public Property<PaletteDomain>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<PaletteDomain> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<PaletteDomain> getCursorFactory() {
        return cursorFactory;
    }
}
