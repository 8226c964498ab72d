/*
 * Empty marker type whose one shared instance BaseExplicitMatcher returns for type-3 routings.
 */
package com.lannonia.common.router.matcher;

public class MatcherPlaceholder {
}
