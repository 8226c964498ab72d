/*
 * Declares the contract of a chain of named filters that carries one attachment object. Filters
 * are inserted at either end or next to an existing name, and can be found, removed or replaced by
 * name, by instance or by class. Each position is also exposed as an Entry that holds its filter,
 * its name and the NextFilter handle that passes work on, so a filter can edit the chain around
 * itself.
 */
package com.lannonia.common.filterchain.core;

import com.lannonia.common.usecase.facade.UseCaseFacadeApi;
import java.util.List;

@UseCaseFacadeApi
public interface FilterChain<ATTACHMENT> {

    @UseCaseFacadeApi
    ATTACHMENT getAttachment();

    @UseCaseFacadeApi
    void addFirst(String name, Filter filter);

    @UseCaseFacadeApi
    void addLast(String name, Filter filter);

    @UseCaseFacadeApi
    void addBefore(String baseName, String name, Filter filter);

    @UseCaseFacadeApi
    void addAfter(String baseName, String name, Filter filter);

    /**
     * Returns a Filter, unlike removal by instance below, which returns nothing.
     */
    @UseCaseFacadeApi
    Filter remove(String name);

    @UseCaseFacadeApi
    void remove(Filter filter);

    @UseCaseFacadeApi
    Filter remove(Class<? extends Filter> filterType);

    @UseCaseFacadeApi
    Filter replace(String name, Filter newFilter);

    @UseCaseFacadeApi
    void replace(Filter oldFilter, Filter newFilter);

    @UseCaseFacadeApi
    Filter replace(Class<? extends Filter> oldFilterType, Filter newFilter);

    @UseCaseFacadeApi
    Filter get(String name);

    @UseCaseFacadeApi
    Filter get(Class<? extends Filter> filterType);

    /**
     * The NextFilter handle is what a filter calls to hand work to the entry after it.
     */
    @UseCaseFacadeApi
    Filter.NextFilter getNextFilter(String name);

    @UseCaseFacadeApi
    Filter.NextFilter getNextFilter(Filter filter);

    @UseCaseFacadeApi
    Filter.NextFilter getNextFilter(Class<? extends Filter> filterType);

    @UseCaseFacadeApi
    Entry getEntry(String name);

    @UseCaseFacadeApi
    Entry getEntry(Filter filter);

    @UseCaseFacadeApi
    Entry getEntry(Class<? extends Filter> filterType);

    @UseCaseFacadeApi
    List<Entry> getAll();

    @UseCaseFacadeApi
    List<Entry> getAllReversed();

    @UseCaseFacadeApi
    boolean contains(String name);

    @UseCaseFacadeApi
    boolean contains(Filter filter);

    @UseCaseFacadeApi
    boolean contains(Class<? extends Filter> filterType);

    /**
     * Declared to throw a checked Exception, so callers must handle failures while emptying the
     * chain.
     */
    @UseCaseFacadeApi
    void clear() throws Exception;

    /**
     * Positional view of one link; its addBefore and addAfter take only the new name, because the
     * entry itself is the base.
     */
    @UseCaseFacadeApi
    interface Entry {

        @UseCaseFacadeApi
        String getName();

        @UseCaseFacadeApi
        Filter getFilter();

        @UseCaseFacadeApi
        Filter.NextFilter getNextFilter();

        @UseCaseFacadeApi
        void addBefore(String name, Filter filter);

        @UseCaseFacadeApi
        void addAfter(String name, Filter filter);

        @UseCaseFacadeApi
        void remove();

        @UseCaseFacadeApi
        void replace(Filter newFilter);

    }
}
