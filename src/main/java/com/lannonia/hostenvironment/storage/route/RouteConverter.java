/*
 * Maps stored RouteDomain rows to RouteEntity objects for the IGlobalRouteTable interface, and
 * maps incoming RouteEntity objects to new RouteDomain rows.
 */
package com.lannonia.hostenvironment.storage.route;

import com.lannonia.host.RouteEntity;

import java.util.ArrayList;
import java.util.List;

class RouteConverter {
    /**
     * Passes page name, scheme, type and class name to the RouteEntity constructor; the route
     * field of the domain is not among them. Returns null for null input.
     */
    private static RouteEntity toRouteEntity(RouteDomain domain) {
        return domain == null ? null :
                new RouteEntity(
                        domain.getPageName(),
                        domain.getScheme(),
                        domain.getType(),
                        domain.getClassFullName()
                );
    }

    /**
     * A null list gives null, not an empty list. Null elements are dropped, so the result can be
     * shorter than the input.
     */
    static List<RouteEntity> toRouteEntities(List<RouteDomain> domainList) {
        List<RouteEntity> entities = null;
        if (domainList != null) {
            entities = new ArrayList<>(domainList.size());
            for (RouteDomain domain : domainList) {
                RouteEntity entity = toRouteEntity(domain);
                if (entity != null) {
                    entities.add(entity);
                }
            }
        }
        return entities;
    }

    /**
     * The new row's id is 0L, so the caller must copy a stored id if it wants an overwrite. The
     * entity's name becomes the row's pageName. A null entity gives null.
     */
    static RouteDomain toRouteDomain(RouteEntity entity) {
        return (entity == null) ? null :
                new RouteDomain(0L,
                        entity.getRoute(),
                        entity.getName(),
                        entity.getScheme(),
                        entity.getClassName(),
                        entity.getType()
                );
    }
}
