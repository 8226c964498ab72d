/*
 * Lets one process save, read and watch named entities held by another process over Binder. A
 * client wraps the service's IBinder with Stub.asInterface. Each proxy method writes the interface
 * token and its arguments into a pooled Parcel, sends one synchronous transaction keyed by a
 * TRANSACTION_ code, then reads an exception header and the result. On the service side onTransact
 * checks the token, reads the arguments in the same order, calls the implementing subclass and
 * writes the reply the same way. Observers travel as binders, so the service can keep a reference
 * to a callback object that lives in the client process.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Cross-process store of named, versioned blobs.
 */
public interface IPersistedEntity extends IInterface {

    void savePersistedEntity(PersistedEntity entity) throws RemoteException;

    void savePersistedEntites(List<PersistedEntity> entities) throws RemoteException;

    PersistedEntity getPersistedEntity(String name) throws RemoteException;

    List<PersistedEntity> getPersistedEntities(List<String> names) throws RemoteException;

    long getPersistedEntityVersion(String name) throws RemoteException;

    List<String> getNonexistentEntitiesName(List<String> names) throws RemoteException;

    void registerObserver(List<String> entitiesName, IPersistedObserver observer) throws RemoteException;

    void unregisterObserver(List<String> entitiesName, IPersistedObserver observer) throws RemoteException;

    abstract class Stub extends Binder implements IPersistedEntity {

        private static final String DESCRIPTOR = "com.lannonia.host.IPersistedEntity";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, and proxy and stub dispatch on these exact
         * numbers. Both ends must therefore use the same numbering: inserting a method in the
         * middle would send a peer's call to a different method.
         */
        static final int TRANSACTION_savePersistedEntity = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_savePersistedEntites = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getPersistedEntity = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPersistedEntities = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getPersistedEntityVersion = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getNonexistentEntitiesName = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_registerObserver = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_unregisterObserver = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IPersistedEntity asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IPersistedEntity) {
                return (IPersistedEntity) iInterface;
            }
            return new PersistedEntityProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the descriptor query without a token check, so any peer can learn
                    // which interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_savePersistedEntity: {
                    // Rejects a request whose leading token is not DESCRIPTOR; each case below
                    // runs this check before reading any argument.
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int flags presence. 0 means the proxy sent null; any other value
                    // means the entity's fields follow, matching the flag the proxy writes in
                    // savePersistedEntity.
                    PersistedEntity entity = data.readInt() != 0 ? PersistedEntity.CREATOR.createFromParcel(data) : null;
                    savePersistedEntity(entity);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_savePersistedEntites: {
                    data.enforceInterface(DESCRIPTOR);
                    // Yields null when the proxy wrote a null list, which is encoded as length -1,
                    // so the implementation can receive a null argument.
                    List<PersistedEntity> entities = data.createTypedArrayList(PersistedEntity.CREATOR);
                    savePersistedEntites(entities);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPersistedEntity: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    PersistedEntity result = getPersistedEntity(name);
                    // The exception header must come before the result, because the proxy reads it
                    // first with readException. Writing the result earlier would misalign every
                    // later read.
                    reply.writeNoException();
                    // Uses the same 1/0 presence flag as the request path, so a missing entity
                    // reaches the client as null.
                    if (result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value; a
                        // Parcelable implementation may use this to release resources once it is
                        // written.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPersistedEntities: {
                    data.enforceInterface(DESCRIPTOR);
                    // Null when the proxy sent a null list; the implementation gets it as is.
                    List<String> names = data.createStringArrayList();
                    List<PersistedEntity> result = getPersistedEntities(names);
                    reply.writeNoException();
                    // writeTypedList writes -1 for a null list, and otherwise a count followed by
                    // one entry per element; the proxy reverses this with createTypedArrayList.
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_getPersistedEntityVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    long result = getPersistedEntityVersion(name);
                    reply.writeNoException();
                    // Written as a 64-bit long. The reply holds no type tags, so the proxy must
                    // read it back with readLong.
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_getNonexistentEntitiesName: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> names = data.createStringArrayList();
                    List<String> result = getNonexistentEntitiesName(names);
                    reply.writeNoException();
                    reply.writeStringList(result);
                    return true;
                }
                case TRANSACTION_registerObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> entitiesName = data.createStringArrayList();
                    // The binder here is the client's observer object. asInterface hands back the
                    // local object when the client shares this process and a new proxy otherwise;
                    // a null binder gives a null observer.
                    IPersistedObserver observer = IPersistedObserver.Stub.asInterface(data.readStrongBinder());
                    registerObserver(entitiesName, observer);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> entitiesName = data.createStringArrayList();
                    // Each call wraps the binder in a fresh proxy. An implementation pairing this
                    // with registerObserver should therefore match observers by asBinder() rather
                    // than by the observer objects.
                    IPersistedObserver observer = IPersistedObserver.Stub.asInterface(data.readStrongBinder());
                    unregisterObserver(entitiesName, observer);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling, which returns false for codes
                    // it does not recognise.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class PersistedEntityProxy implements IPersistedEntity {

            /**
             * The service's binder; every proxy method transacts on it.
             */
            private IBinder remote;

            PersistedEntityProxy(IBinder binder) {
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
            public void savePersistedEntity(PersistedEntity entity) throws RemoteException {
                // Both parcels come from a shared pool and go back to it in the finally block.
                // Neither may be used after the method returns, so any result is fully read before
                // recycling.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, ahead of every argument; it is what
                    // enforceInterface checks on the service side.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (entity != null) {
                        data.writeInt(1);
                        // Uses flags 0 here, unlike the return-value flag the stub uses when it
                        // writes a reply.
                        entity.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Blocks until the service's onTransact returns; flag 0 means a two-way call
                    // with a reply.
                    remote.transact(TRANSACTION_savePersistedEntity, data, reply, 0);
                    // Rethrows on this thread any exception the service reported in place of
                    // writeNoException, before any result is read.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void savePersistedEntites(List<PersistedEntity> entities) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedList(entities);
                    remote.transact(TRANSACTION_savePersistedEntites, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public PersistedEntity getPersistedEntity(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(TRANSACTION_getPersistedEntity, data, reply, 0);
                    reply.readException();
                    // Reads the presence flag first. For flag 0 no entity bytes follow and null is
                    // returned.
                    return reply.readInt() != 0 ? PersistedEntity.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<PersistedEntity> getPersistedEntities(List<String> names) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(names);
                    remote.transact(TRANSACTION_getPersistedEntities, data, reply, 0);
                    reply.readException();
                    // Null when the service returned a null list; otherwise a new ArrayList built
                    // from the reply.
                    return reply.createTypedArrayList(PersistedEntity.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getPersistedEntityVersion(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(TRANSACTION_getPersistedEntityVersion, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<String> getNonexistentEntitiesName(List<String> names) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(names);
                    remote.transact(TRANSACTION_getNonexistentEntitiesName, data, reply, 0);
                    reply.readException();
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerObserver(List<String> entitiesName, IPersistedObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(entitiesName);
                    // Sending the observer's binder rather than the object lets the service call
                    // back into this process. A null observer is sent as a null binder.
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(TRANSACTION_registerObserver, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterObserver(List<String> entitiesName, IPersistedObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(entitiesName);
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
