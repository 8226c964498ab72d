/*
 * Binder interface that passes lists of SummaryEntity between processes in the AIDL stub-and-proxy
 * pattern. A service subclasses Stub, and clients wrap the IBinder they receive with asInterface.
 * A list travels as a typed list: a length, then each element written by its own writeToParcel and
 * rebuilt through SummaryEntity.CREATOR. The proxy and the Stub's onTransact must agree on the
 * descriptor, the two transaction codes and this field order.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Cross-process summaries (category, name, version) of the synced resources.
 */
public interface ISummary extends IInterface {

    /**
     * Over the proxy the caller gets a list rebuilt from the reply, not the service's own list
     * object.
     */
    List<SummaryEntity> getAllSummaries() throws RemoteException;

    /**
     * Over the proxy the argument is parceled, so changes the service makes to its list never
     * reach the caller's list.
     */
    void updateSummaries(List<SummaryEntity> summaries) throws RemoteException;

    abstract class Stub extends Binder implements ISummary {

        /**
         * Token checked by enforceInterface on each call, and it must match on both sides.
         */
        private static final String DESCRIPTOR = "com.lannonia.host.ISummary";

        /**
         * getAllSummaries is FIRST_CALL_TRANSACTION plus 0 and updateSummaries plus 1, and client
         * and service must use the same numbers.
         */
        static final int TRANSACTION_getAllSummaries = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_updateSummaries = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under the descriptor so asInterface finds it locally and
            // avoids parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a binder of this process is returned as is, any other is wrapped in a
         * proxy.
         */
        public static ISummary asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only for an object of this process registered under the same descriptor.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof ISummary) {
                return (ISummary) iInterface;
            }
            return new SummaryProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Takes no arguments, so only the interface token is checked before the call.
                case TRANSACTION_getAllSummaries: {
                    data.enforceInterface(DESCRIPTOR);
                    List<SummaryEntity> result = getAllSummaries();
                    reply.writeNoException();
                    // writeTypedList writes a length and then each element, and a null list is
                    // written as length -1.
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_updateSummaries: {
                    data.enforceInterface(DESCRIPTOR);
                    // Rebuilds a new ArrayList through SummaryEntity.CREATOR, so a null list sent
                    // by the proxy arrives as null and an empty one as an empty list.
                    List<SummaryEntity> summaries = data.createTypedArrayList(SummaryEntity.CREATOR);
                    updateSummaries(summaries);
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

        private static class SummaryProxy implements ISummary {

            /**
             * Every call on this proxy is transacted through this binder.
             */
            private IBinder remote;

            SummaryProxy(IBinder binder) {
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
            public List<SummaryEntity> getAllSummaries() throws RemoteException {
                // Pooled parcels, given back in finally on both success and failure.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make a two-way call that blocks until the service has replied.
                    remote.transact(TRANSACTION_getAllSummaries, data, reply, 0);
                    reply.readException();
                    // Read only after readException has passed, and a length of -1 in the reply
                    // yields null rather than an empty list.
                    return reply.createTypedArrayList(SummaryEntity.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateSummaries(List<SummaryEntity> summaries) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, in the position where the stub's
                    // createTypedArrayList expects it.
                    data.writeTypedList(summaries);
                    remote.transact(TRANSACTION_updateSummaries, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycled on every path, including when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
