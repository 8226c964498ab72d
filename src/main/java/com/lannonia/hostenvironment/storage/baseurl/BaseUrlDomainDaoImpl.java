/*
 * ObjectBox-backed store of base-URL rows keyed by domain key. Single saves look up the row for
 * the key and update it in place or insert a new one; batch saves fetch all matching rows in one
 * query and reuse their ids, so writing by key replaces rows rather than adding a second one.
 */
package com.lannonia.hostenvironment.storage.baseurl;

import android.text.TextUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BaseUrlDomainDaoImpl implements BaseUrlDomainDao {

    private BoxStore boxStore;

    @Inject
    public BaseUrlDomainDaoImpl(BoxStore store) {
        this.boxStore = store;
    }

    @Override
    public List<BaseUrlDomain> findAll() {
        return boxStore.boxFor(BaseUrlDomain.class).getAll();
    }

    @Override
    public BaseUrlDomain findByKey(String key) {
        return boxStore.boxFor(BaseUrlDomain.class).query()
                .equal(BaseUrlDomainInfo.domainKeyProperty, key)
                .build()
                .findUnique();
    }

    @Override
    public synchronized void save(BaseUrlDomain domain) {
        // Rows with a null or empty key or URL text are dropped without any error.
        if (domain == null || TextUtils.isEmpty(domain.getDomainKey()) || TextUtils.isEmpty(domain.getBaseUrls())) {
            return;
        }
        Box<BaseUrlDomain> box = boxStore.boxFor(BaseUrlDomain.class);

        // Lookup on the indexed key; synchronized keeps two saves on this object from both missing
        // the row and both inserting.
        BaseUrlDomain store = box.query()
                .equal(BaseUrlDomainInfo.domainKeyProperty, domain.getDomainKey())
                .build()
                .findUnique();

        if (store != null) {
            store.setBaseUrls(domain.getBaseUrls());
        } else {
            // Id 0 makes put insert and assign a new id; the caller's object itself is not stored
            // and its id is left unchanged.
            store = new BaseUrlDomain(0L, domain.getDomainKey(), domain.getBaseUrls());
        }
        box.put(store);
    }

    @Override
    public void saveAll(List<BaseUrlDomain> domains) {
        if (domains == null || domains.size() == 0) return;

        Box<BaseUrlDomain> box = boxStore.boxFor(BaseUrlDomain.class);

        String[] domainKeys = new String[domains.size()];
        int index = 0;
        for (BaseUrlDomain domain : domains) {
            domainKeys[index] = domain.getDomainKey();
            index++;
        }

        List<BaseUrlDomain> storeList = box.query()
                .in(BaseUrlDomainInfo.domainKeyProperty, domainKeys)
                .build()
                .find();

        if (storeList == null) storeList = Collections.emptyList();

        Map<String, BaseUrlDomain> storeMap = new HashMap<>(storeList.size());
        for (BaseUrlDomain domain : storeList) {
            storeMap.put(domain.getDomainKey(), domain);
        }

        // Inputs are mutated: with stored keys {a:5}, inputs a and b get ids 5 and 0, so put
        // updates row 5 and inserts b as a new row.
        for (BaseUrlDomain domain : domains) {
            BaseUrlDomain store = storeMap.get(domain.getDomainKey());
            if (store != null) {
                domain.setId(store.getId());
            } else {
                domain.setId(0L);
            }
        }
        boxStore.boxFor(BaseUrlDomain.class).put(domains);
    }
}
