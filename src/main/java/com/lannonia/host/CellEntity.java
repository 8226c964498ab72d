/*
 * Parcelable carrier for two class names, a cell class and its view holder class, so they can
 * cross process boundaries through the ICell binder.
 */
package com.lannonia.host;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CellBinder传送的实体
 */
public class CellEntity implements Parcelable {
    private String cellClass;
    private String viewHolderClass;

    public CellEntity(String cellClass, String viewHolderClass) {
        this.cellClass = cellClass;
        this.viewHolderClass = viewHolderClass;
    }

    public String getCellClass() {
        return cellClass;
    }

    public String getViewHolderClass() {
        return viewHolderClass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cellClass);
        dest.writeString(this.viewHolderClass);
    }

    protected CellEntity(Parcel in) {
        this.cellClass = in.readString();
        this.viewHolderClass = in.readString();
    }

    /**
     * Required by Parcelable; ICell uses it to rebuild entities from incoming parcels.
     */
    public static final Parcelable.Creator<CellEntity> CREATOR = new Parcelable.Creator<CellEntity>() {
        @Override
        public CellEntity createFromParcel(Parcel source) {
            return new CellEntity(source);
        }

        @Override
        public CellEntity[] newArray(int size) {
            return new CellEntity[size];
        }
    };
}
