/*
 * Describes the PersistedDomain entity to ObjectBox: its names, its entity id, its four stored
 * properties, and the objects the store uses to read ids and create cursors. Every member is a
 * static constant built once, and the instance methods only hand those constants back.
 * PersistedDomainCursor reads its property ids from here. PersistedEntityStorage queries on the
 * name and version properties declared here.
 */
package com.lannonia.hostenvironment.storage.persistedentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity metadata for {@link PersistedDomain}.
 */
public final class PersistedDomainInfo implements EntityInfo<PersistedDomain> {

    public static final String __ENTITY_NAME = "PersistedDomain";
    public static final int __ENTITY_ID = 6;
    public static final String __DB_NAME = "PersistedDomain";
    public static final Class<PersistedDomain> __ENTITY_CLASS = PersistedDomain.class;
    public static final CursorFactory<PersistedDomain> __CURSOR_FACTORY = new PersistedDomainCursor.PersistedDomainCursorFactory();
    @Internal
    static final PersistedDomainIdGetter __ID_GETTER = new PersistedDomainIdGetter();
    /**
     * Declared before the Property constants because static fields initialise in declaration
     * order; each property below takes this instance as its owner and would get null if it were
     * declared first.
     */
    public static final PersistedDomainInfo __INSTANCE = new PersistedDomainInfo();

    /**
     * In each Property the second number is its position in __ALL_PROPERTIES and the third is the
     * property id the cursor sends to the store. Only the id property passes true, which marks it
     * as the primary key.
     */
    public static final Property<PersistedDomain> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<PersistedDomain> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<PersistedDomain> version = new Property<>(__INSTANCE, 2, 3, long.class, "version");
    public static final Property<PersistedDomain> data = new Property<>(__INSTANCE, 3, 4, byte[].class, "data");

    @SuppressWarnings("unchecked")
    public static final Property<PersistedDomain>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            version,
            data
    };
    public static final Property<PersistedDomain> __ID_PROPERTY = id;

    @Override
    public java.lang.Class<PersistedDomain> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<PersistedDomain>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PersistedDomain> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PersistedDomain> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PersistedDomain> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the id of a {@link PersistedDomain}.
     */
    @Internal
    static final class PersistedDomainIdGetter implements IdGetter<PersistedDomain> {
        @Override
        public long getId(PersistedDomain object) {
            return object.getId();
        }
    }

}
