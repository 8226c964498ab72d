/*
 * Serves IGlobalRouteTable over binder on top of an ObjectBox box of RouteDomain rows. Callers can
 * read the whole table, upsert routes by their route key, or remove them by key. After every add
 * or remove call that gets past the empty-input check, the service broadcasts
 * onGlobalRouteTableUpdated to the observers registered in a RemoteCallbackList. The observer
 * methods and notifyObservers are synchronized, but the box reads and writes are not wrapped in
 * any lock.
 */
package com.lannonia.hostenvironment.storage.route;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.lannonia.host.IGlobalRouteTable;
import com.lannonia.host.IGlobalRouteTableObserver;
import com.lannonia.host.RouteEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteStorageService extends IGlobalRouteTable.Stub {
    private BoxStore boxStore;
    /**
     * RemoteCallbackList drops an observer on its own once that observer's process dies.
     */
    private final RemoteCallbackList<IGlobalRouteTableObserver> observers = new RemoteCallbackList<>();

    public RouteStorageService(BoxStore store) {
        this.boxStore = store;
    }

    @Override
    public List<RouteEntity> getRouteTable() throws RemoteException {
        Box<RouteDomain> routeDomainBox = boxStore.boxFor(RouteDomain.class);
        List<RouteDomain> domains = routeDomainBox.getAll();
        return RouteConverter.toRouteEntities(domains);
    }

    @Override
    public void addRouteEntities(List<RouteEntity> entities) throws RemoteException {
        if (entities == null || entities.size() == 0) {
            return;
        }
        Box<RouteDomain> routeDomainBox = boxStore.boxFor(RouteDomain.class);
        String[] routeStrArr = toRouteNames(entities);
        List<RouteDomain> existedDomainList = routeDomainBox.query()
                .in(RouteDomainEntityInfo.routeProperty, routeStrArr)
                .build()
                .find();
        Map<String, RouteDomain> existedDomainMap = new HashMap<>(existedDomainList.size());
        for (RouteDomain domain : existedDomainList) {
            existedDomainMap.put(domain.getRoute(), domain);
        }

        List<RouteDomain> domainList = new ArrayList<>(entities.size());
        for (RouteEntity entity : entities) {
            RouteDomain domain = RouteConverter.toRouteDomain(entity);
            RouteDomain existedDomain = existedDomainMap.get(entity.getRoute());
            if (existedDomain != null) {
                domain.setId(existedDomain.getId());
            } else {
                domain.setId(0L);
            }
            domainList.add(domain);
        }
        routeDomainBox.put(domainList);
        notifyObservers();
    }

    @Override
    public void removeRouteEntities(List<RouteEntity> entities) throws RemoteException {
        if (entities == null || entities.size() == 0) {
            return;
        }
        Box<RouteDomain> routeDomainBox = boxStore.boxFor(RouteDomain.class);
        String[] routeStrArr = toRouteNames(entities);

        List<RouteDomain> existedDomainList = routeDomainBox.query()
                .in(RouteDomainEntityInfo.routeProperty, routeStrArr)
                .build()
                .find();
        routeDomainBox.remove(existedDomainList);
        notifyObservers();
    }

    @Override
    public synchronized void registerObserver(IGlobalRouteTableObserver observer) throws RemoteException {
        if (observer != null) {
            observers.register(observer);

            observers.beginBroadcast();
            observers.finishBroadcast();
        }
    }

    @Override
    public synchronized void unregisterObserver(IGlobalRouteTableObserver observer) throws RemoteException {
        // unregister returns false for an observer that was not registered, and then no broadcast
        // pair runs.
        if (observer != null && observers.unregister(observer)) {
            observers.beginBroadcast();
            observers.finishBroadcast();
        }
    }

    /**
     * Keeps input order; the array feeds the in queries on routeProperty.
     */
    private String[] toRouteNames(List<RouteEntity> entities) {
        String[] routeStrArr = new String[entities.size()];
        int i = 0;
        for (RouteEntity entity : entities) {
            routeStrArr[i] = entity.getRoute();
            i++;
        }
        return routeStrArr;
    }

    /**
     * beginBroadcast snapshots the observers and returns their count, and each is called in turn.
     * A RemoteException from one observer is caught so the rest still get the call.
     * finishBroadcast must follow every beginBroadcast before the next broadcast can start.
     */
    private synchronized void notifyObservers() {
        final int n = observers.beginBroadcast();
        for (int i = 0; i < n; i++) {
            IGlobalRouteTableObserver observer = observers.getBroadcastItem(i);
            if (observer != null) {
                try {
                    observer.onGlobalRouteTableUpdated();
                } catch (RemoteException e) {
                    //The RemoteCallbackList will take care of removing
                    //the dead object for us.
                    e.printStackTrace();
                }
            }
        }
        observers.finishBroadcast();
    }
}
