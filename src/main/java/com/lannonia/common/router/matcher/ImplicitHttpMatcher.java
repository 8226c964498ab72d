package com.lannonia.common.router.matcher;

import android.support.annotation.Nullable;

import com.lannonia.common.router.facade.RouteHost;
import com.lannonia.common.router.facade.RouteRequest;

public class ImplicitHttpMatcher extends BaseImplicitMatcher {

    public ImplicitHttpMatcher(int priority) {

        super(priority);
    }

    @Override
    public boolean match(RouteHost host, @Nullable String pattern, RouteRequest request) {

        if (request.getUri() == null) {
            return false;
        }

        String str = request.getUri().toString().toLowerCase();
        return str.startsWith("http://") || str.startsWith("https://") ? true : false;
    }
}
