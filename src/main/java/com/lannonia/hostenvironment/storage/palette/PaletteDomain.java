package com.lannonia.hostenvironment.storage.palette;

import android.support.annotation.Keep;

import com.lannonia.host.PaletteEntity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A named colour. The store creates rows through the all-properties constructor, in model property
 * order.
 */
@Keep
@Entity
public class PaletteDomain {

    @Id
    private long id;

    private String name;

    private int color;

    public PaletteDomain(long id, String name, int color) {
        this.id = id;
        this.name = name;
        this.color = color;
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

    public int getColor() {
        return color;
    }

    /**
     * Always yields id 0; the caller sets the stored id before a put.
     */
    public static PaletteDomain fromEntity(PaletteEntity entity) {
        return new PaletteDomain(0, entity.getName(), entity.getColor());
    }

    public PaletteEntity toEntity() {
        return new PaletteEntity(name, color);
    }
}
