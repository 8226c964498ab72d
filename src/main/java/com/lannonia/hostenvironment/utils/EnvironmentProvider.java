/*
 * Lazily fetches the host environment binder from HostServiceLocator and caches it. When the
 * remote process dies, the cache is dropped so the next call looks the binder up again. Returns
 * null whenever the locator has no service or linking fails.
 */
package com.lannonia.hostenvironment.utils;

import android.os.IBinder;

import com.lannonia.host.IEnvironment;
import com.lannonia.hostenvironment.HostServiceLocator;

import java.util.concurrent.atomic.AtomicReference;

public class EnvironmentProvider {

    private AtomicReference<IEnvironment> environmentRef = new AtomicReference<>();


    public IEnvironment getEnvironment(){
        IEnvironment environment = environmentRef.get();
        if (environment != null){
            return environment;
        }

        IEnvironment environmentService = HostServiceLocator.getInstance().getEnvironment();
        if (environmentService == null){
            return null;
        }

        try {
            // Cached before linkToDeath so that a death notice arriving right after linking clears
            // this value instead of leaving a dead binder stored. Any exception, caught as
            // Throwable here, undoes the cache.
            environmentRef.set(environmentService);
            environmentService.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    environmentRef.set(null);
                }
            },0);
        }
        catch (Throwable e){
            e.printStackTrace();
            environmentRef.set(null);
            return null;
        }
        return environmentService;
    }
}
