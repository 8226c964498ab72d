/*
 * Holds one stored login token for ObjectBox: the two tokens with their expiry times, the subject
 * bytes and a logout mark. fromEntity and toEntity convert to and from the Binder TokenEntity; the
 * id and the logout mark are not carried across.
 */
package com.lannonia.hostenvironment.storage.token;

import android.support.annotation.Keep;

import com.lannonia.host.TokenEntity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Keep
@Entity
public class TokenDomain {

    @Id
    private long id;

    private String accessToken;

    private long accessExpireTime;

    private String refreshToken;

    private long refreshExpireTime;

    /**
     * Raw subject bytes; TokenService parses them into a TokenProtocol.TokenSubject.
     */
    private byte[] tokenSubject;

    private boolean logout;

    /**
     * ObjectBox needs a no-argument constructor to create the objects it reads.
     */
    public TokenDomain() {
    }

    /**
     * Leaves logout at its default of false.
     */
    public TokenDomain(long id, String accessToken,
                       long accessExpireTime,
                       String refreshToken,
                       long refreshExpireTime,
                       byte[] tokenSubject) {
        this.id = id;
        this.accessToken = accessToken;
        this.accessExpireTime = accessExpireTime;
        this.refreshToken = refreshToken;
        this.refreshExpireTime = refreshExpireTime;
        this.tokenSubject = tokenSubject;
    }

    /**
     * Copies every field including logout. The subject array is shared, not copied, so changing
     * its bytes affects both objects.
     */
    public TokenDomain(TokenDomain domain) {
        this.id = domain.id;
        this.accessToken = domain.accessToken;
        this.accessExpireTime = domain.accessExpireTime;
        this.refreshToken = domain.refreshToken;
        this.refreshExpireTime = domain.refreshExpireTime;
        this.tokenSubject = domain.tokenSubject;
        this.logout = domain.logout;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public byte[] getTokenSubject() {
        return tokenSubject;
    }

    public void setTokenSubject(byte[] tokenSubject) {
        this.tokenSubject = tokenSubject;
    }

    public boolean isLogout() {
        return logout;
    }

    public void setLogout(boolean logout) {
        this.logout = logout;
    }

    /**
     * Id 0 makes the next put insert a new row and assign an id; logout starts false.
     */
    public static TokenDomain fromEntity(final TokenEntity entity) {
        return new TokenDomain(0,
                entity.getAccessToken(),
                entity.getAccessExpireTime(),
                entity.getRefreshToken(),
                entity.getRefreshExpireTime(),
                entity.getTokenSubject());
    }

    /**
     * The id and the logout mark are not passed, since this TokenEntity constructor takes no
     * argument for them.
     */
    public TokenEntity toEntity() {
        return new TokenEntity(getAccessToken(),
                getAccessExpireTime(),
                getRefreshToken(),
                getRefreshExpireTime(),
                getTokenSubject());
    }
}
