/*
 * Holds an access token, a refresh token, their two expiry values and a serialized token subject,
 * and moves them across process boundaries as a Parcelable. The Parcel constructor and
 * writeToParcel use one fixed field order, and CREATOR exposes that constructor to Android's
 * unparceling. HostServiceLocator later parses the subject bytes into a
 * TokenProtocol.TokenSubject.
 */
package com.lannonia.host;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenEntity implements Parcelable {
    private String accessToken;
    private long accessExpireTime;
    private String refreshToken;
    private long refreshExpireTime;
    /**
     * Raw bytes of a protobuf TokenSubject. A null value comes back as null after a parcel round
     * trip.
     */
    private byte[] tokenSubject;

    public TokenEntity(String accessToken, long accessExpireTime, String refreshToken,
                       long refreshExpireTime, byte[] tokenSubject) {
        this.accessToken = accessToken;
        this.accessExpireTime = accessExpireTime;
        this.refreshToken = refreshToken;
        this.refreshExpireTime = refreshExpireTime;
        this.tokenSubject = tokenSubject;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getAccessExpireTime() {
        return accessExpireTime;
    }

    public void setAccessExpireTime(long accessExpireTime) {
        this.accessExpireTime = accessExpireTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getRefreshExpireTime() {
        return refreshExpireTime;
    }

    public void setRefreshExpireTime(long refreshExpireTime) {
        this.refreshExpireTime = refreshExpireTime;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show up in this entity.
     */
    public byte[] getTokenSubject() {
        return tokenSubject;
    }

    public void setTokenSubject(byte[] tokenSubject) {
        this.tokenSubject = tokenSubject;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side without the
     * other shifts every later value, for example a long would be read where a String was written.
     */
    protected TokenEntity(Parcel in) {
        accessToken = in.readString();
        accessExpireTime = in.readLong();
        refreshToken = in.readString();
        refreshExpireTime = in.readLong();
        tokenSubject = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeLong(accessExpireTime);
        dest.writeString(refreshToken);
        dest.writeLong(refreshExpireTime);
        dest.writeByteArray(tokenSubject);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<TokenEntity> CREATOR = new Creator<TokenEntity>() {
        @Override
        public TokenEntity createFromParcel(Parcel in) {
            return new TokenEntity(in);
        }

        @Override
        public TokenEntity[] newArray(int size) {
            return new TokenEntity[size];
        }
    };
}
