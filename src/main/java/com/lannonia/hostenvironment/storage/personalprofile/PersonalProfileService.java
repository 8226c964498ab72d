/*
 * Serves personal-profile key/value pairs through the IPersonalProfile binder interface, storing
 * each pair as a PersonalProfileDomain row in ObjectBox. Keys are prefixed with the current user's
 * uid before every read and write, so the same key holds a separate value per user. An update
 * inserts or updates the row under the write lock and then notifies each registered observer;
 * reads take the read lock.
 */
package com.lannonia.hostenvironment.storage.personalprofile;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.lannonia.host.IPersonalProfile;
import com.lannonia.host.IPersonalProfileObserver;
import com.lannonia.host.IToken;
import com.lannonia.hostenvironment.utils.TokenProvider;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersonalProfileService extends IPersonalProfile.Stub {

    /**
     * Remote observers notified after each update; each beginBroadcast on this list must be
     * matched by a finishBroadcast before the next one.
     */
    private final RemoteCallbackList<IPersonalProfileObserver> observers = new RemoteCallbackList<>();
    private BoxStore boxStore;
    private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    private TokenProvider tokenProvider;

    public PersonalProfileService(BoxStore boxStore) {
        tokenProvider = new TokenProvider();
        this.boxStore = boxStore;
    }

    @Override
    public synchronized void registerPersonalProfileObserver(IPersonalProfileObserver observer) throws RemoteException {
        if (observer != null) {
            observers.register(observer);

            observers.beginBroadcast();
            observers.finishBroadcast();
        }

    }

    @Override
    public synchronized void unregisterPersonalProfileObserver(IPersonalProfileObserver observer) throws RemoteException {
        if (observer != null) {
            if (observers.unregister(observer)) {
                observers.beginBroadcast();
                observers.finishBroadcast();
            }
        }

    }

    @Override
    public synchronized void updatePersonalProfile(String key, String value) throws RemoteException {
        if(key == null || value == null) {
            return;
        }

        String uniqueKey = withUserPrefix(key);

        Box<PersonalProfileDomain> bPP = boxStore.boxFor(PersonalProfileDomain.class);
        // Id 0 lets the store assign a new id if no row with this key exists yet.
        PersonalProfileDomain domain = new PersonalProfileDomain(0, uniqueKey, value);
        try {
            rwLock.writeLock().lock();

            // Updating the found row, instead of putting the new object, keeps a single row per
            // prefixed key; findUnique expects at most one.
            PersonalProfileDomain domainDB = bPP.query().equal(PersonalProfileDomainInfo.key, domain.getKey()).build().findUnique();
            if (domainDB != null) {
                domainDB.setValue(value);
            } else {
                domainDB = domain;
            }
            bPP.put(domainDB);
        } finally {
            rwLock.writeLock().unlock();
        }

        // Observers are notified after the lock is released. A RemoteException from one observer
        // is printed and the loop goes on to the rest.
        final int n = observers.beginBroadcast();
        for (int index = 0; index < n; index++) {
            IPersonalProfileObserver observer = observers.getBroadcastItem(index);
            if (observer != null) {
                try {
                    observer.onPersonalProfileUpdated();
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }
        }
        observers.finishBroadcast();
    }

    @Override
    public String getPersonalProfile(String key) throws RemoteException {
        if(key == null) {
            return null;
        }

        Box<PersonalProfileDomain> bPP = boxStore.boxFor(PersonalProfileDomain.class);
        String uniqueKey = withUserPrefix(key);
        try {
            rwLock.readLock().lock();
            // Returns the value of the first row with the prefixed key, or null when there is no
            // such row.
            PersonalProfileDomain domain = bPP.query().equal(PersonalProfileDomainInfo.key, uniqueKey).build().findFirst();
            if (domain == null) {
                return null;
            }

            return domain.getValue();
        } finally {
            rwLock.readLock().unlock();
        }
    }

    // Prefixes the key with the current user's uid when a token is available.
    private String withUserPrefix(String key) {
        IToken token = tokenProvider.getToken();
        if(token != null){
            try {
                long uid = token.getUid();
                // Example: uid 42 and key email give 42_email. If there is no token or getUid
                // throws, the plain key is used, so the value is stored under the unprefixed key.
                key = String.format(Locale.getDefault(), "%d_%s", uid, key);
            } catch (Throwable ignored) {
            }
        }

        return key;
    }
}
