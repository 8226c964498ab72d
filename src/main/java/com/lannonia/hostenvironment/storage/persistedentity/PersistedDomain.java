package com.lannonia.hostenvironment.storage.persistedentity;

import android.support.annotation.Keep;

import com.lannonia.host.PersistedEntity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A named, versioned blob, one row per name. The store creates rows through the all-properties
 * constructor, in model property order.
 */
@Keep
@Entity
public class PersistedDomain {

    @Id
    private long id;

    private String name;

    private long version;

    private byte[] data;

    public PersistedDomain(long id, String name, long version, byte[] data) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Always yields id 0, so a put stores it as a new row unless the caller sets a stored id.
     */
    public static PersistedDomain fromEntity(PersistedEntity entity) {
        return new PersistedDomain(0, entity.getName(), entity.getVersion(), entity.getData());
    }

    public PersistedEntity toEntity() {
        return new PersistedEntity(id, name, version, data);
    }
}
