/*
 * ObjectBox metadata for ConfigDomain, the key/value rows behind ConfigStore: static names, entity
 * id, three properties, and the id getter and cursor factory the box uses. ConfigStore queries by
 * keyProperty, and ConfigDomainCursor reads the key and value property ids from here.
 */
package com.lannonia.hostenvironment.storage.config;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ConfigDomainInfo implements EntityInfo<ConfigDomain> {

  public static final Class<ConfigDomain> entityClass = ConfigDomain.class;

  public static final String entityName = "ConfigDomain";

  public static final String dbName = "ConfigDomain";

  public static final int entityId = 3;

  /**
   * Must stay above the properties: static fields run in order, and each Property is built with
   * this instance.
   */
  public static final ConfigDomainInfo instance = new ConfigDomainInfo();

  /**
   * Marked as the id property by its true argument and exposed again as idPropertyRef.
   */
  public static final Property<ConfigDomain> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

  public static final Property<ConfigDomain> keyProperty = new Property<>(instance, 1, 2, String.class, "key");

  public static final Property<ConfigDomain> valueProperty = new Property<>(instance, 2, 3, String.class, "value");

  /**
   * Lists id, key and value in the order getAllProperties returns them.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ConfigDomain>[] allProperties = new Property[]{
    idProperty,
    keyProperty,
    valueProperty,
  };

  public static final Property<ConfigDomain> idPropertyRef = idProperty;

  @Override
  public Class<ConfigDomain> getEntityClass() {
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
  public Property<ConfigDomain>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Property<ConfigDomain> getIdProperty() {
    return idPropertyRef;
  }

  @Override
  public IdGetter<ConfigDomain> getIdGetter() {
    return idGetter;
  }

  @Override
  public CursorFactory<ConfigDomain> getCursorFactory() {
    return cursorFactory;
  }

  /**
   * Reads the id through the entity's getter; ConfigDomainCursor reuses this shared object.
   */
  @Internal
  static final class ConfigDomainIdGetter implements IdGetter<ConfigDomain> {
    @Override
    public long getId(ConfigDomain object) {
      return object.getId();
    }
  }

  @Internal
  static final ConfigDomainIdGetter idGetter = new ConfigDomainIdGetter();

  public static final CursorFactory<ConfigDomain> cursorFactory = new ConfigDomainCursor.Factory();
}
