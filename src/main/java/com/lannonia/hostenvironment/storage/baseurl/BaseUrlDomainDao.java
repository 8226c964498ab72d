/*
 * Contract for reading all base-URL rows or one by domain key, and saving one or many.
 */
package com.lannonia.hostenvironment.storage.baseurl;

import java.util.List;

public interface BaseUrlDomainDao {

    List<BaseUrlDomain> findAll();

    BaseUrlDomain findByKey(String key);

    void save(BaseUrlDomain domain);

    void saveAll(List<BaseUrlDomain> domains);

}
