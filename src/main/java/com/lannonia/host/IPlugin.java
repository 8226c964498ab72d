/*
 * Lets a client store, list and look up plugin entries held by another process, and read or set
 * each plugin's status as an int. Stub.asInterface turns the service's IBinder into either the
 * local object or a proxy. Each proxy method writes the token and arguments, sends one blocking
 * transaction with its TRANSACTION_ code, and reads an exception header and the result. On the
 * service side onTransact checks the token, reads the arguments in the same order, calls the
 * implementing subclass and writes the reply.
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
 * Cross-process plugin records and their install status (PluginStatus values).
 */
public interface IPlugin extends IInterface {

    void savePlugins(List<PluginEntity> entities) throws RemoteException;

    List<PluginEntity> getAllPlugins() throws RemoteException;

    PluginEntity getPlugin(String name) throws RemoteException;

    int getPluginStatus(String pluginName) throws RemoteException;

    void setPluginStatus(String pluginName, int status) throws RemoteException;

    abstract class Stub extends Binder implements IPlugin {

        private static final String DESCRIPTOR = "com.lannonia.host.IPlugin";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION; both ends must use the same numbering, or a
         * call reaches the wrong method.
         */
        static final int TRANSACTION_savePlugins = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getAllPlugins = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getPlugin = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPluginStatus = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setPluginStatus = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static IPlugin asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IPlugin) {
                return (IPlugin) iInterface;
            }
            return new PluginProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_savePlugins: {
                    data.enforceInterface(DESCRIPTOR);
                    // Null when the proxy wrote a null list, which is encoded as length -1, so
                    // savePlugins can receive null.
                    List<PluginEntity> entities = data.createTypedArrayList(PluginEntity.CREATOR);
                    savePlugins(entities);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAllPlugins: {
                    data.enforceInterface(DESCRIPTOR);
                    List<PluginEntity> result = getAllPlugins();
                    reply.writeNoException();
                    // Writes -1 for a null result, and otherwise a count followed by each entry;
                    // the proxy rebuilds the list with createTypedArrayList.
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_getPlugin: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    PluginEntity result = getPlugin(name);
                    reply.writeNoException();
                    // A 1/0 presence flag goes ahead of the entity, so a plugin that is not found
                    // reaches the client as null.
                    if (result != null) {
                        reply.writeInt(1);
                        // Marks the object as a return value for its writeToParcel.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPluginStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    String pluginName = data.readString();
                    int result = getPluginStatus(pluginName);
                    reply.writeNoException();
                    // The status is a plain int. The proxy reads it with readInt, and nothing in
                    // the stub or proxy restricts it to known values.
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_setPluginStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    String pluginName = data.readString();
                    // Read after the name, matching the order in which the proxy writes them.
                    int status = data.readInt();
                    setPluginStatus(pluginName, status);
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

        private static class PluginProxy implements IPlugin {

            private IBinder remote;

            PluginProxy(IBinder binder) {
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
            public void savePlugins(List<PluginEntity> entities) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first; the stub's enforceInterface checks it before
                    // reading the list.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedList(entities);
                    // Blocks until the service has handled the call and written its reply.
                    remote.transact(TRANSACTION_savePlugins, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<PluginEntity> getAllPlugins() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getAllPlugins, data, reply, 0);
                    reply.readException();
                    // Null when the service returned a null list; otherwise a new ArrayList.
                    return reply.createTypedArrayList(PluginEntity.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public PluginEntity getPlugin(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(TRANSACTION_getPlugin, data, reply, 0);
                    reply.readException();
                    // Reads the presence flag first. For flag 0 no entity bytes follow and null is
                    // returned.
                    return reply.readInt() != 0 ? PluginEntity.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPluginStatus(String pluginName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pluginName);
                    remote.transact(TRANSACTION_getPluginStatus, data, reply, 0);
                    reply.readException();
                    // Read only after readException succeeds.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPluginStatus(String pluginName, int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pluginName);
                    // Written after the name; the stub reads them back in that order.
                    data.writeInt(status);
                    remote.transact(TRANSACTION_setPluginStatus, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
