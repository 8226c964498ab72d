/*
 * Base for implicit matchers: generate ignores the host and routing and always returns a new
 * ACTION_VIEW intent carrying the request URI, leaving each subclass to decide in match which URIs
 * qualify.
 */
package com.lannonia.common.router.matcher;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannonia.common.router.annotation.PublicApi;
import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.RouteRequest;
import com.lannonia.common.router.facade.Routing;

@PublicApi
public abstract class BaseImplicitMatcher extends BaseMatcher {

    @PublicApi
    public BaseImplicitMatcher(int priority) {

        super(priority);
    }

    @Override
    public Object generate(@NonNull RouteHost host, @NonNull RouteRequest request, @Nullable Routing routing) {

        return new Intent(Intent.ACTION_VIEW, request.getUri());
    }


}
