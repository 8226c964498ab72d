/*
 * Resolves a request to a Fragment. For each explicit matcher in order, every routing in the route
 * table is tried. The first matching pair whose generate call returns a Fragment becomes the
 * chain's result, with the request extras as its arguments and the routing's scheme as target.
 * Unless the chain is not a RouteChain, control passes on through chain.process() whether or not a
 * fragment was found.
 */
package router;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lannonia.common.router.RouteChain;
import com.lannonia.common.router.facade.Matcher;
import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.Routing;

import java.util.List;

/**
 * If uri match a fragment, put it's instance to chain.
 */
public class FragmentMatchInterceptor implements RouteInterceptor {
    /**
     * Match a fragment with the incoming uri, and put it's instance to chain.
     */
    @Override
    public void intercept(final Chain chain) {
        // A chain that is not a RouteChain has no result slot, so the method returns without
        // process and the chain stops here.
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

        // An earlier interceptor already produced a result, so matching is skipped.
        if (routeChain.getResult() != null) {
            chain.process();
            return;
        }
        // Find matched fragment
        for (Matcher matcher : chain.getRequest().getAllExplicitMatcher()) {
            for (Routing storage : routeTable) {
                if (matcher.match(routeChain.getRouteHost(), storage.getRoute(), chain.getRequest())) {
                    RouterLogger.info(String.format("{uri=%s, matcher=%s}", chain.getRequest().getUri(),
                            matcher.getClass().getCanonicalName()));
                    // Matched !Generate Fragment else null
                    Object generatedFragment = matcher.generate(routeChain.getRouteHost(), chain.getRequest(), storage);
                    // A match whose generate returns anything but a Fragment is ignored, and the
                    // scan moves to the next routing.
                    if (generatedFragment instanceof Fragment) {
                        Fragment fragment = (Fragment) generatedFragment;
                        Bundle extras = chain.getRequest().getExtras();
                        if (extras != null) {
                            fragment.setArguments(extras);
                        }
                        // Set fragment
                        routeChain.setResult(fragment);
                        routeChain.setTarget(storage.getScheme());
                    }
                }

                // The first fragment found ends both loops; later matchers and routings are not
                // tried.
                if (routeChain.getResult() != null) {
                    break;
                }
            }

            if (routeChain.getResult() != null) {
                break;
            }
        }

        //KICK OFF
        chain.process();
    }
}
