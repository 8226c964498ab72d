/*
 * ObjectBox metadata for BaseUrlDomain: names, entity id, the three properties, and the id getter
 * and cursor factory the box uses to read ids and create cursors. Every value is a static
 * constant, and the single instance is shared by the properties and by BaseUrlDomainCursor, which
 * reads its property ids and id getter from here.
 */
package com.lannonia.hostenvironment.storage.baseurl;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BaseUrlDomainInfo implements EntityInfo<BaseUrlDomain> {

  public static final Class<BaseUrlDomain> entityClass = BaseUrlDomain.class;

  public static final String entityName = "BaseUrlDomain";

  public static final String dbName = "BaseUrlDomain";

  public static final int entityId = 9;

  /**
   * Declared before the properties because static fields initialize in order and each Property is
   * built with this instance.
   */
  public static final BaseUrlDomainInfo instance = new BaseUrlDomainInfo();

  /**
   * The true argument marks this as the id property, which getIdProperty returns through
   * idPropertyRef.
   */
  public static final Property<BaseUrlDomain> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

  public static final Property<BaseUrlDomain> domainKeyProperty = new Property<>(instance, 1, 2, String.class, "domainKey");

  public static final Property<BaseUrlDomain> baseUrlsProperty = new Property<>(instance, 2, 3, String.class, "baseUrls");

  @SuppressWarnings("unchecked")
  public static final Property<BaseUrlDomain>[] allProperties = new Property[]{
    idProperty,
    domainKeyProperty,
    baseUrlsProperty,
  };

  public static final Property<BaseUrlDomain> idPropertyRef = idProperty;

  @Override
  public Class<BaseUrlDomain> getEntityClass() {
    return entityClass;
  }

  @Override
  public String getEntityName() {
    return entityName;
  }

  @Override
  public String getDbName() {
    return dbName;
  }

  @Override
  public int getEntityId() {
    return entityId;
  }

  @Override
  public Property<BaseUrlDomain>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Property<BaseUrlDomain> getIdProperty() {
    return idPropertyRef;
  }

  @Override
  public IdGetter<BaseUrlDomain> getIdGetter() {
    return idGetter;
  }

  @Override
  public CursorFactory<BaseUrlDomain> getCursorFactory() {
    return cursorFactory;
  }

  /**
   * Reads the id straight from the entity's getter; BaseUrlDomainCursor uses this same shared
   * object for its getId.
   */
  @Internal
  static final class BaseUrlDomainIdGetter implements IdGetter<BaseUrlDomain> {
    @Override
    public long getId(BaseUrlDomain object) {
      return object.getId();
    }
  }

  @Internal
  static final BaseUrlDomainIdGetter idGetter = new BaseUrlDomainIdGetter();

  /**
   * Returned by getCursorFactory; each cursor it makes is a BaseUrlDomainCursor bound to the given
   * transaction.
   */
  public static final CursorFactory<BaseUrlDomain> cursorFactory = new BaseUrlDomainCursor.Factory();
}
