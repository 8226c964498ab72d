package com.lannonia.hostenvironment.storage.personalprofile;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One personal profile entry; the key carries the user prefix. The store creates rows through the all-properties constructor, in model property order.
 */
@Keep
@Entity
public class PersonalProfileDomain {

    @Id
    private long id;

    private String key;

    private String value;

    public PersonalProfileDomain(long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
