package com.lannonia.common.router.matcher;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannonia.common.router.annotation.PublicApi;
import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.RouteRequest;
import com.lannonia.common.router.facade.Routing;

/**
 * Builds the routed object from a Routing entry: type 2 asks the host for an intent, type 1 for a
 * fragment, and type 3 returns the shared MatcherPlaceholder. A null routing or any other type
 * yields null. Subclasses supply match.
 */
@PublicApi
public abstract class BaseExplicitMatcher extends BaseMatcher {

    /**
     * Every type-3 result is this same instance, so it can be recognized by identity rather than
     * by content.
     */
    private static final MatcherPlaceholder PLACEHOLDER = new MatcherPlaceholder();

    @PublicApi
    public BaseExplicitMatcher(int priority) {

        super(priority);
    }

    @Override
    public Object generate(@NonNull RouteHost host, @NonNull RouteRequest request, @Nullable Routing routing) {

        Object object = null;

        if (routing == null) {
            return object;
        }

        if (routing.getType() == 2) {
            object = host.createIntent(request.getCaller(), routing.getScheme(), routing.getClassName());
        } else if (routing.getType() == 1) {
            object = host.createFragment(request.getCaller(), routing.getScheme(), routing.getClassName());
        } else if (routing.getType() == 3) {
            object = PLACEHOLDER;       // shared marker object instead of an intent or fragment
        }

        return object;
    }
}
