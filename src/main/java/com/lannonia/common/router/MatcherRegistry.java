/*
 * Keeps one process-wide sorted list of route matchers and two views of it, split into explicit
 * and implicit matchers. The static block seeds four built-in matchers. Every change to the main
 * list is followed by a sort and a reclassification, so the three lists stay consistent and keep
 * the same relative order.
 */
package com.lannonia.common.router;

import com.lannonia.common.router.matcher.BaseExplicitMatcher;
import com.lannonia.common.router.matcher.BaseImplicitMatcher;
import com.lannonia.common.router.matcher.BaseMatcher;
import com.lannonia.common.router.matcher.ActivityResolvingMatcher;
import com.lannonia.common.router.matcher.ExactUriMatcher;
import com.lannonia.common.router.matcher.HierarchyMatcher;
import com.lannonia.common.router.matcher.ImplicitHttpMatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import router.RouterLogger;

public final class MatcherRegistry {

    /**
     * Sorted by BaseMatcher's natural ordering; the two lists below are rebuilt from it and must
     * not be edited on their own.
     */
    private final static List<BaseMatcher> matchers = new ArrayList<>();
    private final static List<BaseExplicitMatcher> explicitMatchers = new ArrayList<>();
    private final static List<BaseImplicitMatcher> implicitMatchers = new ArrayList<>();

    static {
        matchers.add(new ExactUriMatcher(4096));
        matchers.add(new HierarchyMatcher(256));
        matchers.add(new ActivityResolvingMatcher(16));
        matchers.add(new ImplicitHttpMatcher(0));
        Collections.sort(matchers);
        classifyMatchers();
    }

    /**
     * Only explicit or implicit matchers are accepted; any other subclass is logged and dropped,
     * leaving all three lists unchanged.
     */
    public static void addMatcher(BaseMatcher matcher) {
        if (matcher instanceof BaseExplicitMatcher || matcher instanceof BaseImplicitMatcher) {
            matchers.add(matcher);
            Collections.sort(matchers);
            classifyMatchers();
        } else {
            RouterLogger.error(String.format("%s must be a subclass of BaseExplicitMatcher or BaseImplicitMatcher", matcher.getClass().getSimpleName()));
        }
    }

    /**
     * Returns the live list itself, so callers see later additions and clear().
     */
    public static List<BaseMatcher> getMatchers() {
        return matchers;
    }

    public static List<BaseExplicitMatcher> getExplicitMatchers() {
        return explicitMatchers;
    }

    public static List<BaseImplicitMatcher> getImplicitMatchers() {
        return implicitMatchers;
    }

    /**
     * Removes the built-in matchers too, and nothing here adds them back, so routing afterwards
     * sees only matchers added later.
     */
    public static void clear() {
        matchers.clear();
        explicitMatchers.clear();
        implicitMatchers.clear();
    }

    /**
     * Walking the already sorted main list keeps each subset in that same order, so neither subset
     * needs its own sort.
     */
    private static void classifyMatchers() {
        explicitMatchers.clear();
        implicitMatchers.clear();
        for (BaseMatcher matcher : matchers) {
            if (matcher instanceof BaseExplicitMatcher) {
                explicitMatchers.add((BaseExplicitMatcher) matcher);
            } else if (matcher instanceof BaseImplicitMatcher) {
                implicitMatchers.add((BaseImplicitMatcher) matcher);
            }
        }
    }

}
