/*
 * Describes the stored TokenDomain entity to the ObjectBox database: its names, its numeric entity
 * id, seven typed properties, how to read an object's id and which cursor factory to use. The
 * static Property constants are all built against the one shared instance and gathered in
 * allProperties. The EntityInfo getters then hand out those same objects, so the store and any
 * queries see identical metadata. Each record holds access and refresh tokens with their expiry
 * times, a byte-array subject and a logout flag.
 */
package com.lannonia.hostenvironment.storage.token;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TokenDomainInfo implements EntityInfo<TokenDomain> {

    public static final String entityName = "TokenDomain";
    public static final Class<TokenDomain> entityClass = TokenDomain.class;
    public static final String dbName = "TokenDomain";

    /**
     * Numeric id of this entity in the database model, reported by getEntityId.
     */
    public static final int entityId = 1;

    /**
     * Declared before the Property fields because each of them takes this instance as its entity.
     * Static fields initialise in order, so moving this line below them would hand them null.
     */
    public static final TokenDomainInfo instance = new TokenDomainInfo();

    /**
     * Only the id property uses the longer constructor, which marks it as the id and names its
     * column "id". The others pass their position in allProperties, then a property id, then the
     * field type and the field name.
     */
    public static final Property<TokenDomain> idProperty = new Property<>(
            instance
            , 0
            , 1
            , long.class
            , "id"
            , true
            , "id"
    );
    public static final Property<TokenDomain> accessTokenProperty = new Property<>(
            instance
            ,         1
            ,         2
            ,         String.class
            ,         "accessToken");
    public static final Property<TokenDomain> accessExpireTimeProperty = new Property<>(
              instance
            ,           2
            ,           3
            ,           long.class
            ,           "accessExpireTime");
    public static final Property<TokenDomain> refreshTokenProperty = new Property<>(
            instance
            ,         3
            ,         4
            ,         String.class
            ,         "refreshToken");
    public static final Property<TokenDomain> refreshExpireTimeProperty = new Property<>(
            instance
            ,          4
            ,          5
            ,          long.class
            ,          "refreshExpireTime");
    public static final Property<TokenDomain> tokenSubjectProperty = new Property<>(
            instance
            ,       5
            ,       6
            ,       byte[].class
            ,       "tokenSubject");
    public static final Property<TokenDomain> logoutProperty = new Property<>(
            instance
            ,  6
            ,  7
            ,  boolean.class
            ,  "logout");

    /**
     * The order matches each property's first number, 0 through 6, so array index and ordinal line
     * up.
     */
    public static final Property<TokenDomain>[] allProperties = new Property[]{
            idProperty,
            accessTokenProperty,
            accessExpireTimeProperty,
            refreshTokenProperty,
            refreshExpireTimeProperty,
            tokenSubjectProperty,
            logoutProperty
    };

    public static final Property<TokenDomain> __ID_PROPERTY = idProperty;

    /**
     * Supplies the store with the cursors that read and write TokenDomain objects.
     */
    public static final CursorFactory<TokenDomain> cursorFactory = new TokenDomainCursor.Factory2();

    /**
     * Returned by getIdGetter, so the framework reads an object's id through TokenDomain.getId.
     */
    @Internal
    static final TokenDomainIdGetter idGetter = new TokenDomainIdGetter();

    @Override
    public Property<TokenDomain> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<TokenDomain>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<TokenDomain> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public String getDbName() {
        return dbName;
    }

    @Override
    public String getEntityName() {
        return entityName;
    }

    @Override
    public IdGetter<TokenDomain> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<TokenDomain> getCursorFactory() {
        return cursorFactory;
    }

    @Internal
    static final class TokenDomainIdGetter implements IdGetter<TokenDomain> {
        @Override
        public long getId(TokenDomain object) {
            return object.getId();
        }
    }
}
