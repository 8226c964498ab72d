/*
 * Parcelable value holding an id, a name, a version and a byte-array payload; the id is fixed at
 * construction, while the other three have setters.
 */
package com.lannonia.host;

import android.os.Parcel;
import android.os.Parcelable;

public class PersistedEntity implements Parcelable{

    private long id;
    private String mName;
    private long version;
    private byte[] mData;

    public PersistedEntity(long id, String name, long version, byte[] data) {
        this.id = id;
        mName = name;
        this.version = version;
        mData = data;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return mName;
    }

    public long getVersion() {
        return version;
    }

    public byte[] getData() {
        return mData;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setData(byte[] data) {
        mData = data;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, name, version, data.
     * Changing the order on one side only would garble every field after the change.
     */
    protected PersistedEntity(Parcel in) {
        id = in.readLong();
        mName = in.readString();
        version = in.readLong();
        // createByteArray returns a new array, or null when writeByteArray was given null, so a
        // null payload survives the round trip.
        mData = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mName);
        dest.writeLong(version);
        dest.writeByteArray(mData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PersistedEntity> CREATOR = new Creator<PersistedEntity>() {
        @Override
        public PersistedEntity createFromParcel(Parcel source) {
            return new PersistedEntity(source);
        }

        @Override
        public PersistedEntity[] newArray(int size) {
            return new PersistedEntity[size];
        }
    };
}
