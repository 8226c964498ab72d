package com.lannonia.hostenvironment.storage.summary;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Category, name and version of a synced resource. The store creates rows through the
 * all-properties constructor, in model property order.
 */
@Keep
@Entity
public class SummaryDomain {

    @Id
    private long id;

    private int category;

    private String name;

    private long version;

    public SummaryDomain(long id, int category, String name, long version) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.version = version;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }
}
