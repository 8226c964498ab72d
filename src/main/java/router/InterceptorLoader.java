/*
 * Extends a RouteChain with more interceptors before continuing it. Global post interceptors are
 * appended first, then named ones collected for this request. Names come from those registered for
 * the current result and from the request's temporary map. Each name resolves to a cached
 * instance, or to one created reflectively and cached in RouterRegistry. A request flagged to skip
 * interceptors goes straight on.
 */
package router;

import com.lannonia.common.router.Router;
import com.lannonia.common.router.RouteChain;
import com.lannonia.common.router.RouterRegistry;
import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.RouteRequest;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class InterceptorLoader implements RouteInterceptor {
    /**
     * Put interceptors to chain.
     */
    @Override
    public void intercept(Chain chain) {
        if (chain.getRequest().isSkipInterceptors()) {
            chain.process();
            return;
        }

        // The cast expects a RouteChain; any other chain type throws ClassCastException here.
        RouteChain routeChain = (RouteChain) chain;
        RouteRequest request = chain.getRequest();

        // Add post interceptors
        if (!Router.getGlobalPostInterceptors().isEmpty()) {
            routeChain.getInterceptors().addAll(Router.getGlobalPostInterceptors());
        }

        // Add routing interceptors
        Set<String> mergedInterceptors = new LinkedHashSet<>();
        if (routeChain.getResult() != null) {
            // Add annotation
            String[] annotatedInterceptors = RouterRegistry.classPaths.get(routeChain.getResult());
            if (annotatedInterceptors != null && annotatedInterceptors.length > 0) {
                Collections.addAll(mergedInterceptors, annotatedInterceptors);
            }
        }

        if (request.getTempInterceptors() != null) {
            // Add temporary
            for (Map.Entry<String, Boolean> entry : request.getTempInterceptors().entrySet()) {
                // A true entry adds the name and any other value removes it, so a false entry can
                // drop an interceptor registered for the result.
                if (entry.getValue().equals(Boolean.TRUE)) {
                    //add
                    mergedInterceptors.add(entry.getKey());
                } else {
                    mergedInterceptors.remove(entry.getKey());
                }
            }
        }

        if (!mergedInterceptors.isEmpty()) {
            for (String name : mergedInterceptors) {
                // Find first
                RouteInterceptor interceptor = RouterRegistry.interceptors.get(name);

                if (null == interceptor) {
                    // Load
                    Class<?> clazz = RouterRegistry.interceptorClasses.get(name);
                    if (clazz != null) {
                        try {
                            // Uses the no-arg constructor; on failure the error is logged and the
                            // name skipped, and since nothing is cached it is tried again on the
                            // next request.
                            interceptor = (RouteInterceptor) clazz.newInstance();

                            // Cache it
                            RouterRegistry.interceptors.put(name, interceptor);
                        } catch (Exception ex) {
                            RouterLogger.errorWithException("Can't construct a interceptor instance for: " + name, ex);
                        }
                    }
                }

                // A name with neither a cached instance nor a registered class is skipped without
                // a log.
                if (interceptor != null) {
                    // Add to chain
                    routeChain.getInterceptors().add(interceptor);
                }
            }
        }

        // Kick off
        chain.process();
    }
}
