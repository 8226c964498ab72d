/*
 * ObjectBox cursor that writes BaseUrlDomain rows: put passes the id and both string properties to
 * the Cursor base's collect call, then stores the returned id on the entity. The nested Factory is
 * what BaseUrlDomainInfo hands out to create these cursors for a transaction.
 */
package com.lannonia.hostenvironment.storage.baseurl;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class BaseUrlDomainCursor extends Cursor<BaseUrlDomain> {
  private static final BaseUrlDomainInfo.BaseUrlDomainIdGetter ID_GETTER = BaseUrlDomainInfo.idGetter;

  private static final int __ID_domainKey = BaseUrlDomainInfo.domainKeyProperty.id;

  private static final int __ID_baseUrls = BaseUrlDomainInfo.baseUrlsProperty.id;

  public BaseUrlDomainCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, BaseUrlDomainInfo.instance, boxStore);
  }

  @Override
  public final long getId(BaseUrlDomain entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * @noinspection Convert2MethodRef
   */
  @Override
  public final long put(BaseUrlDomain entity) {
    String domainKey = entity.getDomainKey();
    // A null string is sent with property id 0, the same id given to the unused slots that follow
    // it in the call.
    int __id1 = domainKey != null ? __ID_domainKey : 0;
    String baseUrls = entity.getBaseUrls();
    int __id2 = baseUrls != null ? __ID_baseUrls : 0;

    long __assignedIdValue = collect313311(cursor, entity.getId(), 3, __id1, domainKey, __id2, baseUrls, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the id back means an entity put with id 0 leaves holding its assigned id, so a later
    // put of the same object targets the same row.
    entity.setId(__assignedIdValue);
    return __assignedIdValue;
  }

  @Internal
  static final class Factory implements CursorFactory<BaseUrlDomain> {
    @Override
    public Cursor<BaseUrlDomain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new BaseUrlDomainCursor(tx, cursor, boxStore);
    }
  }
}
