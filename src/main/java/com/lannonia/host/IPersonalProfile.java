/*
 * Lets a client read and write string entries by key in a profile held by another process, and
 * subscribe to change notices. The client wraps the service's IBinder with Stub.asInterface. Each
 * proxy call writes the token and arguments, sends one blocking transaction, and reads an
 * exception header and any result. The service's onTransact checks the token, reads the arguments
 * in the same order and calls the implementing subclass. Observers are passed as
 * IPersonalProfileObserver binders, so the service can call onPersonalProfileUpdated back in the
 * client's process.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Cross-process key/value profile of the signed-in user.
 */
public interface IPersonalProfile extends IInterface {

    void registerPersonalProfileObserver(IPersonalProfileObserver observer) throws RemoteException;

    void unregisterPersonalProfileObserver(IPersonalProfileObserver observer) throws RemoteException;

    void updatePersonalProfile(String key, String value) throws RemoteException;

    String getPersonalProfile(String key) throws RemoteException;

    abstract class Stub extends Binder implements IPersonalProfile {

        private static final String DESCRIPTOR = "com.lannonia.host.IPersonalProfile";

        /**
         * Proxy and stub dispatch on these numbers, so both ends must use the same numbering for
         * every method.
         */
        static final int TRANSACTION_registerPersonalProfileObserver = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterPersonalProfileObserver = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_updatePersonalProfile = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPersonalProfile = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IPersonalProfile asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IPersonalProfile) {
                return (IPersonalProfile) iInterface;
            }
            return new PersonalProfileProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerPersonalProfileObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    // The observer arrives as a binder. asInterface returns the local object when
                    // the client shares this process and a new proxy otherwise; a null binder
                    // gives a null observer.
                    IPersonalProfileObserver observer = IPersonalProfileObserver.Stub.asInterface(data.readStrongBinder());
                    registerPersonalProfileObserver(observer);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterPersonalProfileObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    // A new proxy is built on every call, so to pair this with a registration an
                    // implementation should compare asBinder() values rather than the observer
                    // objects.
                    IPersonalProfileObserver observer = IPersonalProfileObserver.Stub.asInterface(data.readStrongBinder());
                    unregisterPersonalProfileObserver(observer);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updatePersonalProfile: {
                    data.enforceInterface(DESCRIPTOR);
                    // Key then value, in the order the proxy writes them; swapping the reads would
                    // store the value under the wrong key. Either string may be null if null was
                    // sent.
                    String key = data.readString();
                    String value = data.readString();
                    updatePersonalProfile(key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPersonalProfile: {
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    String result = getPersonalProfile(key);
                    reply.writeNoException();
                    // Strings carry their own null marker, so a missing entry needs no separate
                    // presence flag, unlike the entity-returning calls elsewhere.
                    reply.writeString(result);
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

        private static class PersonalProfileProxy implements IPersonalProfile {

            private IBinder remote;

            PersonalProfileProxy(IBinder binder) {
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
            public void registerPersonalProfileObserver(IPersonalProfileObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the observer's binder so the service can reach it later; a null
                    // observer goes as a null binder.
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    // Flags 0 makes this a two-way call: the client blocks until the service has
                    // handled it.
                    remote.transact(TRANSACTION_registerPersonalProfileObserver, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterPersonalProfileObserver(IPersonalProfileObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(TRANSACTION_unregisterPersonalProfileObserver, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updatePersonalProfile(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Argument order must match the stub's reads: key first, then value.
                    data.writeString(key);
                    data.writeString(value);
                    remote.transact(TRANSACTION_updatePersonalProfile, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getPersonalProfile(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    remote.transact(TRANSACTION_getPersonalProfile, data, reply, 0);
                    reply.readException();
                    // Read only after readException succeeds; may be null when the service
                    // returned null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
