/*
 * Stores one token row in ObjectBox and answers Binder reads from two atomic caches, filling them
 * from the store on first use. updateTokenEntity, markLogout and markLogin take the write lock,
 * change the row, refresh the row cache and then call broadcast. loadDomain reads under the read
 * lock and also refreshes the subject cache, while cached reads take no lock.
 */
package com.lannonia.hostenvironment.storage.token;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.host.IToken;
import com.lannonia.host.ITokenObserver;
import com.lannonia.host.TokenEntity;
import com.solvovan.TokenProtocol;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Keeps the one login token for Binder clients. It caches the stored row and its parsed subject,
 * and tells registered observers when the token is replaced or marked.
 */
public class TokenService extends IToken.Stub {

    /**
     * Observers are reached only inside a begin/finish broadcast pair. Both methods that make such
     * pairs are synchronized on this service, so rounds never overlap; RemoteCallbackList rejects
     * a second beginBroadcast while one is open.
     */
    private final RemoteCallbackList<ITokenObserver> tokenObservers = new RemoteCallbackList<>();
    private BoxStore boxStore;

    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * cachedDomain is set by the writers and filled by readers only while still null.
     * cachedSubject is set by updateTokenEntity and by every loadDomain that finds a row.
     */
    private AtomicReference<TokenDomain> cachedDomain = new AtomicReference<>();
    private AtomicReference<TokenProtocol.TokenSubject> cachedSubject = new AtomicReference<>();

    public TokenService(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    /**
     * Opens and at once closes a broadcast round without calling any observer. Each step catches
     * and prints any Throwable, so registration never fails because of it.
     */
    private synchronized void finishBroadcastSafely() {
        try {
            tokenObservers.beginBroadcast();
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            try {
                tokenObservers.finishBroadcast();
            } catch (Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public void registerTokenObserver(ITokenObserver observer) {
        if (observer != null) {
            tokenObservers.register(observer);
            finishBroadcastSafely();
        }
    }

    @Override
    public void unregisterTokenObserver(ITokenObserver observer) {
        if (observer != null) {
            if (tokenObservers.unregister(observer)) {
                finishBroadcastSafely();
            }
        }
    }

    @Override
    public void updateTokenEntity(final TokenEntity tokenEntity) {
        if (tokenEntity == null) {
            return;
        }
        final Box<TokenDomain> box = boxStore.boxFor(TokenDomain.class);
        final TokenDomain domain = TokenDomain.fromEntity(tokenEntity);
        domain.setLogout(false);
        try {
            lock.writeLock().lock();
            // The subject is parsed before anything is removed. Bytes that fail to parse leave the
            // stored token and both caches untouched, and no observer is told.
            TokenProtocol.TokenSubject subject
                    = TokenProtocol.TokenSubject.parseFrom(tokenEntity.getTokenSubject());
            // 更新token时，先删除以前的token和用户信息，然后再存储
            box.removeAll();
            // put gives the new row its id and writes it into domain, so the cached object carries
            // the stored id.
            box.put(domain);
            cachedSubject.set(subject);
            cachedDomain.set(domain);
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
            return;
        } finally {
            lock.writeLock().unlock();
        }

        // Observers are told only after the token was saved.
        broadcast(ITokenObserver::onTokenUpdated);
    }

    /** The callback one broadcast makes on each registered observer. */
    private interface ObserverCall {
        void call(ITokenObserver observer) throws RemoteException;
    }

    /**
     * A RemoteException from one observer is printed and the loop goes on to the next. Any other
     * Throwable ends the loop, and finishBroadcast still runs so the next round can begin.
     */
    private synchronized void broadcast(ObserverCall call) {
        try {
            final int size = tokenObservers.beginBroadcast();
            for (int i = 0; i < size; ++i) {
                final ITokenObserver observer = tokenObservers.getBroadcastItem(i);
                if (observer != null) {
                    try {
                        call.call(observer);
                    } catch (RemoteException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            try {
                tokenObservers.finishBroadcast();
            } catch (Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public String getAccessToken() {
        TokenDomain domain = cachedDomain.get();
        if (domain != null) {
            return domain.getAccessToken();
        }

        domain = loadDomain();
        if (domain != null) {
            // compareAndSet fills the cache only if it is still null, so a row cached meanwhile by
            // a writer is kept; this call still answers from the row it read. The other getters
            // below follow the same pattern.
            cachedDomain.compareAndSet(null, domain);
            return domain.getAccessToken();
        }
        return null;
    }

    /**
     * Returns the first row with a nonzero id; updateTokenEntity removes all rows before its put,
     * so normally that one row is found. It also refreshes cachedSubject from the row's bytes, but
     * leaves cachedDomain to its callers. Any failure, including subject bytes that fail to parse,
     * returns null.
     */
    private TokenDomain loadDomain() {
        final Box<TokenDomain> box = boxStore.boxFor(TokenDomain.class);
        try {
            lock.readLock().lock();
            // 取第一条 id 不为 0 的记录
            final TokenDomain domain = box.query()
                    .notEqual(TokenDomainInfo.idProperty, 0)
                    .build().findFirst();
            if (domain != null) {
                TokenProtocol.TokenSubject subject
                        = TokenProtocol.TokenSubject.parseFrom(domain.getTokenSubject());
                cachedSubject.set(subject);
            }
            return domain;
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public String getRefreshToken() {
        TokenDomain domain = cachedDomain.get();
        if (domain != null) {
            return domain.getRefreshToken();
        }

        domain = loadDomain();
        if (domain != null) {
            cachedDomain.compareAndSet(null, domain);
            return domain.getRefreshToken();
        }
        return null;
    }

    @Override
    public TokenEntity getTokenEntity() {
        TokenDomain domain = cachedDomain.get();
        if (domain != null) {
            return domain.toEntity();
        }

        domain = loadDomain();
        if (domain != null) {
            cachedDomain.compareAndSet(null, domain);
            return domain.toEntity();
        }
        return null;
    }

    @Override
    public byte[] getTokenSubject() {
        TokenDomain domain = cachedDomain.get();
        if (domain != null) {
            return domain.getTokenSubject();
        }

        domain = loadDomain();
        if (domain != null) {
            cachedDomain.compareAndSet(null, domain);
            return domain.getTokenSubject();
        }
        return null;
    }

    @Override
    public void markLogout() {
        // Changes the stored row and the cache together, and tells the observers. Nothing changes
        // when no token is stored.
        final TokenDomain domain = updateLogoutState(true);
        if (domain != null) {
            cachedDomain.set(domain);
            broadcast(ITokenObserver::onMarkLogout);
        }
    }

    @Override
    public void markLogin() {
        // Same steps as markLogout with the mark cleared; nothing is broadcast when no row is
        // stored or the update fails.
        final TokenDomain domain = updateLogoutState(false);
        if (domain != null) {
            cachedDomain.set(domain);
            broadcast(ITokenObserver::onMarkLogin);
        }
    }

    @Override
    public boolean isMarkLogout() {
        TokenDomain domain = cachedDomain.get();
        if (domain != null) {
            return domain.isLogout();
        }

        domain = loadDomain();
        if (domain != null) {
            cachedDomain.compareAndSet(null, domain);
            return domain.isLogout();
        }
        return false;
    }

    @Override
    public long getUid() {
        // Reads the subject cache, not the row cache. On a miss, loadDomain is called only so that
        // it sets cachedSubject, and 0 is returned when no row exists or its subject fails to
        // parse. getGender follows the same path.
        TokenProtocol.TokenSubject subject = cachedSubject.get();
        if (subject != null) {
            return subject.getUid();
        }

        loadDomain();
        subject = cachedSubject.get();
        if (subject != null) {
            return subject.getUid();
        }
        return 0;
    }

    @Override
    public int getGender() {
        TokenProtocol.TokenSubject subject = cachedSubject.get();
        if (subject != null) {
            return subject.getGenderValue();
        }

        loadDomain();
        subject = cachedSubject.get();
        if (subject != null) {
            return subject.getGenderValue();
        }
        return 0;
    }

    /**
     * Reads the row fresh from the store under the write lock rather than from the cache, sets its
     * logout mark and puts it back. Returns that row, or null when none is stored or any step
     * throws.
     */
    private TokenDomain updateLogoutState(boolean isLogout) {
        final Box<TokenDomain> box = boxStore.boxFor(TokenDomain.class);
        try {
            lock.writeLock().lock();
            final TokenDomain domain = box.query()
                    .notEqual(TokenDomainInfo.idProperty, 0)
                    .build().findFirst();
            if (domain == null) {
                return null;
            }

            domain.setLogout(isLogout);
            box.put(domain);
            return domain;
        } catch (Throwable e) {
            // ignore
            return null;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
