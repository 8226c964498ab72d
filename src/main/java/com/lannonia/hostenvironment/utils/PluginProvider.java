/*
 * Lazily obtains the IPlugin binder from HostServiceLocator and caches it. The cache is cleared
 * when the binder dies, so the next getPlugin fetches a fresh one. Returns null if the locator has
 * no binder or if linkToDeath throws RemoteException, as it does when the remote side is already
 * gone.
 */
package com.lannonia.hostenvironment.utils;

import android.os.IBinder;
import android.os.RemoteException;

import com.lannonia.host.IPlugin;
import com.lannonia.hostenvironment.HostServiceLocator;

import java.util.concurrent.atomic.AtomicReference;

public class PluginProvider {

    private AtomicReference<IPlugin> pluginRef = new AtomicReference<>();

    public IPlugin getPlugin(){
        IPlugin plugin = pluginRef.get();
        if (plugin != null){
            return plugin;
        }

        IPlugin pluginService = HostServiceLocator.getInstance().getPlugin();
        if (pluginService == null){
            return null;
        }

        try {
            // Cached before linking so that a death notice delivered right after linkToDeath
            // clears it rather than being overwritten.
            pluginRef.set(pluginService);
            pluginService.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    pluginRef.set(null);
                }
            },0);
        }
        catch (RemoteException e){
            e.printStackTrace();
            pluginRef.set(null);
            return null;
        }
        return pluginService;

    }
}
