/*
 * Describes the SharedPreferencesDomain entity to ObjectBox: its names, entity id 10, its three
 * properties, and the helpers the store uses to read ids and create cursors. Every interface
 * method returns one of the static constants, so the single shared __INSTANCE answers all metadata
 * calls.
 */
package com.lannonia.hostenvironment.storage.sharedpreferences;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SharedPreferencesDomainInfo implements EntityInfo<SharedPreferencesDomain> {

    public static final String __DB_NAME = "SharedPreferencesDomain";

    public static final Class<SharedPreferencesDomain> __ENTITY_CLASS = SharedPreferencesDomain.class;

    public static final String __ENTITY_NAME = "SharedPreferencesDomain";

    public static final int __ENTITY_ID = 10;

    public static final CursorFactory<SharedPreferencesDomain> __CURSOR_FACTORY = new SharedPreferencesDomainCursor.Factory2();

    @Internal
    static final SharedPreferencesDomainIdGetter __ID_GETTER = new SharedPreferencesDomainIdGetter();

    /**
     * __INSTANCE must be initialised before the Property fields below. Each of them is built with
     * it, and static fields run in textual order, so if it were moved below them they would
     * receive null.
     */
    public final static SharedPreferencesDomainInfo __INSTANCE = new SharedPreferencesDomainInfo();

    /**
     * The arguments are the owning info, the property's position (0 to 2), its property id (1 to
     * 3), its type and its name; the trailing true marks id as the id property. The cursor reads
     * these property ids, so changing one here changes what put writes.
     */
    public static final Property<SharedPreferencesDomain> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<SharedPreferencesDomain> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

    public static final Property<SharedPreferencesDomain> value = new Property<>(__INSTANCE, 2, 3, String.class, "value");

    /**
     * Listed in position order 0, 1, 2, which matches the positions given to each Property above.
     */
    public static final Property<SharedPreferencesDomain>[] __ALL_PROPERTIES = new Property[]{
        id,
        key,
        value
    };

    public static final Property<SharedPreferencesDomain> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<SharedPreferencesDomain> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SharedPreferencesDomain>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SharedPreferencesDomain> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SharedPreferencesDomain> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SharedPreferencesDomain> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class SharedPreferencesDomainIdGetter implements IdGetter<SharedPreferencesDomain> {
        @Override
        public long getId(SharedPreferencesDomain object) {
            return object.getId();
        }
    }

}
