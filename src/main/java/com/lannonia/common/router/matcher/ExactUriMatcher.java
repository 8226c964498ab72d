/*
 * Explicit matcher that succeeds only when the full request URI string equals the pattern exactly,
 * so case, query and fragment must all match; it adds no query parameters to the extras.
 */
package com.lannonia.common.router.matcher;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.RouteRequest;

public class ExactUriMatcher extends BaseExplicitMatcher {

    public ExactUriMatcher(int priority) {

        super(priority);
    }

    @Override
    public boolean match(RouteHost host, @Nullable String pattern, RouteRequest request) {

        if (request.getUri() == null) {
            return false;
        }

        return TextUtils.equals(pattern, request.getUri().toString());
    }
}
