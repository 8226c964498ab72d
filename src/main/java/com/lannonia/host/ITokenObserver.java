/*
 * Defines a Binder callback interface with three argument-free notifications, onTokenUpdated,
 * onMarkLogin and onMarkLogout, which IToken.registerTokenObserver takes as a binder. The side
 * that wants notifications extends Stub, whose onTransact maps each code to the matching method.
 * The side that sends notifications gets a TokenObserverProxy from asInterface when the observer
 * lives in another process. No values travel beyond the interface token, so each reply carries
 * only the exception status.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITokenObserver extends IInterface {

    void onTokenUpdated() throws RemoteException;

    void onMarkLogin() throws RemoteException;

    void onMarkLogout() throws RemoteException;

    abstract class Stub extends Binder implements ITokenObserver {

        /**
         * Must match on both sides; enforceInterface in onTransact rejects requests written with a
         * different token.
         */
        private static final String DESCRIPTOR = "com.lannonia.host.ITokenObserver";

        /**
         * Codes shared by onTransact and the proxy. They are numbered separately from IToken's
         * codes because each interface dispatches through its own Stub.
         */
        static final int TRANSACTION_onTokenUpdated = 1;
        static final int TRANSACTION_onMarkLogin = 2;
        static final int TRANSACTION_onMarkLogout = 3;

        /**
         * Registration under DESCRIPTOR is what lets asInterface return this same object inside
         * its own process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITokenObserver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && (iInterface instanceof ITokenObserver)) {
                return (ITokenObserver) iInterface;
            }
            return new ITokenObserver.Stub.TokenObserverProxy(binder);
        }

        /**
         * Each case only checks the token, calls the callback and writes a success status, because
         * none of the methods take arguments or return values.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:{
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onTokenUpdated:{
                    data.enforceInterface(DESCRIPTOR);
                    onTokenUpdated();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMarkLogin:{
                    data.enforceInterface(DESCRIPTOR);
                    onMarkLogin();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMarkLogout:{
                    data.enforceInterface(DESCRIPTOR);
                    onMarkLogout();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Forwards each callback to an observer in another process, holding nothing but the remote
         * binder.
         */
        private static class TokenObserverProxy implements ITokenObserver {

            private IBinder remote;

            TokenObserverProxy(IBinder binder) {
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
            public void onTokenUpdated() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the notification a blocking two-way call. The notifying thread
                    // waits until the observer's method returns and gets a RemoteException if the
                    // observer's process has died.
                    remote.transact(Stub.TRANSACTION_onTokenUpdated, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onMarkLogin() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_onMarkLogin, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onMarkLogout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_onMarkLogout, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
