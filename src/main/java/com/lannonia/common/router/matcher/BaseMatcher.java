/*
 * Common base for matchers that holds the priority used to order them. parseParams copies the
 * first value of each URI query parameter into the request's extras after trimming and removing
 * CR, LF and tab characters. compareTo sorts higher priority first.
 */
package com.lannonia.common.router.matcher;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.lannonia.common.router.annotation.PublicApi;
import com.lannonia.common.router.facade.Matcher;
import com.lannonia.common.router.facade.RouteRequest;

import java.util.List;
import java.util.Set;

@PublicApi
public abstract class BaseMatcher implements Matcher {

    private int priority;

    @PublicApi
    public BaseMatcher(int priority) {

        this.priority = priority;
    }

    @PublicApi
    protected void parseParams(Uri data, RouteRequest request) {

        if (data == null || data.getQuery() == null) {
            return;
        }

        Bundle bundle = request.getExtras();
        Set<String> names = data.getQueryParameterNames();
        List<String> list;

        for (String name : names) {
            list = data.getQueryParameters(name);

            // Only the first value is kept: "?a=1&a=2" stores a="1", overwriting any extra of that
            // name already in the Bundle.
            if (list.size() >= 1) {
                bundle.putString(name, sanitize(list.get(0)));
            }
        }
    }

    private String sanitize(String string) {

        if (string == null) {
            return "";
        }

        // Trimming happens before the removals, e.g. " a\tb " becomes "a\tb", then "ab"; a null
        // value becomes "".
        return string.trim().replace("\r", "").replace("\n", "").replace("\t", "");
    }

    @PublicApi
    protected boolean isEmpty(CharSequence sequence) {

        return sequence == null || sequence.length() == 0;
    }

    @Override
    @PublicApi
    public int compareTo(@NonNull Matcher another) {

        if (this == another) {
            return 0;
        }

        // With this priority 10 and the other 5, Integer.compare(5, 10) is -1, so this matcher
        // sorts first.
        if (another instanceof BaseMatcher) {
            // A higher priority sorts earlier.
            return Integer.compare(((BaseMatcher)another).priority, priority);
        } else {
            // For a matcher outside this hierarchy, defer to its own comparison and negate the
            // sign so both directions agree.
            return -Integer.signum(another.compareTo(this));
        }
    }
}
