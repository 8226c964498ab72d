/*
 * Matches a request URI that is not http or https when the host can resolve an activity for its
 * scheme and data. On a match it copies the URI's query parameters into the request extras, and
 * the inherited generate turns the request into an ACTION_VIEW intent.
 */
package com.lannonia.common.router.matcher;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.RouteRequest;

public class ActivityResolvingMatcher extends BaseImplicitMatcher {

    public ActivityResolvingMatcher(int priority) {

        super(priority);
    }

    @Override
    public boolean match(RouteHost host, @Nullable String pattern, RouteRequest request) {

        if (request.getUri() == null) {
            return false;
        }

        String str = request.getUri().toString().toLowerCase();
        if (str.startsWith("http://") || str.startsWith("https://")) {
            return false;
        }

        Uri data = request.getUri();
        String scheme = data.getScheme();
        if (host.resolveActivity(request.getCaller(), scheme, data) != null) {
            if (data.getQuery() != null) {
                parseParams(data, request);
            }
            return true;
        } else {
            return false;
        }
    }
}
