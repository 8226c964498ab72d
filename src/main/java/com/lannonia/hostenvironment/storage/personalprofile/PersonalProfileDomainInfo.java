/*
 * Describes the PersonalProfileDomain entity to ObjectBox: its names, its entity id, its three
 * stored properties, and the objects the store uses to read ids and create cursors. Every member
 * is a static constant built once, and the instance methods only hand those constants back.
 * PersonalProfileDomainCursor reads its key and value property ids from here.
 * PersonalProfileService queries rows through the key property.
 */
package com.lannonia.hostenvironment.storage.personalprofile;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity metadata for {@link PersonalProfileDomain}.
 */
public final class PersonalProfileDomainInfo implements EntityInfo<PersonalProfileDomain> {

    public static final String __ENTITY_NAME = "PersonalProfileDomain";
    public static final int __ENTITY_ID = 5;
    public static final String __DB_NAME = "PersonalProfileDomain";
    public static final Class<PersonalProfileDomain> __ENTITY_CLASS = PersonalProfileDomain.class;
    public static final CursorFactory<PersonalProfileDomain> __CURSOR_FACTORY = new PersonalProfileDomainCursor.PersonalProfileDomainCursorFactory();
    @Internal
    static final PersonalProfileDomainIdGetter __ID_GETTER = new PersonalProfileDomainIdGetter();
    /**
     * Declared before the Property constants because static fields initialise in declaration
     * order; each property below takes this instance as its owner and would get null if it were
     * declared first.
     */
    public static final PersonalProfileDomainInfo __INSTANCE = new PersonalProfileDomainInfo();

    /**
     * In each Property the second number is its position in __ALL_PROPERTIES and the third is the
     * property id the store uses. key and value sit at positions 1 and 2 but carry ids 4 and 5, so
     * the two numbers are not interchangeable. Only id passes true, marking it as the primary key.
     */
    public static final Property<PersonalProfileDomain> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<PersonalProfileDomain> key = new Property<>(__INSTANCE, 1, 4, String.class, "key");
    public static final Property<PersonalProfileDomain> value = new Property<>(__INSTANCE, 2, 5, String.class, "value");

    @SuppressWarnings("unchecked")
    public static final Property<PersonalProfileDomain>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            value
    };
    public static final Property<PersonalProfileDomain> __ID_PROPERTY = id;

    @Override
    public java.lang.Class<PersonalProfileDomain> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<PersonalProfileDomain>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PersonalProfileDomain> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PersonalProfileDomain> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PersonalProfileDomain> getCursorFactory() {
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
     * Reads the id of a {@link PersonalProfileDomain}.
     */
    @Internal
    static final class PersonalProfileDomainIdGetter implements IdGetter<PersonalProfileDomain> {
        @Override
        public long getId(PersonalProfileDomain object) {
            return object.getId();
        }
    }

}
