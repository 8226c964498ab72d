/*
 * ObjectBox cursor that writes ConfigDomain rows: put passes the id and the key and value strings
 * to the Cursor base's collect call, then sets the returned id on the entity. The nested Factory
 * is what ConfigDomainInfo hands out to create these cursors.
 */
package com.lannonia.hostenvironment.storage.config;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class ConfigDomainCursor extends Cursor<ConfigDomain> {
  private static final ConfigDomainInfo.ConfigDomainIdGetter ID_GETTER = ConfigDomainInfo.idGetter;

  private static final int __ID_key = ConfigDomainInfo.keyProperty.id;

  private static final int __ID_value = ConfigDomainInfo.valueProperty.id;

  public ConfigDomainCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ConfigDomainInfo.instance, boxStore);
  }

  @Override
  public final long getId(ConfigDomain entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * @noinspection Convert2MethodRef
   */
  @Override
  public final long put(ConfigDomain entity) {
    String key = entity.getKey();
    // Null strings get property id 0, as the trailing unused slots of the call do.
    int __id1 = key != null ? __ID_key : 0;
    String value = entity.getValue();
    int __id2 = value != null ? __ID_value : 0;

    long __assignedIdValue = collect313311(cursor, entity.getId(), 3, __id1, key, __id2, value, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // A new entity saved with id 0 comes back carrying its assigned id.
    entity.setId(__assignedIdValue);
    return __assignedIdValue;
  }

  @Internal
  static final class Factory implements CursorFactory<ConfigDomain> {
    @Override
    public Cursor<ConfigDomain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ConfigDomainCursor(tx, cursor, boxStore);
    }
  }
}
