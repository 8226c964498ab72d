/*
 * Carries an event bus between processes over Binder with three calls: registering an observer,
 * unregistering it, and firing an event as two strings. A caller turns an IBinder into an
 * IEventBus with Stub.asInterface. In another process it gets an EventBusProxy, which writes the
 * interface token and the arguments into a Parcel and calls transact. The bus process's
 * Stub.onTransact then reads them back in the same order and calls the concrete implementation.
 * Observers cross as binders and are rebuilt on arrival with IEventObserver.Stub.asInterface.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Cross-process event bus: every fired event goes to every registered observer.
 */
public interface IEventBus extends IInterface {

    void registerEventObserver(IEventObserver observer) throws RemoteException;

    void unregisterEventObserver(IEventObserver observer) throws RemoteException;

    void fireEvent(String event, String eventData) throws RemoteException;

    abstract class Stub extends Binder implements IEventBus {

        /**
         * Written as the first item of every request and checked by enforceInterface, so both
         * sides must hold the same value; attachInterface also keys the local lookup on it.
         */
        private static final String DESCRIPTOR = "com.lannonia.host.IEventBus";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, and the proxy and the stub pick the method
         * by number alone, so both sides must assign the same number to each method.
         */
        static final int TRANSACTION_registerEventObserver = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterEventObserver = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_fireEvent = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface called in this process gets
            // it back from queryLocalInterface and the calls stay plain Java calls with no
            // parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IEventBus asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IEventBus) {
                return (IEventBus) iInterface;
            }
            // A new proxy is built on every call, so two lookups of the same remote binder give
            // two different objects.
            return new EventBusProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerEventObserver: {
                    // Throws SecurityException when the first item is not this interface's token,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder written by the proxy reads back as null and asInterface keeps
                    // it null, so the implementation can be handed a null observer.
                    IEventObserver observer = IEventObserver.Stub.asInterface(data.readStrongBinder());
                    registerEventObserver(observer);
                    // Writes the no-exception header that the proxy's readException expects first;
                    // if the implementation throws, this line is never reached.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterEventObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    IEventObserver observer = IEventObserver.Stub.asInterface(data.readStrongBinder());
                    unregisterEventObserver(observer);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_fireEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    // Strings must be read in the order the proxy wrote them, event then
                    // eventData, or the two values would swap.
                    String event = data.readString();
                    String eventData = data.readString();
                    fireEvent(event, eventData);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other codes go to Binder, which returns false for a code it does not handle.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class EventBusProxy implements IEventBus {

            private IBinder remote;

            EventBusProxy(IBinder binder) {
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
            public void registerEventObserver(IEventObserver observer) throws RemoteException {
                // Both parcels come from a shared pool and go back in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    // Flags 0 makes the call two-way, so this blocks until the bus process has run
                    // registerEventObserver and written its reply.
                    remote.transact(TRANSACTION_registerEventObserver, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterEventObserver(IEventObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(TRANSACTION_unregisterEventObserver, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void fireEvent(String event, String eventData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(event);
                    data.writeString(eventData);
                    remote.transact(TRANSACTION_fireEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
