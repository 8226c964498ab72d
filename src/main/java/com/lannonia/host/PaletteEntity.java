package com.lannonia.host;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable named colour of the palette. It has no setters, so it does not change after
 * construction.
 */
public class PaletteEntity implements Parcelable {

    private String name;
    private int color;

    public PaletteEntity(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    /**
     * Reads in writeToParcel order: name, color. Both methods must change together.
     */
    protected PaletteEntity(Parcel in) {
        name = in.readString();
        color = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PaletteEntity> CREATOR = new Creator<PaletteEntity>() {
        @Override
        public PaletteEntity createFromParcel(Parcel source) {
            return new PaletteEntity(source);
        }

        @Override
        public PaletteEntity[] newArray(int size) {
            return new PaletteEntity[size];
        }
    };
}
