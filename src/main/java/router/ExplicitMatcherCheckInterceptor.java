/*
 * Guards the route chain before matching. The request is stopped with a FAILED response when it
 * has no explicit matcher, or when the route table is missing or empty; otherwise control passes
 * on through chain.process(). Stopping means returning without process, so no later interceptor
 * runs. The failure is reported only when the request carries a callback.
 */
package router;

import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.RouteResponse;
import com.lannonia.common.router.facade.RouteStatus;

/**
 * Check the GlobalMatcherRegistry.
 */
public class ExplicitMatcherCheckInterceptor implements RouteInterceptor {
    /**
     * Check if there are explicit matchers and table
     */
    @Override
    public void intercept(Chain chain) {
        if (chain.getRequest().getAllExplicitMatcher().isEmpty()) {
            // Error
            if (chain.getRequest().getRouteCallback() != null) {
                RouteResponse response = RouteResponse.assemble(chain.getRequest(), RouteStatus.FAILED, "The MatcherRegistry contains no explicit matcher.");
                chain.getRequest().getRouteCallback().callback(response);
            }
            return;
        }

        // Checked in order: table object, its list, then size, so a null at any level ends the
        // request.
        if (chain.getRouteTable() == null
                || chain.getRouteTable().getRouteTable() == null
                || chain.getRouteTable().getRouteTable().size() == 0) {
            // Error
            if (chain.getRequest().getRouteCallback() != null) {
                RouteResponse response = RouteResponse.assemble(chain.getRequest(), RouteStatus.FAILED, "The GlobalRouteTable is empty.");
                chain.getRequest().getRouteCallback().callback(response);
            }
            return;
        }

        //KICK OFF
        chain.process();
    }
}
