/*
 * Parcelable with no setters that pairs an int category and a name with a long version; its fields
 * are set only by the constructor or by unparceling.
 */
package com.lannonia.host;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryEntity implements Parcelable {

    private int category;
    private String name;
    private long version;

    public SummaryEntity(int category, String name, long version) {
        this.category = category;
        this.name = name;
        this.version = version;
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

    /**
     * Reads category, name and version in the same order that writeToParcel writes them; any
     * mismatch would shift every later read.
     */
    protected SummaryEntity(Parcel in) {
        category = in.readInt();
        name = in.readString();
        version = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(category);
        dest.writeString(name);
        dest.writeLong(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances and arrays of this type
     * from a Parcel.
     */
    public static final Parcelable.Creator<SummaryEntity> CREATOR = new Creator<SummaryEntity>() {
        @Override
        public SummaryEntity createFromParcel(Parcel source) {
            return new SummaryEntity(source);
        }

        @Override
        public SummaryEntity[] newArray(int size) {
            return new SummaryEntity[size];
        }
    };
}
