/*
 * Describes the RouteDomain entity to ObjectBox: its name, its entity id, one Property per field
 * with ordinal, id, type and database name, the id getter and the cursor factory.
 * RouteDomainCursor reads the property ids when writing. RouteStorageService passes routeProperty
 * to its in queries.
 */
package com.lannonia.hostenvironment.storage.route;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RouteDomain". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RouteDomainEntityInfo implements EntityInfo<RouteDomain> {

    public final static String entityName = "RouteDomain";

    public final static int entityId = 2;

    public final static String dbName = "RouteDomain";

    public final static Class<RouteDomain> entityClass = RouteDomain.class;

    /**
     * Static fields initialise in textual order, so factory and idGetter exist before instance.
     */
    public static final CursorFactory<RouteDomain> factory = new RouteDomainCursor.RouteDomainCursorFactory();

    @Internal
    static final RouteDomainIdGetter idGetter = new RouteDomainIdGetter();

    /**
     * Must stay above the Property declarations, because each Property constructor receives
     * instance and would get null if this came later.
     */
    public static final RouteDomainEntityInfo instance = new RouteDomainEntityInfo();

    /**
     * The only property flagged as the id; the arguments are ordinal, property id, type, field
     * name, id flag and database name.
     */
    public final static Property<RouteDomain> idProperty = new Property<>(instance, 0, 1, Long.TYPE,
            "id", true, "id");

    /**
     * Used by RouteStorageService to match stored rows by route; its id is what the cursor sends
     * when writing the route.
     */
    public final static Property<RouteDomain> routeProperty = new Property<>(instance, 1, 2,
            String.class,
            "route");

    public final static Property<RouteDomain> pageNameProperty = new Property<>(instance, 2, 3,
            String.class,
            "pageName");

    public final static Property<RouteDomain> schemeProperty = new Property<>(instance, 3, 4,
            String.class,
            "scheme");

    public final static Property<RouteDomain> classFullNameProperty = new Property<>(instance, 4, 5,
            String.class,
            "classFullName");

    /**
     * Its ordinal is 5, its position in allProperties, while its property id, the third argument,
     * is the value RouteDomainCursor sends when writing type.
     */
    public final static Property<RouteDomain> typeProperty = new Property<>(instance, 5, 7,
            Integer.TYPE,
            "type");

    /**
     * Kept in ordinal order, 0 to 5, matching the second argument of each Property.
     */
    public final static Property<RouteDomain>[] allProperties = new Property[]{
            idProperty,
            routeProperty,
            pageNameProperty,
            schemeProperty,
            classFullNameProperty,
            typeProperty
    };

    public final static Property<RouteDomain> primaryIdProperty = idProperty;
    
    @Override
    public Property<RouteDomain>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Property<RouteDomain> getIdProperty() {
        return primaryIdProperty;
    }
    
    @Override
    public Class<RouteDomain> getEntityClass() {
        return entityClass;
    }
    
    @Override
    public String getEntityName() {
        // Returns a literal rather than entityName, so both must change together on a rename. The
        // same holds for getDbName and dbName.
        return "RouteDomain";
    }
    
    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public String getDbName() {
        return "RouteDomain";
    }

    @Override
    public IdGetter<RouteDomain> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<RouteDomain> getCursorFactory() {
        return factory;
    }

    @Internal
    static final class RouteDomainIdGetter implements IdGetter<RouteDomain> {

        @Override
        public long getId(RouteDomain object) {
            // Uses the accessor because RouteDomain's id field is private.
            return object.getId();
        }
    }

}
