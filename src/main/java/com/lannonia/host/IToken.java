/*
 * Defines a cross-process Binder interface for reading and updating token state and for
 * registering ITokenObserver callbacks. The token state covers access and refresh tokens, a
 * TokenEntity, a subject byte array, a uid, a gender value and a logout mark. The serving side
 * extends the abstract Stub, whose onTransact unpacks each incoming Parcel by transaction code,
 * calls the matching abstract method and writes the result back. Clients call Stub.asInterface on
 * a binder and get the local object when it is in the same process, or otherwise a TokenProxy. The
 * proxy's methods pack the arguments, transact with the matching code and unpack the reply. Both
 * sides must agree on DESCRIPTOR, the codes and the order of values in each Parcel.
 */
package com.lannonia.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IToken extends IInterface{

    /**
     * The observer crosses the process boundary as its binder, so the serving side gets the same
     * object only when both run in one process; otherwise it gets a proxy that calls back over
     * Binder.
     */
    void registerTokenObserver(ITokenObserver tokenObserver) throws RemoteException;;

    void unregisterTokenObserver(ITokenObserver tokenObserver) throws RemoteException;;

    /**
     * A null entity is allowed: it is sent as a 0 flag and arrives on the serving side as null.
     */
    void updateTokenEntity(TokenEntity TokenEntity) throws RemoteException;;

    String getAccessToken() throws RemoteException;;

    String getRefreshToken() throws RemoteException;;

    TokenEntity getTokenEntity() throws RemoteException;;

    byte[] getTokenSubject() throws RemoteException;;

    void markLogout() throws RemoteException;;

    void markLogin() throws RemoteException;;

    boolean isMarkLogout() throws RemoteException;;

    long getUid() throws RemoteException;;

    int getGender() throws RemoteException;;

    abstract class Stub extends Binder implements IToken{

        /**
         * Interface token written at the start of every request and checked by enforceInterface on
         * arrival, and also the key under which the Stub registers itself for local lookup; both
         * processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.lannonia.host.IToken";

        /**
         * These codes identify each method in both onTransact and the proxy, so renumbering one
         * side without the other would route calls to the wrong method. They start at 1, which is
         * IBinder.FIRST_CALL_TRANSACTION, and run to 12.
         */
        static final int TRANSACTION_registerTokenObserver = 1;
        static final int TRANSACTION_unregisterTokenObserver = 2;
        static final int TRANSACTION_updateTokenEntity = 3;
        static final int TRANSACTION_getAccessToken = 4;
        static final int TRANSACTION_getRefreshToken = 5;
        static final int TRANSACTION_getTokenEntity = 6;
        static final int TRANSACTION_getTokenSubject = 7;
        static final int TRANSACTION_markLogout = 8;
        static final int TRANSACTION_markLogin = 9;
        static final int TRANSACTION_isMarkLogout = 10;
        static final int TRANSACTION_getUid = 11;
        static final int TRANSACTION_getGender = 12;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find
         * it, so callers in the same process make direct calls instead of parceling.
         */
        public Stub
                () {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local implementation when the binder
         * lives in this process and implements IToken, and otherwise a new TokenProxy that
         * forwards each call through transact.
         */
        public static IToken asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && (iInterface instanceof IToken)) {
                return (IToken) iInterface;
            }
            return new IToken.Stub.TokenProxy(binder);
        }

        /**
         * For remote calls this runs on a Binder thread of the serving process. Each case checks
         * the interface token, reads the arguments in the order the proxy wrote them and calls the
         * implementation. It then writes writeNoException before any result, so the proxy's
         * readException finds the status first.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the interface name; this case
                // reads no interface token.
                case INTERFACE_TRANSACTION:{
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerTokenObserver:{
                    data.enforceInterface(DESCRIPTOR);
                    // Wraps the received binder with ITokenObserver.Stub.asInterface: a null
                    // binder gives a null observer, and a remote one gives a fresh proxy on each
                    // call. Implementations that match observers between register and unregister
                    // can compare their asBinder() results, which identify the same remote binder.
                    com.lannonia.host.ITokenObserver tokenObserver = ITokenObserver.Stub.asInterface(data.readStrongBinder());
                    this.registerTokenObserver(tokenObserver);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterTokenObserver:{
                    data.enforceInterface(DESCRIPTOR);
                    com.lannonia.host.ITokenObserver tokenObserver = ITokenObserver.Stub.asInterface(data.readStrongBinder());
                    unregisterTokenObserver(tokenObserver);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateTokenEntity:{
                    data.enforceInterface(DESCRIPTOR);
                    TokenEntity tokenEntity = null;
                    // The leading int is a presence flag written by the proxy: 0 means null, and
                    // any other value means a TokenEntity follows and is rebuilt by its CREATOR.
                    if (data.readInt() != 0) {
                        tokenEntity = TokenEntity.CREATOR.createFromParcel(data);
                    }
                    updateTokenEntity(tokenEntity);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAccessToken:{
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getAccessToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getRefreshToken:{
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getRefreshToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTokenEntity:{
                    data.enforceInterface(DESCRIPTOR);
                    TokenEntity tokenEntity = getTokenEntity();
                    reply.writeNoException();
                    // Mirrors the request-side convention: flag 1 followed by the entity, or flag
                    // 0 alone for null. PARCELABLE_WRITE_RETURN_VALUE marks the write as a return
                    // value.
                    if (tokenEntity != null) {
                        reply.writeInt(1);
                        tokenEntity.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getTokenSubject:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = getTokenSubject();
                    reply.writeNoException();
                    // writeByteArray accepts null, which the proxy's createByteArray turns back
                    // into null.
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_markLogout: {
                    data.enforceInterface(DESCRIPTOR);
                    markLogout();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_markLogin:{
                    data.enforceInterface(DESCRIPTOR);
                    markLogin();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isMarkLogout:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = isMarkLogout();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the proxy treats any
                    // nonzero value as true.
                    reply.writeInt((_result?1:0));
                    return true;
                }
                case TRANSACTION_getUid:{
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getUid();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getGender:{
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getGender();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling, which serves framework
            // codes such as dump and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation for a binder in another process. It holds no state except the
         * remote binder, and each call is a blocking round trip.
         */
        private static class TokenProxy implements IToken{

            private IBinder remote;

            TokenProxy(IBinder binder){
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Not part of IToken; returns the same descriptor that every request carries.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerTokenObserver(ITokenObserver tokenObserver) throws RemoteException {
                // Parcels come from the framework's pool and are returned in finally, so they go
                // back even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null observer is sent as a null binder, which the Stub turns back into
                    // null.
                    data.writeStrongBinder((tokenObserver != null ? tokenObserver.asBinder() : null));
                    // Flags 0 make this a two-way call: the thread blocks until the serving side
                    // has run registerTokenObserver and written its reply. If the serving process
                    // is gone, transact throws a RemoteException such as DeadObjectException.
                    this.remote.transact(Stub.TRANSACTION_registerTokenObserver, data, reply, 0);
                    // Rethrows here any exception reported by the serving side; otherwise it
                    // consumes the status so that later reads line up with the result.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterTokenObserver(ITokenObserver TokenObserver) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((TokenObserver != null ? TokenObserver.asBinder() : null));
                    this.remote.transact(Stub.TRANSACTION_unregisterTokenObserver, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateTokenEntity(TokenEntity tokenEntity) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes a presence flag before the entity so that null can be sent. Flags are
                    // 0 rather than the return-value flag because the entity is an argument here.
                    if (tokenEntity != null) {
                        data.writeInt(1);
                        tokenEntity.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(Stub.TRANSACTION_updateTokenEntity, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getAccessToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getAccessToken, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String getRefreshToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getRefreshToken, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public TokenEntity getTokenEntity() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                TokenEntity _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getTokenEntity, data, reply, 0);
                    reply.readException();
                    // A zero flag means the serving side returned null; otherwise the entity bytes
                    // follow and are read in TokenEntity's own parcel order.
                    if (0 != reply.readInt()) {
                        _result = TokenEntity.CREATOR.createFromParcel(reply);
                    }else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] getTokenSubject() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getTokenSubject, data, reply, 0);
                    reply.readException();
                    // createByteArray allocates a new array from the reply and returns null when a
                    // null array was written.
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void markLogout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_markLogout, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void markLogin() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_markLogin, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isMarkLogout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isMarkLogout, data, reply, 0);
                    reply.readException();
                    _result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public long getUid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getUid, data, reply, 0);
                    reply.readException();
                    _result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int getGender() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getGender, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
}
