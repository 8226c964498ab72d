/*
 * Gives an object a Binder identity, so it can be handed to IPersistedEntity.registerObserver and
 * unregisterObserver. asInterface rebuilds it on the service side. With no methods declared,
 * onTransact answers only the descriptor query, and the proxy can do nothing but return its
 * binder.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Observer handle passed to IPersistedEntity.registerObserver; no callback is defined for it.
 */
public interface IPersistedObserver extends IInterface {

    abstract class Stub extends Binder implements IPersistedObserver {

        private static final String DESCRIPTOR = "com.lannonia.host.IPersistedObserver";

        public Stub() {
            // Lets queryLocalInterface find this object, so an observer registered from the same
            // process arrives on the service side as itself rather than as a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IPersistedObserver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IPersistedObserver) {
                return (IPersistedObserver) iInterface;
            }
            return new PersistedObserverProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default: {
                    // Every code other than the descriptor query falls to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class PersistedObserverProxy implements IPersistedObserver {

            private IBinder remote;

            PersistedObserverProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
