/*
 * Carries a route table of RouteEntity values, and the observers of that table, between processes
 * over Binder. A client gets an IGlobalRouteTable from Stub.asInterface. A GlobalRouteTableProxy
 * flattens each call into a Parcel, and the host's Stub.onTransact rebuilds the arguments, calls
 * the concrete implementation and writes any result back. Lists cross as typed lists, so a remote
 * side works on RouteEntity objects newly built by RouteEntity.CREATOR. Observers cross as binders
 * and are rebuilt with IGlobalRouteTableObserver.Stub.asInterface. Every call is two-way and
 * blocks until the host replies.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Cross-process route table of the host. Observers hear of every add and remove.
 */
public interface IGlobalRouteTable extends IInterface {

    List<RouteEntity> getRouteTable() throws RemoteException;

    void addRouteEntities(List<RouteEntity> entities) throws RemoteException;

    void removeRouteEntities(List<RouteEntity> entities) throws RemoteException;

    void registerObserver(IGlobalRouteTableObserver observer) throws RemoteException;

    void unregisterObserver(IGlobalRouteTableObserver observer) throws RemoteException;

    abstract class Stub extends Binder implements IGlobalRouteTable {

        private static final String DESCRIPTOR = "com.lannonia.host.IGlobalRouteTable";

        /**
         * Five codes count up from FIRST_CALL_TRANSACTION; the proxy and the stub pick the method
         * by these numbers alone, so they must match on both sides.
         */
        static final int TRANSACTION_getRouteTable = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_addRouteEntities = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_removeRouteEntities = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerObserver = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_unregisterObserver = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Makes queryLocalInterface return this object, so a caller in the host process skips
            // parceling and passes its own list objects straight to the implementation.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IGlobalRouteTable asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IGlobalRouteTable) {
                return (IGlobalRouteTable) iInterface;
            }
            return new GlobalRouteTableProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getRouteTable: {
                    // Rejects a request that does not start with this interface's token, with
                    // SecurityException.
                    data.enforceInterface(DESCRIPTOR);
                    List<RouteEntity> result = getRouteTable();
                    // The header must come before the list, because the proxy's readException
                    // reads it first and only then reads the list.
                    reply.writeNoException();
                    // A null result is written as length -1 and reads back as null on the proxy
                    // side, while an empty list reads back as an empty list.
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_addRouteEntities: {
                    data.enforceInterface(DESCRIPTOR);
                    // Builds new RouteEntity objects with CREATOR; a null list sent by the proxy
                    // arrives here as null.
                    List<RouteEntity> entities = data.createTypedArrayList(RouteEntity.CREATOR);
                    addRouteEntities(entities);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeRouteEntities: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same decoding as for add, so the implementation receives copies and cannot
                    // match stored entries by object identity.
                    List<RouteEntity> entities = data.createTypedArrayList(RouteEntity.CREATOR);
                    removeRouteEntities(entities);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null observer sent by the proxy stays null here.
                    IGlobalRouteTableObserver observer = IGlobalRouteTableObserver.Stub.asInterface(data.readStrongBinder());
                    registerObserver(observer);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    IGlobalRouteTableObserver observer = IGlobalRouteTableObserver.Stub.asInterface(data.readStrongBinder());
                    unregisterObserver(observer);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder, which returns false for them.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class GlobalRouteTableProxy implements IGlobalRouteTable {

            private IBinder remote;

            GlobalRouteTableProxy(IBinder binder) {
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
            public List<RouteEntity> getRouteTable() throws RemoteException {
                // Both parcels are pooled, and the finally block returns them on every path,
                // including after the result has been read.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getRouteTable, data, reply, 0);
                    reply.readException();
                    // Reads the list after the exception header, in the order the stub wrote them,
                    // giving a new list of new RouteEntity objects on each call.
                    return reply.createTypedArrayList(RouteEntity.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addRouteEntities(List<RouteEntity> entities) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null entities list is written as length -1 and reaches the stub as null.
                    data.writeTypedList(entities);
                    // Blocks until the host has applied the change; readException then rethrows
                    // any exception the host reported.
                    remote.transact(TRANSACTION_addRouteEntities, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeRouteEntities(List<RouteEntity> entities) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedList(entities);
                    remote.transact(TRANSACTION_removeRouteEntities, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerObserver(IGlobalRouteTableObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null observer is sent as a null binder rather than failing here.
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(TRANSACTION_registerObserver, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterObserver(IGlobalRouteTableObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(TRANSACTION_unregisterObserver, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
