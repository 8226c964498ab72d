/*
 * Stores one route as an ObjectBox row: an indexed route key with a page name, scheme, full class
 * name and an int type. The id stays 0 until the row is first put, when RouteDomainCursor writes
 * the assigned id back through setId.
 */
package com.lannonia.hostenvironment.storage.route;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Keep
@Entity
public class RouteDomain {
    /**
     * Private, unlike PD's id, so RouteDomainCursor and the id getter go through getId and setId.
     */
    @Id
    private long id;
    /**
     * Indexed because RouteStorageService matches incoming routes with in queries on this field.
     */
    @Index
    private String route;
    private String pageName;

    private String scheme;
    private String classFullName;
    private int type;

    /**
     * Empty constructor lets ObjectBox create the object and fill its fields when reading rows.
     */
    public RouteDomain() {
    }

    /**
     * RouteConverter calls this with id 0L; RouteStorageService then replaces the id when the
     * route is already stored.
     */
    public RouteDomain(long id, String route, String pageName, String scheme,
                       String classFullName, int type) {
        this.id = id;
        this.route = route;
        this.pageName = pageName;
        this.scheme = scheme;
        this.classFullName = classFullName;
        this.type = type;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getClassFullName() {
        return this.classFullName;
    }

    public void setClassFullName(String classFullName) {
        this.classFullName = classFullName;
    }

    public String getRoute() {
        return this.route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getPageName() {
        return this.pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getScheme() {
        return this.scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
