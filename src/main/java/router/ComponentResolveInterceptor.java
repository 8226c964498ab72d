/*
 * Route interceptor that turns a route request into an Intent and then hands the chain on. It
 * first tries each explicit matcher of the request against every entry of the route table and
 * stops at the first match that generates an Intent. If nothing has matched, it tries the implicit
 * matchers on the request's URI alone. setIntent copies the request's extras, flags, data, type
 * and action onto the found intent and stores it as the chain's result and target. chain.process
 * then continues whether or not an intent was found.
 */
package router;

import android.content.Intent;

import com.lannonia.common.router.RouteChain;
import com.lannonia.common.router.facade.Matcher;
import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.RouteRequest;
import com.lannonia.common.router.facade.Routing;

import java.util.List;

/**
 * If uri match an activity, put it's intent to chain.
 */
public class ComponentResolveInterceptor implements RouteInterceptor {
    /**
     * Match an activity route of the table with the explicit matchers, else the uri with the
     * implicit matchers, and put the intent to chain. Service routes are left to the next one.
     */
    @Override
    public void intercept(Chain chain) {
        // Only a RouteChain can hold a result, so for any other chain this returns without calling
        // process and the chain goes no further.
        if (!(chain instanceof RouteChain)) {
            return;
        }

        RouteChain routeChain = (RouteChain) chain;
        RouteRequest request = chain.getRequest();
        // A missing route table or holder both give null, which skips the explicit pass and goes
        // straight to the implicit one.
        List<Routing> routeTable = chain.getRouteTable() == null ? null : chain.getRouteTable().getRouteTable();
        // A result already set by an earlier interceptor is kept, and both passes are skipped.
        if (routeChain.getResult() == null && routeTable != null) {
            // Find matched activity
            for (Matcher matcher : request.getAllExplicitMatcher()) {
                // For each matcher every routing is tried in table order, so the first one that
                // matches and yields an Intent wins.
                for (Routing storage : routeTable) {
                    if (matcher.match(routeChain.getRouteHost(), storage.getRoute(), request)) {
                        // A match that generates something other than an Intent is passed over,
                        // and the search goes on.
                        Object generated = matcher.generate(routeChain.getRouteHost(), request, storage);
                        if (generated instanceof Intent) {
                            setIntent(routeChain, (Intent) generated, storage.getScheme());
                            // Leaves only the inner loop, and the check below then stops the outer
                            // one.
                            break;
                        }
                    }
                }
                // Stops trying further explicit matchers once one has produced a result.
                if (routeChain.getResult() != null) {
                    break;
                }
            }
        }

        // Reached also when the route table is null, so a bare URI can still be resolved.
        if (routeChain.getResult() == null) {
            // Resolve implicitly, e.g. http
            for (Matcher matcher : request.getAllImplicitMatcher()) {
                // Implicit matchers get no routing, only the host and the request.
                if (matcher.match(routeChain.getRouteHost(), null, request)) {
                    Object generated = matcher.generate(routeChain.getRouteHost(), request, null);
                    if (generated instanceof Intent) {
                        // With no routing, the target is the URI's scheme, for example https for a
                        // web link.
                        setIntent(routeChain, (Intent) generated, request.getUri().getScheme());
                        break;
                    }
                }
            }
        }

        //KICK OFF
        chain.process();
    }

    /**
     * Copy what the request sets for the intent.
     */
    private void setIntent(RouteChain chain, Intent intent, String target) {
        RouteRequest request = chain.getRequest();
        RouterLogger.info(String.format("{uri=%s, target=%s}", request.getUri(), target));
        // Extras from the request are added on top of any the matcher put in the intent.
        intent.putExtras(request.getExtras());
        // addFlags ORs the bits, so flags set by the matcher stay.
        intent.addFlags(request.getFlags());
        // Skipped when the request gives neither, so the intent keeps its own data and type.
        if (request.getData() != null || request.getType() != null) {
            // setDataAndType replaces both values, so each one falls back to the intent's current
            // value; a request with data but no type keeps the type the intent already had.
            intent.setDataAndType(request.getData() != null ? request.getData() : intent.getData(),
                    request.getType() != null ? request.getType() : intent.getType());
        }
        // Only a non-null action replaces the one the matcher generated.
        if (request.getAction() != null) {
            intent.setAction(request.getAction());
        }
        // Setting the result here is what ends both matcher loops in intercept.
        chain.setResult(intent);
        chain.setTarget(target);
    }
}
