/*
 * Carries one argument-free notice, onPersonalProfileUpdated, from the profile service to an
 * observer that may live in another process. The observer subclasses Stub and implements the
 * method. The service holds the observer as returned by asInterface, and calling it through a
 * proxy becomes a transaction that the observer's onTransact turns back into a local call.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Told after a personal profile entry was updated.
 */
public interface IPersonalProfileObserver extends IInterface {

    void onPersonalProfileUpdated() throws RemoteException;

    abstract class Stub extends Binder implements IPersonalProfileObserver {

        private static final String DESCRIPTOR = "com.lannonia.host.IPersonalProfileObserver";

        /**
         * Proxy and stub dispatch on this number, so both ends must agree on it.
         */
        static final int TRANSACTION_onPersonalProfileUpdated = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Lets queryLocalInterface find this object, so a caller in the same process gets it
            // back directly from asInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IPersonalProfileObserver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IPersonalProfileObserver) {
                return (IPersonalProfileObserver) iInterface;
            }
            return new PersonalProfileObserverProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onPersonalProfileUpdated: {
                    // Throws SecurityException when the token is not DESCRIPTOR, so a stray
                    // transaction never runs the callback.
                    data.enforceInterface(DESCRIPTOR);
                    onPersonalProfileUpdated();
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

        private static class PersonalProfileObserverProxy implements IPersonalProfileObserver {

            private IBinder remote;

            PersonalProfileObserverProxy(IBinder binder) {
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
            public void onPersonalProfileUpdated() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0: the service's call blocks until the observer's
                    // onPersonalProfileUpdated returns.
                    remote.transact(TRANSACTION_onPersonalProfileUpdated, data, reply, 0);
                    // Rethrows here any exception the observer reported in the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
