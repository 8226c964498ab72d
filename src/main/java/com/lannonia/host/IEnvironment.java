/*
 * Binder interface that shares environment data across processes: IP address, longitude and
 * latitude, region code, foreground state and launch time, plus registration of
 * IEnvironmentObserver callbacks. EnvironmentProxy writes the descriptor and arguments into a
 * pooled parcel and transacts with a fixed code. Stub.onTransact checks the descriptor, reads the
 * arguments in the same order and calls the concrete method. It then writes a no-exception marker
 * followed by any result. Observers travel as binders, so the receiving side gets an
 * IEnvironmentObserver it can call back across the process boundary.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEnvironment extends IInterface {


    /**
     * The observer is sent as its binder, and a null observer is written as a null binder.
     */
    void registerEnvironmentObserver(IEnvironmentObserver observer) throws RemoteException;

    /**
     * The observer arrives as whatever IEnvironmentObserver.Stub.asInterface builds from the sent
     * binder, not as the caller's own object.
     */
    void unregisterEnvironmentObserver(IEnvironmentObserver observer) throws RemoteException;

    /**
     * The address is sent as a plain string; nothing in this interface checks its format.
     */
    void updateIpAddress(String ipAddress) throws RemoteException;

    String getIpAddress() throws RemoteException;

    /**
     * Longitude comes first in both the proxy write and the Stub read; swapping only one side
     * would silently exchange the coordinates.
     */
    void updateLocation(double longitude, double latitude)throws RemoteException;

    double getLongitude() throws RemoteException;

    double getLatitude() throws RemoteException;

    /**
     * Sent as an int, with no range check on either side.
     */
    void updateRegionCode(int regionCode) throws RemoteException;

    int getRegionCode() throws RemoteException;

    /**
     * Sent as an int, 1 for true and 0 for false, and read back with any nonzero value meaning
     * true.
     */
    boolean isForeground() throws RemoteException;

    /**
     * Travels as a long in the reply.
     */
    long getLaunchTime() throws RemoteException;

    /**
     * Receiving-side base class: implementations extend it and supply the eleven methods, while
     * onTransact routes each incoming code to one of them.
     */
    public static abstract class Stub extends Binder implements IEnvironment {
        /**
         * enforceInterface checks this at the start of every handled call, and every proxy method
         * writes it first.
         */
        private static final String DESCRIPTOR = "com.lannonia.host.IEnvironment";

        /**
         * Code values do not follow the method declaration order (the region code update is 5, the
         * longitude read is 6). Only agreement between Stub and EnvironmentProxy matters, so
         * reassigning one code means updating both uses.
         */
        static final int transactionRegisterObserver = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int transactionUnregisterObserver = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int transactionUpdateIpAddress = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int transactionGetIpAddress = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int transactionUpdateLocation = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int transactionUpdateRegionCode = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int transactionGetLongitude = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int transactionGetLatitude = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int transactionGetRegionCode = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int transactionIsForeground = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int transactionGetLaunchTime = IBinder.FIRST_CALL_TRANSACTION + 10;



        public Stub() {
            // Lets queryLocalInterface return this object to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a local binder gives the implementation itself, and any other
         * binder is wrapped in an EnvironmentProxy.
         */
        public static IEnvironment asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && ((iin instanceof IEnvironment))) {
                return (IEnvironment)iin;
            }
            return new EnvironmentProxy(obj);
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without invoking any interface method.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case transactionRegisterObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder returns the observer's binder, which
                    // IEnvironmentObserver.Stub.asInterface turns into an observer the
                    // implementation can call.
                    IEnvironmentObserver observer = IEnvironmentObserver.Stub.asInterface(data.readStrongBinder());
                    this.registerEnvironmentObserver(observer);
                    reply.writeNoException();
                    return true;
                }
                case transactionUnregisterObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    IEnvironmentObserver observer = IEnvironmentObserver.Stub.asInterface(data.readStrongBinder());
                    this.unregisterEnvironmentObserver(observer);
                    reply.writeNoException();
                    return true;
                }

                case transactionUpdateIpAddress: {
                    data.enforceInterface(DESCRIPTOR);
                    String ipAddress = data.readString();
                    this.updateIpAddress(ipAddress);
                    reply.writeNoException();
                    return true;
                }

                case transactionGetIpAddress: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getIpAddress();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }

                case transactionUpdateLocation: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the proxy's write order, longitude then latitude.
                    double longitude = data.readDouble();
                    double latitude = data.readDouble();
                    this.updateLocation(longitude, latitude);
                    reply.writeNoException();
                    return true;
                }

                case transactionUpdateRegionCode: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read as one int, matching the proxy's writeInt.
                    int regionCode = data.readInt();
                    this.updateRegionCode(regionCode);
                    reply.writeNoException();
                    return true;
                }

                // This case and the next have no braces, so their locals share the switch scope.
                // The names longitude and latitude are free here only because the update-location
                // case keeps its locals inside its own block.
                case transactionGetLongitude:
                    data.enforceInterface(DESCRIPTOR);
                    double longitude = this.getLongitude();
                    // The no-exception marker must come before the value, because the proxy calls
                    // readException before readDouble.
                    reply.writeNoException();
                    reply.writeDouble(longitude);
                    return true;

                case transactionGetLatitude:
                    data.enforceInterface(DESCRIPTOR);
                    double latitude = this.getLatitude();
                    reply.writeNoException();
                    reply.writeDouble(latitude);
                    return true;

                case transactionGetRegionCode: {
                    data.enforceInterface(DESCRIPTOR);
                    int regionCode = this.getRegionCode();
                    reply.writeNoException();
                    reply.writeInt(regionCode);
                    return true;
                }

                case transactionIsForeground : {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isForeground();
                    reply.writeNoException();
                    // Booleans travel as ints; the proxy treats any nonzero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                case transactionGetLaunchTime: {
                    data.enforceInterface(DESCRIPTOR);
                    long time = this.getLaunchTime();
                    reply.writeNoException();
                    // Written as a long to match the proxy's readLong.
                    reply.writeLong(time);
                    return true;
                }

                default: {
                    // Unknown codes go to Binder's default handling, which returns false for codes
                    // it does not recognize.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Caller-side implementation. Every method obtains two pooled parcels, writes the
         * descriptor and arguments, transacts, calls readException, reads any result, and recycles
         * both parcels in finally.
         */
        private static class EnvironmentProxy implements IEnvironment {
            private IBinder remote;

            EnvironmentProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Not part of IEnvironment; returns the same descriptor the Stub checks.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerEnvironmentObserver(IEnvironmentObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the binder crosses the process boundary; a null observer is written as
                    // a null binder.
                    data.writeStrongBinder((observer != null ? observer.asBinder() : null));
                    // Flags 0 makes this a blocking two-way call, so when transact returns, reply
                    // holds the Stub's marker.
                    this.remote.transact(transactionRegisterObserver, data, reply, 0);
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterEnvironmentObserver(IEnvironmentObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((observer != null ? observer.asBinder() : null));
                    // Uses the same encoding as registration, so the receiving side sees the
                    // observer's binder in both calls.
                    this.remote.transact(transactionUnregisterObserver, data, reply,0);
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateIpAddress(String ipAddress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(ipAddress);
                    this.remote.transact(transactionUpdateIpAddress, data, reply,0);
                    // Throws if the receiving side reported an exception; nothing else is read for
                    // this void call.
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getIpAddress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(transactionGetIpAddress, data, reply,0);
                    reply.readException();
                    // May be null if the implementation returned null, since Parcel strings carry
                    // null.
                    String result = reply.readString();
                    return result;
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateLocation(double longitude, double latitude) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Order must match onTransact's reads, longitude first.
                    data.writeDouble(longitude);
                    data.writeDouble(latitude);
                    this.remote.transact(transactionUpdateLocation, data, reply, 0);
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateRegionCode(int regionCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(regionCode);
                    this.remote.transact(transactionUpdateRegionCode, data, reply,0);
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public double getLongitude() throws RemoteException {
                // Parcels are released in finally even if transact or readException throws, so an
                // exception does not leak pooled parcels.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(transactionGetLongitude, data, reply,0);
                    reply.readException();
                    // Read after readException because the Stub writes the marker before the
                    // value.
                    double result = reply.readDouble();
                    return result;
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public double getLatitude() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(transactionGetLatitude, data, reply,0);
                    reply.readException();
                    double result = reply.readDouble();
                    return result;
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getRegionCode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(transactionGetRegionCode, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isForeground() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(transactionIsForeground, data, reply, 0);
                    reply.readException();
                    // Nonzero means true, matching the Stub's 1 or 0.
                    boolean result = reply.readInt() != 0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getLaunchTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(transactionGetLaunchTime, data, reply, 0);
                    reply.readException();
                    // Matches the Stub's writeLong.
                    long result = reply.readLong();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
