/*
 * Describes the SummaryDomain entity to ObjectBox: its names, entity id 7, four properties, the id
 * getter and the cursor factory. Each interface method returns a static constant, so the one
 * __INSTANCE serves every call.
 */
package com.lannonia.hostenvironment.storage.summary;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SummaryDomainInfo implements EntityInfo<SummaryDomain> {

    public static final String __DB_NAME = "SummaryDomain";

    public static final Class<SummaryDomain> __ENTITY_CLASS = SummaryDomain.class;

    public static final String __ENTITY_NAME = "SummaryDomain";

    public static final int __ENTITY_ID = 7;

    public static final CursorFactory<SummaryDomain> __CURSOR_FACTORY = new SummaryDomainCursor.Factory2();

    @Internal
    static final SummaryDomainIdGetter __ID_GETTER = new SummaryDomainIdGetter();

    /**
     * Must stay above the Property fields, which receive it as their owner during static
     * initialisation; placed after them, it would still be null when they are built.
     */
    public final static SummaryDomainInfo __INSTANCE = new SummaryDomainInfo();

    /**
     * The arguments are owner, position, property id, type and name; id is position 0 with
     * property id 1, and the trailing true flags it as the id property. SummaryDomainCursor reads
     * these property ids when it writes.
     */
    public static final Property<SummaryDomain> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Declared int here, but the cursor passes it through a long slot next to version.
     */
    public static final Property<SummaryDomain> category = new Property<>(__INSTANCE, 1, 2, int.class, "category");

    public static final Property<SummaryDomain> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<SummaryDomain> version = new Property<>(__INSTANCE, 3, 4, long.class, "version");

    public static final Property<SummaryDomain>[] __ALL_PROPERTIES = new Property[]{
        id,
        category,
        name,
        version
    };

    public static final Property<SummaryDomain> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<SummaryDomain> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SummaryDomain>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SummaryDomain> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SummaryDomain> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SummaryDomain> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class SummaryDomainIdGetter implements IdGetter<SummaryDomain> {
        @Override
        public long getId(SummaryDomain object) {
            return object.getId();
        }
    }

}
