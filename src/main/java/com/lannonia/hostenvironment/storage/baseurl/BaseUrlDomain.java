/*
 * ObjectBox entity pairing a domain key with its base URL text; the cursor and DAO read and write
 * it only through these getters and setters, and the no-arg constructor lets ObjectBox create
 * instances.
 */
package com.lannonia.hostenvironment.storage.baseurl;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Keep
@Entity
public class BaseUrlDomain {

    /**
     * Zero marks an unsaved row; put assigns the real id and writes it back here.
     */
    @Id
    private long id;

    @Index
    private String domainKey;

    private String baseUrls;

    public BaseUrlDomain() {
    }

    public BaseUrlDomain(long id, String domainKey, String baseUrls) {
        this.id = id;
        this.domainKey = domainKey;
        this.baseUrls = baseUrls;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDomainKey() {
        return domainKey;
    }

    public void setDomainKey(String domainKey) {
        this.domainKey = domainKey;
    }

    public String getBaseUrls() {
        return baseUrls;
    }

    public void setBaseUrls(String baseUrls) {
        this.baseUrls = baseUrls;
    }
}
