/*
 * Parcelable record of one route target: a name, a scheme, a type code and a class name, plus a
 * route string built from scheme and name. The type code is one of the fragment, activity or
 * service constants. Equality and hashing use only name, type and class name, so two entries that
 * differ just in scheme compare equal.
 */
package com.lannonia.common.router.facade;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.lannonia.common.router.annotation.PublicApi;

/**
 * 路由信息
 */
@PublicApi
public class Routing implements Parcelable {

	public static final int TYPE_FRAGMENT = 1;
	public static final int TYPE_ACTIVITY = 2;
	public static final int TYPE_SERVICE = 3;

	private String mName;
	private String scheme;
	private String route;
	private int mType;
	private String mClassName;

	@PublicApi
	public Routing (String name, String scheme, int type, String className) {
        mName = name;
        this.scheme = scheme;
        mType = type;
        mClassName = className;

		route = scheme + "://" + name;
	}

	/**
	 * Fields must be read in the same order writeToParcel writes them: name, scheme, route, type,
	 * class name. The route is read back rather than rebuilt.
	 */
	protected Routing (Parcel in) {
		mName = in.readString();
		scheme = in.readString();
		route = in.readString();
		mType = in.readInt();
		mClassName = in.readString();
	}

	@Override
	public int describeContents () {
		return 0;
	}

	@Override
	public void writeToParcel (Parcel dest, int flags) {
		dest.writeString(mName);
		dest.writeString(scheme);
		dest.writeString(route);
		dest.writeInt(mType);
		dest.writeString(mClassName);
	}

	@PublicApi
	public String getName () {
		return mName;
	}

	@PublicApi
	public String getRoute() {
		return route;
	}

	@PublicApi
	public String getScheme() {
		return scheme;
	}

	@PublicApi
	public int getType () {
		return mType;
	}

	@PublicApi
	public String getClassName () {
		return mClassName;
	}

	/**
	 * 比较name、type和className
	 */
	@Override
	@PublicApi
	public boolean equals (@Nullable Object o) {
		if (o instanceof Routing) {
			Routing routing = (Routing) o;
			// This instance's mName and mClassName must be non-null here, otherwise the call
			// throws NullPointerException.
			return mName.equals(routing.mName)
				   && mType == routing.mType
				   && mClassName.equals(routing.mClassName);
		}
		return false;
	}

	@Override
	public int hashCode () {
		// Mixes the same three fields as equals with the multiplier 31, counting a null field as
		// 0, so equal entries get equal hashes.
		int result = mName != null ? mName.hashCode() : 0;
		result = 31 * result + mType;
		result = 31 * result + (mClassName != null ? mClassName.hashCode() : 0);
		return result;
	}

	/**
	 * Android uses this creator to rebuild entries through the protected Parcel constructor.
	 */
	public static final Creator<Routing> CREATOR = new Creator<Routing>() {
		@Override
		public Routing createFromParcel (Parcel in) {
			return new Routing(in);
		}

		@Override
		public Routing[] newArray (int size) {
			return new Routing[size];
		}
	};
}
