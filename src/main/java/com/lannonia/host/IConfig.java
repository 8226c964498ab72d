/*
 * Binder interface for a string key-value store shared across processes. ConfigProxy writes the
 * key into a parcel, plus the value for save, and sends it. Stub.onTransact reads them back in the
 * same order, calls the concrete save or getValue, and returns getValue's string in the reply.
 * asInterface hands out either the local object or a proxy.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConfig extends IInterface {

    /**
     * Both strings are sent as they are, and Parcel string encoding carries null values as well.
     */
    void save(String key, String value) throws RemoteException;
    String getValue(String key) throws RemoteException;

    static abstract class Stub extends Binder implements IConfig {

        private static final String DESCRIPTOR = "com.lannonia.host.IConfig";

        /**
         * onTransact matches these codes; each proxy method must send the code for its own method.
         */
        static final int transactionSave = IBinder.FIRST_CALL_TRANSACTION;
        static final int transactionGetValue = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IConfig asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local implementation is returned directly, so calls in the same process skip
            // parceling.
            if (iin != null && iin instanceof IConfig) {
                return (IConfig)iin;
            }
            return new IConfig.Stub.ConfigProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // The key must be read before the value because ConfigProxy.save writes them in
                // that order.
                case transactionSave: {
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    String value = data.readString();
                    this.save(key, value);
                    reply.writeNoException();
                    return true;
                }
                case transactionGetValue: {
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    // A null result is written and read back as null.
                    String result = this.getValue(key);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }

                // Codes not handled here go to Binder's default handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }


        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class ConfigProxy implements IConfig {
            private IBinder remote;

            ConfigProxy(IBinder remote) {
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
            public void save(String key, String value) throws RemoteException {
                // Obtained from the pool and recycled in finally, even if the call fails.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    this.remote.transact(transactionSave, data, reply, 0);
                    // Surfaces any exception the receiving side wrote instead of the no-exception
                    // marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getValue(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    this.remote.transact(transactionGetValue, data, reply, 0);
                    reply.readException();
                    // Read only after readException, because the result follows the no-exception
                    // marker.
                    String result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }


}
