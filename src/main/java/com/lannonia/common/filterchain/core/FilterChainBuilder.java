/*
 * Package-private contract for assembling a filter list away from a live chain and then copying it
 * into one. It offers the same positional insert, lookup, removal and replace operations as
 * FilterChain, plus setFilters to load a whole map at once and buildFilterChain to fill a given
 * FilterChain.
 */
package com.lannonia.common.filterchain.core;

import com.lannonia.common.usecase.facade.UseCaseFacadeApi;
import java.util.List;
import java.util.Map;

@UseCaseFacadeApi
interface FilterChainBuilder {

    @UseCaseFacadeApi
    void addFirst(String name, Filter filter);

    @UseCaseFacadeApi
    void addLast(String name, Filter filter);

    @UseCaseFacadeApi
    void addBefore(String baseName, String name, Filter filter);

    @UseCaseFacadeApi
    void addAfter(String baseName, String name, Filter filter);

    @UseCaseFacadeApi
    Filter remove(String name);

    /**
     * Unlike FilterChain, removal by instance here returns a Filter, and replacement by type below
     * returns nothing.
     */
    @UseCaseFacadeApi
    Filter remove(Filter filter);

    @UseCaseFacadeApi
    Filter remove(Class<? extends Filter> filterType);

    @UseCaseFacadeApi
    Filter replace(String name, Filter newFilter);

    @UseCaseFacadeApi
    void replace(Filter oldFilter, Filter newFilter);

    @UseCaseFacadeApi
    void replace(Class<? extends Filter> oldFilterType, Filter newFilter);

    @UseCaseFacadeApi
    Filter get(String name);

    @UseCaseFacadeApi
    Filter get(Class<? extends Filter> filterType);

    @UseCaseFacadeApi
    FilterChain.Entry getEntry(String name);

    @UseCaseFacadeApi
    FilterChain.Entry getEntry(Filter filter);

    @UseCaseFacadeApi
    FilterChain.Entry getEntry(Class<? extends Filter> filterType);

    @UseCaseFacadeApi
    List<FilterChain.Entry> getAll();

    @UseCaseFacadeApi
    List<FilterChain.Entry> getAllReversed();

    @UseCaseFacadeApi
    boolean contains(String name);

    @UseCaseFacadeApi
    boolean contains(Filter filter);

    @UseCaseFacadeApi
    boolean contains(Class<? extends Filter> filterType);

    @UseCaseFacadeApi
    void setFilters(Map<String, ? extends Filter> filters);

    /**
     * Takes the target chain as a parameter and may throw a checked Exception while filling it.
     */
    @UseCaseFacadeApi
    void buildFilterChain(FilterChain filterChain) throws Exception;

    @UseCaseFacadeApi
    void clear();

}
