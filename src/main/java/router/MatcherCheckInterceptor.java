/*
 * Stops a route request that carries no matcher at all: a FAILED response goes to the request's
 * callback if present, and returning without chain.process() means later interceptors never run;
 * otherwise the chain continues.
 */
package router;

import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.RouteResponse;
import com.lannonia.common.router.facade.RouteStatus;

/**
 * Check the GlobalMatcherRegistry.
 */
public class MatcherCheckInterceptor implements RouteInterceptor {
    /**
     * Check if there are matchers
     */
    @Override
    public void intercept(Chain chain) {
        if (chain.getRequest().getAllMatcher().isEmpty()) {
            // Error
            if (chain.getRequest().getRouteCallback() != null) {
                RouteResponse response = RouteResponse.assemble(chain.getRequest(), RouteStatus.FAILED, "The MatcherRegistry contains no matcher.");
                chain.getRequest().getRouteCallback().callback(response);
            }

            return;
        }

        //KICK OFF
        chain.process();
    }
}
