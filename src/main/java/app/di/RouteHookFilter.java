/*
 * Before passing control on, reads the route table through the globally registered route binder.
 * For each route whose scheme is not host, it tells RePlugin to hook the route class to the
 * same-named class in the plugin named by its scheme. When the binder is absent, the table is
 * null, or the remote call fails, nothing is registered and the chain still continues.
 */
package app.di;

import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.lannonia.common.filterchain.simple.SimpleFilter;
import com.lannonia.common.filterchain.simple.SimpleFilterAdapter;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.IGlobalRouteTable;
import com.lannonia.host.IPlugin;
import com.lannonia.host.PluginEntity;
import com.lannonia.host.RouteEntity;

import java.util.List;

import javax.inject.Inject;

/**
 * Registers hooking classes for every plugin entry of the global route table.
 */
public class RouteHookFilter extends SimpleFilterAdapter {
    /**
     * Casts the raw arguments, so input must be null and filterContext must be a FilterContext, or
     * a ClassCastException is thrown before any hook is registered.
     */
    @Override
    public void doFilter(SimpleFilter.NextSimpleFilter filter, Object input, Object filterContext)
            throws Exception {
        runFilters(filter, (Void) input, (FilterContext) filterContext);
    }

    @Inject
    RouteHookFilter() {

    }

    public void runFilters(SimpleFilter.NextSimpleFilter<Void, FilterContext> filter, Void input, FilterContext
            filterContext) throws Exception {
        // Hooks are registered before the next filter runs, so they are already in place when it
        // starts.
        registerRouteHooks();
        super.doFilter(filter, input, filterContext);
    }

    private void registerRouteHooks() {
        // Looks the binder up under the same name that BinderRegistrationFilter registers the
        // RouteStorageService under. If that registration never happened, this lookup can return
        // null.
        IBinder routeBinder = RePlugin.getGlobalBinder(HostBinderUtils.getGlobalRouteBinderName());
        if (routeBinder != null) {
            // asInterface wraps the raw binder in an AIDL proxy, or returns the local object
            // within the same process, so getRouteTable may be a cross-process call.
            IGlobalRouteTable globalRouteTable = IGlobalRouteTable.Stub.asInterface(routeBinder);
            try {
                List<RouteEntity> result = globalRouteTable.getRouteTable();
                if (result != null) {
                    for (RouteEntity r : result) {
                        // The scheme is passed as the plugin name, so the route class name is
                        // mapped to the class of the same name inside that plugin. The host's own
                        // routes stay with the host.
                        if ("host".equals(r.getScheme())) {
                            continue;
                        }
                        // Example: a route with scheme shop and class a.b.Detail hooks a.b.Detail
                        // to the component (shop, a.b.Detail). A null scheme does not equal host,
                        // so it is registered as well.
                        RePlugin.registerHookingClass(r.getClassName(), RePlugin
                                .createComponentName(r.getScheme(), r.getClassName()), null);
                    }
                }
            } catch (RemoteException e) {
                // Only getRouteTable can throw RemoteException here, so a failure means no hooks
                // for this pass. The exception is printed and the filter chain continues.
                e.printStackTrace();
            }
        }
    }

    private void registerPluginHooks() {
        IBinder pluginBinder = RePlugin.getGlobalBinder(HostBinderUtils.getPluginBinderName());
        if (pluginBinder != null) {
            IPlugin iPlugin = IPlugin.Stub.asInterface(pluginBinder);
            try {
                List<PluginEntity> allPlugins = iPlugin.getAllPlugins();
                if (allPlugins != null) {
                    for (PluginEntity plugin : allPlugins) {
                        String hookClasses = plugin.getHookClasses();
                        String name = plugin.getName();
                        if (hookClasses == null || name == null) {
                            continue;
                        }
                        // Hook classes are stored as a comma-separated list
                        String[] classes = hookClasses.split(",");
                        for (String clazz : classes) {
                            RePlugin.registerHookingClass(clazz, RePlugin.createComponentName
                                    (name, clazz), null);
                        }
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
