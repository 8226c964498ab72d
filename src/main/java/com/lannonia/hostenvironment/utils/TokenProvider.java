/*
 * Caches the host IToken binder fetched through HostServiceLocator and forgets it when the binder
 * dies, so getToken re-fetches on the next call. A null result means the service is unavailable or
 * could not be linked.
 */
package com.lannonia.hostenvironment.utils;

import android.os.IBinder;
import android.os.RemoteException;

import com.lannonia.host.IToken;
import com.lannonia.hostenvironment.HostServiceLocator;

import java.util.concurrent.atomic.AtomicReference;

public class TokenProvider {
    private AtomicReference<IToken> tokenRef = new AtomicReference<>();

    public IToken getToken(){
        IToken token = tokenRef.get();
        if (token != null){
            return token;
        }

        IToken tokenService = HostServiceLocator.getInstance().getToken();
        if (tokenService == null){
            return null;
        }

        try {
            // Cached before linking so that a death delivered right after linkToDeath clears it
            // instead of leaving a dead binder stored.
            tokenRef.set(tokenService);
            tokenService.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    tokenRef.set(null);
                }
            },0);
        }
        catch (RemoteException e){
            e.printStackTrace();
            tokenRef.set(null);
            return null;
        }
        return tokenService;
    }
}
