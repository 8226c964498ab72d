/*
 * Binder interface that delivers five environment events across processes: foreground, background,
 * screen on, screen off and present. The receiving side extends Stub, whose onTransact turns each
 * incoming code back into the matching method call. The sending side gets an object from
 * asInterface; for a binder in another process this is a proxy that writes the interface token,
 * sends the code and waits for the reply. The calls take no arguments and return nothing, so only
 * the code and the descriptor token travel, and both sides must agree on the codes and the
 * descriptor.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Told of foreground, background and screen changes by IEnvironment.
 */
public interface IEnvironmentObserver extends IInterface {

    /**
     * Each method declares RemoteException so the proxy can report binder failures to the caller.
     */
    void onForeground() throws RemoteException;

    void onBackground() throws RemoteException;

    void onScreenOn() throws RemoteException;

    void onScreenOff() throws RemoteException;

    void onPresent() throws RemoteException;

    abstract class Stub extends Binder implements IEnvironmentObserver {

        /**
         * The proxy writes this string as the interface token and the stub checks it with
         * enforceInterface, so the two sides must use the same value for any call to run.
         */
        private static final String DESCRIPTOR = "com.lannonia.host.IEnvironmentObserver";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, one per method, and the proxy and stub share
         * these constants; a peer using different numbers would run the wrong method.
         */
        static final int TRANSACTION_onForeground = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onBackground = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onScreenOn = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onScreenOff = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onPresent = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface return it directly within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IEnvironmentObserver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder that lives in this process yields the stub itself, so calls skip the Parcel
            // round trip; a remote binder yields null and gets a proxy.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IEnvironmentObserver) {
                return (IEnvironmentObserver) iInterface;
            }
            return new EnvironmentObserverProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the standard descriptor query with DESCRIPTOR.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onForeground: {
                    // Checks that the caller wrote this interface's token; on a mismatch it throws
                    // instead of running the method.
                    data.enforceInterface(DESCRIPTOR);
                    onForeground();
                    // Writes the success header that the proxy's readException consumes.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onBackground: {
                    data.enforceInterface(DESCRIPTOR);
                    onBackground();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onScreenOn: {
                    data.enforceInterface(DESCRIPTOR);
                    onScreenOn();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onScreenOff: {
                    data.enforceInterface(DESCRIPTOR);
                    onScreenOff();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPresent: {
                    data.enforceInterface(DESCRIPTOR);
                    onPresent();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other codes go to Binder, which handles its own protocol codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }

        private static class EnvironmentObserverProxy implements IEnvironmentObserver {

            /**
             * The binder of the other process that every call is sent to.
             */
            private IBinder remote;

            EnvironmentObserverProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Returns the same descriptor the stub registers; IEnvironmentObserver itself does not
             * declare this method.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onForeground() throws RemoteException {
                // Parcels come from a shared pool, and the finally block returns both even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a two-way call that blocks until the remote onTransact has
                    // finished.
                    remote.transact(TRANSACTION_onForeground, data, reply, 0);
                    // Rethrows an exception that the remote side recorded in the reply; otherwise
                    // it returns normally.
                    reply.readException();
                } finally {
                    // Recycling hands both Parcels back to the pool, so neither may be used after
                    // this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onBackground() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same sequence as onForeground, sending TRANSACTION_onBackground.
                    remote.transact(TRANSACTION_onBackground, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onScreenOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same sequence as onForeground, sending TRANSACTION_onScreenOn.
                    remote.transact(TRANSACTION_onScreenOn, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onScreenOff() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same sequence as onForeground, sending TRANSACTION_onScreenOff.
                    remote.transact(TRANSACTION_onScreenOff, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPresent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same sequence as onForeground, sending TRANSACTION_onPresent.
                    remote.transact(TRANSACTION_onPresent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
