/*
 * A launch-chain filter that sets up routing and then hands on to the next filter. If RePlugin
 * exposes the global route binder, the router is initialized over a cached view of that table and
 * two host routes are registered in it. The preload interceptor and the service route host are
 * installed either way. DelayedPreloadInterceptor holds each route until its plugin is usable,
 * optionally after a delay. Routes to plugins that still need installing go to a
 * PluginReadyHandler, which asks HostService to install and resumes the chain on reply.
 * RouteHostAdapter only supports binding and unbinding services.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.orhanobut.logger.Logger;
import com.qihoo360.replugin.RePlugin;
import com.lannonia.common.base.logger.LoggerStrategy;
import com.lannonia.common.base.utils.StringUtils;
import com.lannonia.common.filterchain.simple.SimpleFilter;
import com.lannonia.common.filterchain.simple.SimpleFilterAdapter;
import com.lannonia.common.router.Router;
import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.ServiceTarget;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.IGlobalRouteTable;
import com.lannonia.host.IPlugin;
import com.lannonia.host.RouteEntity;
import com.lannonia.host.route.ServiceRouteHost;
import com.lannonia.hostenvironment.activity.ServiceBinder;
import com.lannonia.hostenvironment.launcher.LauncherActivity;
import com.lannonia.hostenvironment.service.HostService;
import com.lannonia.hostenvironment.storage.pn.PluginStatus;
import com.lannonia.hostenvironment.storage.route.RouteTableCache;
import com.lannonia.hostenvironment.utils.InstallPluginSpecification;
import com.lannonia.hostenvironment.utils.PluginProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class RouteSetupFilter extends SimpleFilterAdapter<Void, FilterContext> {

    @Inject
    RouteSetupFilter() {
    }

    @Override
    public void doFilter(SimpleFilter.NextSimpleFilter<Void, FilterContext> next, Void v, FilterContext context) throws Exception {
        setupRouting(next, v, context);
    }

    public void setupRouting(SimpleFilter.NextSimpleFilter<Void, FilterContext> next, Void param, FilterContext filterContext) throws Exception {
        // Without the binder, the router gets no table and neither host route is added, but the
        // interceptor and route host below are still set up.
        IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getGlobalRouteBinderName());
        if (binder != null) {
            final IGlobalRouteTable globalRouteTable = IGlobalRouteTable.Stub.asInterface(binder);
            Router.initialize(new RouteTableCache(globalRouteTable));
            registerHostServiceRoute(globalRouteTable);
            registerLauncherRoute(globalRouteTable);
        }
        Router.addGlobalPreInterceptor(new DelayedPreloadInterceptor(filterContext.getContext()));
        ServiceRouteHost.getInstance(new RouteHostAdapter(filterContext.getContext()));
        // Runs last, so the next filter starts only after the router, interceptor and route host
        // are in place.
        super.doFilter(next, param, filterContext);
    }

    private void registerHostServiceRoute(IGlobalRouteTable globalRouteTable) {
        RouteEntity routeEntity = new RouteEntity(
                "hostService",
                "host",
                3,
                HostService.class.getName()
        );
        // A remote failure is only logged. Setup continues and the route is not registered.
        try {
            globalRouteTable.addRouteEntities(Collections.singletonList(
                    routeEntity
            ));
        } catch (RemoteException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void registerLauncherRoute(IGlobalRouteTable globalRouteTable) {
        RouteEntity routeEntity = new RouteEntity(
                "launcher",
                "host",
                2,
                LauncherActivity.class.getName()
        );
        try {
            globalRouteTable.addRouteEntities(Collections.singletonList(
                    routeEntity
            ));
        } catch (RemoteException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Global pre-interceptor that holds a route until the plugin named by the URI scheme is
     * installed and loaded. loadedPlugins remembers plugins whose context was fetched, so each is
     * fetched once per interceptor. The set is shared with the handlers this interceptor creates.
     */
    private static class DelayedPreloadInterceptor implements RouteInterceptor {

        private PluginProvider pluginHolder = new PluginProvider();
        private Context mContext;
        /**
         * Delayed routes are posted here, so they resume on the main thread.
         */
        private Handler mHandler = new Handler(Looper.getMainLooper());
        private Set<String> loadedPlugins = new HashSet<>();

        DelayedPreloadInterceptor(Context context) {
            mContext = context;
        }

        @Override
        public void intercept(final Chain chain) {
            // Without the plugin service or a URI there is nothing to check, so the route proceeds
            // at once.
            final IPlugin plugin = pluginHolder.getPlugin();
            if (plugin == null) {
                chain.process();
                return;
            }
            final Uri uri = chain.getRequest().getUri();
            if (uri == null) {
                chain.process();
                return;
            }
            // The optional delay query parameter is read as milliseconds, with 0 as the fallback.
            // For example, ?delay=500 runs the check and chain.process on the main looper 500 ms
            // later, while 0 or less runs them now on the current thread.
            long delayMillis = StringUtils.formatLong(uri.getQueryParameter("delay"), 0L);
            if (0 >= delayMillis) {
                try {
                    // false means a PluginReadyHandler now owns the chain and will call process
                    // itself, so returning here avoids running it twice. A thrown error is logged
                    // and the route proceeds anyway.
                    if (!ensurePluginReady(chain, plugin, uri)) {
                        return;
                    }
                } catch (Throwable throwable) {
                    ThrowableExtension.printStackTrace(throwable);
                }
                chain.process();
            } else {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!ensurePluginReady(chain, plugin, uri)) {
                                return;
                            }
                        } catch (Throwable throwable) {
                            ThrowableExtension.printStackTrace(throwable);
                        }
                        chain.process();
                    }
                }, delayMillis);
            }
        }

        /**
         * Returns true when the caller should proceed now. The scheme host skips all checks, and
         * an unknown plugin (NO_EXIST) proceeds. An installed plugin gets its context fetched
         * once. Any other status binds HostService with a new PluginReadyHandler: this returns
         * false when the bind starts, and true when it fails so the route is not left waiting.
         */
        private boolean ensurePluginReady(Chain chain, IPlugin plugin, Uri uri) throws Throwable {
            chain.getRequest();
            String pluginName = uri.getScheme();
            if (!TextUtils.equals(pluginName, "host")) {
                PluginStatus status = PluginStatus.fromValue(plugin.getPluginStatus(pluginName));
                if (status != PluginStatus.INSTALLED) {
                    if (status == PluginStatus.NO_EXIST) {
                        return true;
                    }
                    // start install
                    Intent intent = new Intent(mContext, HostService.class);
                    return !mContext.bindService(intent,
                            new PluginReadyHandler(mContext, pluginName, chain, loadedPlugins),
                            Context.BIND_AUTO_CREATE);
                } else if (!loadedPlugins.contains(pluginName)) {
                    // A failed fetch is only logged and the route still goes on. The plugin is not
                    // added to loadedPlugins, so the next route tries again.
                    if (fetchPluginWithRetry(pluginName)) {
                        loadedPlugins.add(pluginName);
                    } else if (LoggerStrategy.getInstance().isLoggerEnable()) {
                        Logger.e("Plugin:" + pluginName + " fetchContext failed!");
                    }
                }
            }
            return true;
        }

        /**
         * Up to three attempts. The 300 ms pause follows only an attempt that threw; a null
         * context retries at once, so the calling thread sleeps at most 900 ms.
         */
        private boolean fetchPluginWithRetry(String pluginName) {
            for (int i = 0; i < 3; ++i) {
                try {
                    if (RePlugin.fetchContext(pluginName) != null) {
                        return true;
                    }
                } catch (Throwable throwable) {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            return false;
        }
    }

    /**
     * One-shot bridge for a single route. It is both the ServiceConnection to HostService and the
     * Handler that receives the service's reply. After sending the install request it waits for
     * any reply, then fetches the plugin, unbinds and resumes the chain. Both exit paths drop the
     * context and chain afterwards.
     */
    private static class PluginReadyHandler extends Handler implements ServiceConnection {

        private Context mContext;
        private String mPluginName;
        private RouteInterceptor.Chain chain;
        private Set<String> loadedPlugins;

        PluginReadyHandler(Context context, String pluginName, RouteInterceptor.Chain chain, Set<String> loaded) {
            mContext = context;
            mPluginName = pluginName;
            this.chain = chain;
            loadedPlugins = loaded;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Messenger msgService = new Messenger(service);
            Message msg = Message.obtain();
            // The reply Messenger targets this handler, so the service's answer arrives in
            // handleMessage.
            msg.replyTo = new Messenger(this);
            try {
                msg.setData(InstallPluginSpecification.buildInstallBundle(mPluginName, false));
                msgService.send(msg);
                Logger.e("请求安装插件：" + mPluginName);
            } catch (RemoteException e) {
                ThrowableExtension.printStackTrace(e);
                // If the request cannot be sent, no reply will come, so the handler unbinds and
                // resumes the route itself.
                mContext.unbindService(this);
                // 继续路由流程
                chain.process();
                mContext = null;
                chain = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void handleMessage(Message msg) {
            // The message content is not inspected; any reply counts as the plugin being ready.
            super.handleMessage(msg);
            Logger.e("插件：" + mPluginName + " 已就绪，路由链继续处理");
            if (fetchPluginWithRetry(mPluginName)) {
                loadedPlugins.add(mPluginName);
            } else if (LoggerStrategy.getInstance().isLoggerEnable()) {
                Logger.e("Plugin:" + mPluginName + " fetchContext failed!");
            }
            // Unbinds before resuming the chain. The context and chain are cleared only after
            // process returns.
            mContext.unbindService(this);
            chain.process();
            mContext = null;
            chain = null;
        }

        private boolean fetchPluginWithRetry(String pluginName) {
            for (int i = 0; i < 3; ++i) {
                try {
                    if (RePlugin.fetchContext(pluginName) != null) {
                        return true;
                    }
                } catch (Throwable throwable) {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            return false;
        }
    }

    /**
     * Route host given to ServiceRouteHost. Only service binding and unbinding are delegated to
     * ServiceBinder with the stored context. Every fragment, intent, activity and resolve call
     * returns null or false, or does nothing.
     */
    private static class RouteHostAdapter implements RouteHost {

        private Context mContext;

        public RouteHostAdapter(Context context) {
            mContext = context;
        }

        @Override
        public Fragment createFragment(String pkg, String cls, String plugin) {
            return null;
        }

        @Override
        public void startFragment(Fragment fragment, boolean useAnim, boolean addToBackStack) {

        }

        @Override
        public Intent createIntent(String pkg, String cls, String plugin) {
            return null;
        }

        @Override
        public boolean bindService(String pkg, String cls, String plugin, ServiceConnection conn, Bundle extra) {
            return ServiceBinder.bindService(mContext, pkg, cls, plugin, conn, extra);
        }

        @Override
        public void unbindService(ServiceTarget serviceTarget) {
            ServiceBinder.unbindService(mContext, serviceTarget);
        }

        @Override
        public FragmentManager getHostFragmentManager() {
            return null;
        }

        @Override
        public Context getHostActivityContext() {
            return null;
        }

        @Override
        public void startFragmentForResult(String plugin, Fragment fragment, int requestCode, boolean addToBackStack) {

        }

        @Override
        public boolean startActivityForResult(String pkg, String cls, String plugin, Intent intent, int requestCode) {
            return false;
        }

        @Override
        public void startActivity(String pkg, String cls, Intent intent, boolean runInOtherProcess) {

        }

        @Override
        public ResolveInfo resolveActivity(String pkg, String cls, Uri uri) {
            return null;
        }
    }

}
