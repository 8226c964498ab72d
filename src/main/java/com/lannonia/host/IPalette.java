/*
 * Carries a list of named colours, held as PaletteEntity values, and the observers of that list
 * between processes over Binder. A client gets an IPalette from Stub.asInterface; in another
 * process a PaletteProxy flattens each call into a Parcel. The palette process's Stub.onTransact
 * checks the token, rebuilds the arguments, calls the concrete implementation and writes any
 * result back. Lists cross as typed lists built by PaletteEntity.CREATOR, and observers cross as
 * binders rebuilt with IPaletteObserver.Stub.asInterface. Every call is two-way, so the caller
 * waits for the reply.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Cross-process named colours. Observers hear of every save.
 */
public interface IPalette extends IInterface {

    void registerPaletteObserver(IPaletteObserver observer) throws RemoteException;

    void unregisterPaletteObserver(IPaletteObserver observer) throws RemoteException;

    void savePalette(List<PaletteEntity> paletteEntities) throws RemoteException;

    List<PaletteEntity> getPalette() throws RemoteException;

    abstract class Stub extends Binder implements IPalette {

        private static final String DESCRIPTOR = "com.lannonia.host.IPalette";

        /**
         * The four codes count up from FIRST_CALL_TRANSACTION, and the proxy and the stub must
         * give each method the same number.
         */
        static final int TRANSACTION_registerPaletteObserver = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterPaletteObserver = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_savePalette = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPalette = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in this process returns it
            // directly and the list objects are shared with the implementation instead of copied.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IPalette asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IPalette) {
                return (IPalette) iInterface;
            }
            return new PaletteProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerPaletteObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder sent by the proxy comes through as a null observer.
                    IPaletteObserver observer = IPaletteObserver.Stub.asInterface(data.readStrongBinder());
                    registerPaletteObserver(observer);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterPaletteObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    IPaletteObserver observer = IPaletteObserver.Stub.asInterface(data.readStrongBinder());
                    unregisterPaletteObserver(observer);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_savePalette: {
                    data.enforceInterface(DESCRIPTOR);
                    // Builds new PaletteEntity objects from the parcel; a list the proxy wrote as
                    // null arrives as null.
                    List<PaletteEntity> paletteEntities = data.createTypedArrayList(PaletteEntity.CREATOR);
                    savePalette(paletteEntities);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPalette: {
                    data.enforceInterface(DESCRIPTOR);
                    List<PaletteEntity> result = getPalette();
                    // The header goes first because the proxy runs readException before it reads
                    // the list.
                    reply.writeNoException();
                    // A null result is written as length -1 and reads back as null on the proxy
                    // side.
                    reply.writeTypedList(result);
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

        private static class PaletteProxy implements IPalette {

            private IBinder remote;

            PaletteProxy(IBinder binder) {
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
            public void registerPaletteObserver(IPaletteObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null observer is sent as a null binder.
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(TRANSACTION_registerPaletteObserver, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterPaletteObserver(IPaletteObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(TRANSACTION_unregisterPaletteObserver, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void savePalette(List<PaletteEntity> paletteEntities) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedList(paletteEntities);
                    // Blocks until the palette process has run savePalette, and readException then
                    // rethrows any exception it reported.
                    remote.transact(TRANSACTION_savePalette, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<PaletteEntity> getPalette() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getPalette, data, reply, 0);
                    reply.readException();
                    // Reads the list only after the exception header, giving a new list of new
                    // PaletteEntity objects on every call.
                    return reply.createTypedArrayList(PaletteEntity.CREATOR);
                } finally {
                    // Runs after the return value has been built, so both pooled parcels are
                    // released on every path.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
