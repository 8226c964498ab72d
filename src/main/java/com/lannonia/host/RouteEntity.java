package com.lannonia.host;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.lannonia.common.base.utils.StringUtils;

public class RouteEntity implements Parcelable{

    private String mName;
    private String scheme;
    private String route;
    @Deprecated
    private boolean fragment;// 是否是fragment
    private String mClassName;//类名；
    private int mType;// 1 表示 fragment

    @Deprecated
    public RouteEntity(String name, String scheme, boolean fragment, String className) {
        name = name.trim();
        mName = StringUtils.trim(name, '/');
        mName = mName.trim();
        this.scheme = StringUtils.trim(scheme.trim(), '/');
        this.scheme = this.scheme.trim();
        this.scheme = StringUtils.trim(this.scheme, ':');
        this.scheme = this.scheme.trim();
        this.fragment = fragment;
        this.mClassName = className;
        if (fragment)
            mType = 1;
        else
            mType = 2;
        route = this.scheme + "://" + name;
    }

    public RouteEntity(String name, String scheme, int type, String className) {
        name = name.trim();
        mName = StringUtils.trim(name, '/');
        mName = mName.trim();
        this.scheme = StringUtils.trim(scheme.trim(), '/');
        this.scheme = this.scheme.trim();
        this.scheme = StringUtils.trim(this.scheme, ':');
        this.scheme = this.scheme.trim();
        mType = type;
        // Only type 1 sets the fragment flag; any other value leaves it false.
        fragment = 1 == mType;
        this.mClassName = className;
        route = this.scheme + "://" + name;
    }

    /**
     * Reads in the order writeToParcel writes: name, scheme, route, fragment byte, class name,
     * type.
     */
    protected RouteEntity(Parcel in) {
        mName = in.readString();
        scheme = in.readString();
        route = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false.
        fragment = in.readByte() != 0;
        mClassName = in.readString();
        mType = in.readInt();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mName);
        parcel.writeString(scheme);
        parcel.writeString(route);
        parcel.writeByte((byte) (fragment ? 1 : 0));
        parcel.writeString(mClassName);
        parcel.writeInt(mType);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<RouteEntity> CREATOR = new Creator<RouteEntity>() {
        public RouteEntity createFromParcel(Parcel in) {
            return new RouteEntity(in);
        }

        public RouteEntity[] newArray(int size) {
            return new RouteEntity[size];
        }
    };

    public String getName() {
        return mName;
    }

    public String getRoute() {
        return route;
    }

    public String getScheme() {
        return scheme;
    }

    public boolean isFragment() {
        return fragment;
    }

    public String getClassName() {
        return mClassName;
    }

    public int getType() {
        return mType;
    }

    /**
     * Scheme and route are not compared, so entries that differ only in those count as equal.
     * hashCode uses the same three fields, which keeps equal objects in the same hash bucket.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof RouteEntity) {
            RouteEntity entity = (RouteEntity) obj;
            if (mName.equals(entity.mName)) {
                if (mType == entity.mType) {
                    if (mClassName.equals(entity.mClassName))
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = mName != null ? mName.hashCode() : 0;
        result = 31 * result + mType;
        result = 31 * result + (mClassName != null ? mClassName.hashCode() : 0);
        return result;
    }
}
