/*
 * Delivers a single call, onEvent with an event name and its data, to an observer that may live in
 * another process. A proxy writes the token and both strings and calls transact. The observer's
 * Stub.onTransact checks the token, reads the strings back in the same order and calls the
 * concrete onEvent. The call is two-way, so whoever calls onEvent on a proxy waits until the
 * observer has returned.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receives the events fired through IEventBus.
 */
public interface IEventObserver extends IInterface {

    void onEvent(String event, String eventData) throws RemoteException;

    abstract class Stub extends Binder implements IEventObserver {

        private static final String DESCRIPTOR = "com.lannonia.host.IEventObserver";

        static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Lets asInterface in this process return the observer itself, so a local observer
            // gets direct calls.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IEventObserver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IEventObserver) {
                return (IEventObserver) iInterface;
            }
            // A remote observer is wrapped in a new proxy on every call.
            return new EventObserverProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String event = data.readString();
                    // Read in write order, event first and then eventData; a null string written
                    // by the proxy reads back as null.
                    String eventData = data.readString();
                    onEvent(event, eventData);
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

        private static class EventObserverProxy implements IEventObserver {

            private IBinder remote;

            EventObserverProxy(IBinder binder) {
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
            public void onEvent(String event, String eventData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(event);
                    data.writeString(eventData);
                    // Returns only after the observer's onEvent has finished, and readException
                    // then rethrows any exception sent back in the reply.
                    remote.transact(TRANSACTION_onEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
