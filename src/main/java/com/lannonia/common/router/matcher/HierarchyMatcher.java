/*
 * Explicit matcher comparing the request URI with the parsed pattern part by part: absoluteness,
 * scheme, authority and path, case-sensitively, ignoring query and fragment. On a match it copies
 * the request's query parameters into its extras.
 */
package com.lannonia.common.router.matcher;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.RouteRequest;

public class HierarchyMatcher extends BaseExplicitMatcher {

    public HierarchyMatcher(int priority) {

        super(priority);
    }

    @Override
    public boolean match(RouteHost host, @Nullable String pattern, RouteRequest request) {

        if (isEmpty(pattern)) {
            return false;
        }

        if (request.getUri() == null) {
            return false;
        }

        Uri source = request.getUri();
        Uri target = Uri.parse(pattern);

        if (source.isAbsolute() != target.isAbsolute()) {
            return false;
        }

        if (!TextUtils.equals(source.getScheme(), target.getScheme())) {
            return false;
        }

        if (!TextUtils.equals(source.getAuthority(), target.getAuthority())) {
            return false;
        }

        // Paths must be identical, so "/item/" does not match "/item".
        if (!TextUtils.equals(source.getPath(), target.getPath())) {
            return false;
        }

        if (source.getQuery() != null) {
            parseParams(source, request);
        }

        return true;
    }
}
