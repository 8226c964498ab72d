/*
 * Binder interface through which cells are registered and looked up by tag across processes. Stub
 * is the receiving side: onTransact reads each call's arguments from the incoming parcel and calls
 * the concrete registerCell, getCell or isRegistered. CellProxy is the calling side and writes the
 * same arguments in the same order. asInterface decides which one a caller gets, and the
 * transaction codes and parcel layouts must match exactly between the two sides.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * 组件注册
 */
public interface ICell extends IInterface {


    /**
     * A null entity is allowed and travels as a zero presence flag.
     */
    void registerCell(String cellTag, CellEntity entity) throws RemoteException;

    /**
     * When the implementation returns null, the reply carries only a zero flag and the proxy
     * returns null.
     */
    CellEntity getCell(String cellTag) throws RemoteException;

    boolean isRegistered(String cellTag) throws RemoteException;

    public static abstract class Stub extends Binder implements ICell {
        /**
         * Every proxy call writes this first, and enforceInterface checks it before any argument
         * is read, so a parcel meant for another interface is refused.
         */
        private static final String DESCRIPTOR = "com.lannonia.host.ICell";

        /**
         * CellProxy sends these codes and onTransact matches them; both sides must use the same
         * value for each method.
         */
        static final int transactionRegisterCell = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int transactionGetCell = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int transactionIsRegistered = IBinder.FIRST_CALL_TRANSACTION + 2;


        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface find it when
            // the caller and the implementation share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the object itself for a local binder so calls skip
         * marshalling. Any other binder gets a CellProxy that sends transactions.
         */
        public static ICell asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICell) {
                return (ICell)iin;
            }
            return new CellProxy(obj);
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case transactionRegisterCell: {
                    data.enforceInterface(DESCRIPTOR);
                    String cellTag = data.readString();
                    // A leading int marks presence: nonzero means the entity's fields follow and
                    // zero means null, matching how CellProxy.registerCell writes it.
                    CellEntity entity = data.readInt() != 0 ? CellEntity.CREATOR.createFromParcel(data) : null;
                    this.registerCell(cellTag, entity);
                    reply.writeNoException();
                    return true;
                }
                case transactionGetCell: {
                    data.enforceInterface(DESCRIPTOR);
                    String cellTag = data.readString();
                    CellEntity entity = this.getCell(cellTag);
                    reply.writeNoException();
                    // The reply uses the same presence flag, so the proxy's getCell can return
                    // null.
                    if (entity != null) {
                        reply.writeInt(1);
                        entity.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case transactionIsRegistered: {
                    data.enforceInterface(DESCRIPTOR);
                    String tag = data.readString();
                    boolean result = this.isRegistered(tag);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Used whenever the binder belongs to another process; every call marshals its arguments
         * and blocks for the reply.
         */
        private static class CellProxy implements ICell {
            private IBinder remote;

            CellProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCell(String cellTag, CellEntity entity) throws RemoteException {
                // Parcels come from a pool and are recycled in finally, even when transact or
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(cellTag);
                    if (entity != null) {
                        data.writeInt(1);
                        entity.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(transactionRegisterCell, data, reply, 0);
                    // Rethrows an exception if the reply carries one instead of the
                    // writeNoException marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public CellEntity getCell(String cellTag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(cellTag);
                    this.remote.transact(transactionGetCell, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? CellEntity.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isRegistered(String cellTag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(cellTag);
                    this.remote.transact(transactionIsRegistered, data, reply, 0);
                    reply.readException();
                    boolean result = reply.readInt() != 0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
