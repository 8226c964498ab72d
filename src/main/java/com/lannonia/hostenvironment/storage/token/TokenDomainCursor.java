/*
 * Writes TokenDomain objects into ObjectBox. The store builds this cursor through Factory2. put
 * passes all six data fields in one native call, then stores the assigned id on the entity.
 */
package com.lannonia.hostenvironment.storage.token;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unchecked")
public final class TokenDomainCursor extends Cursor<TokenDomain> {
    /**
     * These ids are taken from TokenDomainInfo when the class loads, so put writes with the
     * property ids declared there.
     */
    private final static TokenDomainInfo.TokenDomainIdGetter idReader = TokenDomainInfo.idGetter;
    private final static int accessTokenPropertyId = TokenDomainInfo.accessTokenProperty.id;
    private final static int accessExpireTimePropertyId = TokenDomainInfo.accessExpireTimeProperty.id;
    private final static int refreshTokenPropertyId = TokenDomainInfo.refreshTokenProperty.id;
    private final static int refreshExpireTimePropertyId = TokenDomainInfo.refreshExpireTimeProperty.id;
    private final static int tokenSubjectPropertyId = TokenDomainInfo.tokenSubjectProperty.id;
    private final static int logoutPropertyId = TokenDomainInfo.logoutProperty.id;

    public TokenDomainCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TokenDomainInfo.instance, boxStore);
    }

    @Override
    public final long getId(TokenDomain entity) {
        return idReader.getId(entity);
    }

    @Override
    public final long put(final TokenDomain entity) {
        String accessToken = entity.getAccessToken();
        // Each nullable field (the two tokens and the subject bytes) gets property id 0 when null,
        // so its slot is skipped rather than written.
        int __id2 = accessToken != null ? accessTokenPropertyId : 0;
        String refreshToken = entity.getRefreshToken();
        int __id4 = refreshToken != null ? refreshTokenPropertyId : 0;
        byte[] tokenSubject = entity.getTokenSubject();
        int __id6 = tokenSubject != null ? tokenSubjectPropertyId : 0;

        // Slots in order: access and refresh token as strings, an unused third string, the subject
        // bytes, then three longs for the two expiry times and logout, stored as 1 or 0. The
        // remaining int, float and double slots have id 0 and are unused.
        long __assignedId = collect313311(cursor, entity.getId(), 1 | 2,
                __id2, accessToken, __id4, refreshToken, 0, null, __id6, tokenSubject,
                accessExpireTimePropertyId, entity.getAccessExpireTime(), refreshExpireTimePropertyId, entity.getRefreshExpireTime(),
                logoutPropertyId, entity.isLogout() ? 1 : 0, 0, 0, 0,0, 0,0, 0, 0, 0,0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory2 implements CursorFactory<TokenDomain> {
        @Override
        public Cursor<TokenDomain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TokenDomainCursor(tx, cursor, boxStore);
        }
    }
}
