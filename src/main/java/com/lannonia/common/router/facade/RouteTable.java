/*
 * Exposes the list of Routing entries held by a route table.
 */
package com.lannonia.common.router.facade;

import com.lannonia.common.router.annotation.PublicApi;

import java.util.List;

@PublicApi
public interface RouteTable {

    @PublicApi
    List<Routing> getRouteTable();

}
