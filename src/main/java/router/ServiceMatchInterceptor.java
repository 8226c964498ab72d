/*
 * Resolves a request to a bound service. Explicit matchers are scanned against the route table, as
 * for fragments. When a match generates a MatcherPlaceholder, the route host is asked to bind the
 * routing's class, with an action taken from the extras or the request. A successful bind suspends
 * the chain until ServiceBindingTarget's connection sets itself as the result and calls process.
 * If nothing binds, the chain continues at once.
 */
package router;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.lannonia.common.router.RouteChain;
import com.lannonia.common.router.facade.Matcher;
import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.RouteRequest;
import com.lannonia.common.router.facade.Routing;
import com.lannonia.common.router.facade.ServiceTarget;
import com.lannonia.common.router.matcher.MatcherPlaceholder;

import java.util.List;

/**
 * If uri match a service, bind it.
 */
public class ServiceMatchInterceptor implements RouteInterceptor {
    /**
     * Bind the matched service; the chain goes on once it is connected.
     */
    @Override
    public void intercept(Chain chain) {
        // Without a RouteChain there is no result slot, so the method returns and the chain stops.
        if (!(chain instanceof RouteChain)) {
            return;
        }

        RouteChain routeChain = (RouteChain) chain;
        if (chain.getRouteTable() == null) {
            // No table found
            chain.process();
            return;
        }

        List<Routing> routeTable = chain.getRouteTable().getRouteTable();
        if (null == routeTable) {
            // Table is empty
            chain.process();
            return;
        }

        // An earlier interceptor already produced a result, so no service is bound.
        if (routeChain.getResult() != null) {
            chain.process();
            return;
        }
        // Find matched service
        for (Matcher matcher : chain.getRequest().getAllExplicitMatcher()) {
            for (Routing storage : routeTable) {
                if (matcher.match(routeChain.getRouteHost(), storage.getRoute(), chain.getRequest())) {
                    RouterLogger.info(String.format("{uri=%s, matcher=%s}", chain.getRequest().getUri(),
                            matcher.getClass().getCanonicalName()));

                    // Matched
                    // Generate bind service
                    RouteRequest request = chain.getRequest();
                    RouteHost routeHost = chain.getRouteHost();
                    Object generatedService = matcher.generate(routeHost, request, storage);
                    if (generatedService instanceof MatcherPlaceholder) {
                        // The "action" extra takes precedence; an empty or missing one falls back
                        // to the request's own action.
                        String action = request.getExtras().getString("action");
                        if (TextUtils.isEmpty(action)) {
                            action = request.getAction();
                        }
                        ServiceConnection serviceBindingTarget = null;
                        // The connection exists only when the request has a callback; otherwise
                        // null is passed to bindService.
                        if (request.getRouteCallback() != null) {
                            serviceBindingTarget = new ServiceBindingTarget(chain, storage.getScheme()).getServiceConnection();
                        }
                        boolean bindingSuccess = routeHost.bindService(storage.getScheme(), storage.getClassName(),
                                        action , serviceBindingTarget, request.getExtras());
                        // On success the method returns without process, so the chain resumes only
                        // through the connection's onServiceConnected; a failed bind lets the scan
                        // go on, and if none binds, process runs below.
                        if (bindingSuccess) {
                            return;
                        }
                    }
                }
            }
        }

        //KICK OFF
        chain.process();
    }


    /**
     * Holds the chain and the bound routing's scheme; the binder is filled in on connection and
     * read through getBinder.
     */
    public static class ServiceBindingTarget implements ServiceTarget {
        private IBinder binder;

        private RouteInterceptor.Chain chain;
        private String targetName;

        public ServiceBindingTarget(Chain chain, String targetName) {
            this.chain = chain;
            this.targetName = targetName;
        }

        private ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is stored before this target becomes the result, so interceptors run
                // by process see it set.
                binder = service;
                ((RouteChain)chain).setResult(ServiceBindingTarget.this);
                chain.process();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        @Override
        public ServiceConnection getServiceConnection() {
            return connection;
        }

        @Override
        public IBinder getBinder() {
            return binder;
        }

        @Override
        public String getTargetName() {
            return targetName;
        }
    }
}
