package router;

import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.RouteResponse;
import com.lannonia.common.router.facade.RouteStatus;

/**
 * Checks the incoming uri string, if it's invalid, return a fail response.
 */
public class UriValidationInterceptor implements RouteInterceptor {
    /**
     * Check if uri is null
     */
    @Override
    public void intercept(Chain chain) {
        // Only a null uri stops the chain; an empty one passes. Without a callback the request
        // ends silently, since process is never called.
        if (chain.getRequest().getUri() == null) {
            // Error
            if (chain.getRequest().getRouteCallback() != null) {
                RouteResponse response = RouteResponse.assemble(chain.getRequest(), RouteStatus.FAILED, "uri == null.");
                chain.getRequest().getRouteCallback().callback(response);
            }

            // STOP
            return;
        }

        //KICK OFF
        chain.process();
    }
}
