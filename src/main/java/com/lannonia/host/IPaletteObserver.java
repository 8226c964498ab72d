/*
 * Carries one argument-free notification, onPaletteUpdated, from one process to another over
 * Binder. The sender turns the receiver's IBinder into an IPaletteObserver with Stub.asInterface.
 * Across processes the proxy packs the call into a transaction, and the receiver's Stub.onTransact
 * checks it and runs the receiver's own onPaletteUpdated. The receiving side subclasses Stub to
 * supply that method.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Told after the palette was saved.
 */
public interface IPaletteObserver extends IInterface {

    void onPaletteUpdated() throws RemoteException;

    abstract class Stub extends Binder implements IPaletteObserver {

        private static final String DESCRIPTOR = "com.lannonia.host.IPaletteObserver";

        /**
         * Proxy and stub dispatch on this number, so both ends must agree on it.
         */
        static final int TRANSACTION_onPaletteUpdated = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Lets queryLocalInterface return this object, so a sender in the same process calls
            // it directly with no marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IPaletteObserver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IPaletteObserver) {
                return (IPaletteObserver) iInterface;
            }
            return new PaletteObserverProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onPaletteUpdated: {
                    // Throws SecurityException when the sender's token is not DESCRIPTOR, so a
                    // stray transaction never runs onPaletteUpdated.
                    data.enforceInterface(DESCRIPTOR);
                    onPaletteUpdated();
                    reply.writeNoException();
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

        private static class PaletteObserverProxy implements IPaletteObserver {

            private IBinder remote;

            PaletteObserverProxy(IBinder binder) {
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
            public void onPaletteUpdated() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call: the sender blocks until the receiver's
                    // onPaletteUpdated has returned.
                    remote.transact(TRANSACTION_onPaletteUpdated, data, reply, 0);
                    // Rethrows here any exception the receiver reported in the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
