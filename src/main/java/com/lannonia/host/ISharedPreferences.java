/*
 * Binder interface for a string key/value store that is shared across processes, built in the AIDL
 * stub-and-proxy pattern. A service subclasses Stub and implements save and getValue, and a client
 * passes the IBinder it receives to asInterface and calls the same two methods. On the remote path
 * the proxy writes the interface token and the arguments into a Parcel and transacts with a code.
 * The Stub's onTransact then reads them back in the same order, calls the implementation and
 * writes the reply. Both sides must agree on the descriptor, the codes and the order of fields.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Cross-process string key/value store shared by the host and its plugins.
 */
public interface ISharedPreferences extends IInterface {

    /**
     * Over the proxy each call is a blocking binder transaction that sends key and value as
     * strings, and a null string survives the parcel as null.
     */
    void save(String key, String value) throws RemoteException;

    /**
     * Gives back whatever the implementation returns for the key, and a null answer reaches the
     * proxy caller as null.
     */
    String getValue(String key) throws RemoteException;

    abstract class Stub extends Binder implements ISharedPreferences {

        /**
         * Interface token that is written and checked on every call, so proxy and stub must hold
         * the same string or each transaction is rejected.
         */
        private static final String DESCRIPTOR = "com.lannonia.host.ISharedPreferences";

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION, so save is that value plus 0 and
         * getValue plus 1, and a client must send the same numbers.
         */
        static final int TRANSACTION_save = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getValue = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under the descriptor, which lets queryLocalInterface in
            // asInterface find it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static ISharedPreferences asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only for a binder created in this process under the same descriptor, so
            // local callers skip parceling.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof ISharedPreferences) {
                return (ISharedPreferences) iInterface;
            }
            return new SharedPreferencesProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads the arguments in exactly the order the proxy wrote them.
            switch (code) {
                // Answers the framework's descriptor query, which carries no interface token to
                // enforce.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_save: {
                    // Throws if the caller's token differs, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    String value = data.readString();
                    save(key, value);
                    // Writes the header that the proxy's readException consumes, and it must come
                    // before any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getValue: {
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    String result = getValue(key);
                    reply.writeNoException();
                    // The result goes after the header, matching the proxy, which calls
                    // readException and then readString.
                    reply.writeString(result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class SharedPreferencesProxy implements ISharedPreferences {

            /**
             * The binder every call is transacted through, and asBinder hands back this same
             * object.
             */
            private IBinder remote;

            SharedPreferencesProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void save(String key, String value) throws RemoteException {
                // Both parcels come from a pool and go back in finally, whether the call succeeds
                // or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Must be written first, because the stub's enforceInterface reads it before
                    // the arguments.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    // Flags 0 make this a two-way call that waits until the stub has written the
                    // reply.
                    remote.transact(TRANSACTION_save, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, and otherwise
                    // consumes the no-exception header.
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
                    remote.transact(TRANSACTION_getValue, data, reply, 0);
                    reply.readException();
                    // Read after readException, in the order the stub wrote the reply.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
