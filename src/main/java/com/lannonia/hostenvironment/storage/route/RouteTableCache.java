/*
 * Keeps a local copy of the global route table as Routing objects. The constructor loads the table
 * once and then registers this object as an observer. Every onGlobalRouteTableUpdated callback
 * reloads the table. Each successful load builds a fresh list, appends the fixed download routing
 * and swaps the list in whole.
 */
package com.lannonia.hostenvironment.storage.route;

import android.os.RemoteException;

import com.lannonia.common.router.facade.RouteTable;
import com.lannonia.common.router.facade.Routing;
import com.lannonia.host.IGlobalRouteTable;
import com.lannonia.host.IGlobalRouteTableObserver;
import com.lannonia.host.RouteEntity;
import com.lannonia.hostenvironment.service.HostService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class RouteTableCache extends IGlobalRouteTableObserver.Stub implements RouteTable {
    /**
     * Each refresh replaces the whole list through this reference instead of changing it in place.
     * Readers of getRouteTable therefore see either the old list or the new one, even while a
     * binder callback is refreshing.
     */
    private AtomicReference<List<Routing>> routingList = new AtomicReference<>();
    private Routing downloadRouting = new Routing("download", "host", 3, HostService.class.getName());
    private IGlobalRouteTable routeTable;

    /**
     * Loads before registering, so the list exists by the time the first update callback can
     * arrive. A failed registration is only printed, and the cache then never refreshes.
     */
    public RouteTableCache(IGlobalRouteTable routeTable) {
        this.routeTable = routeTable;
        refreshRoutes();
        // Empty when the first fetch failed or returned null. In that case the download routing is
        // not in the list until a later refresh succeeds.
        if (routingList.get() == null) {
            routingList.set(new ArrayList<>());
        }
        try {
            this.routeTable.registerObserver(this);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Routing> getRouteTable() {
        return routingList.get();
    }

    @Override
    public void onGlobalRouteTableUpdated() {
        refreshRoutes();
    }

    /**
     * Converts each RouteEntity into a Routing from its name, scheme, type and class name; the
     * route field is not used. A RemoteException or a null result keeps the previous list
     * unchanged. The download routing always goes last in a new list.
     */
    private void refreshRoutes() {
        List<RouteEntity> ers = null;
        try {
            ers = routeTable.getRouteTable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (ers != null) {
            List<Routing> newList = new ArrayList<>(ers.size());
            for (RouteEntity er : ers) {
                newList.add(new Routing(er.getName(), er.getScheme(), er.getType(), er.getClassName()));
            }
            newList.add(downloadRouting);
            routingList.set(newList);
        }
    }
}
