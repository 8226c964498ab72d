/*
 * Keeps an ordered list of named filters in a private AbstractFilterChain and copies them, by name
 * and in order, into a FilterChain when buildFilterChain is called. Every add, remove, replace,
 * lookup and contains call is handed straight to that inner chain, so its rules on order, names
 * and missing entries apply unchanged. The builder itself adds three things: the filterName()
 * default name, a reset from a map, and the copy step.
 */
package com.lannonia.common.filterchain.core;

import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

import java.util.List;
import java.util.Map;

/**
 * Collects named filters in order and copies them into a chain. The filters are kept in a chain of
 * their own whose entries have no next filter.
 */
@UseCaseFacadeApi
public class DefaultFilterChainBuilder implements FilterChainBuilder {

    /**
     * The anonymous subclass supplies createEntry and, in its instance initializer, builds the two
     * end entries the list runs between.
     */
    private final AbstractFilterChain<Void> entries = new AbstractFilterChain<Void>(null) {
        {
            // head has no previous entry and tail no next one, and neither carries a filter, so
            // every added filter sits between these two.
            head = createEntry(null, null, "head", null);
            tail = createEntry(head, null, "tail", null);
            // tail already points back to head through its constructor argument; this forward link
            // closes the empty list into a two-entry chain.
            head.setNextEntry(tail);
        }

        @Override
        protected AbstractEntry createEntry(AbstractEntry prevEntry, AbstractEntry nextEntry, String name, Filter filter) {
            // An empty anonymous subclass, so each entry behaves exactly as AbstractEntry does
            // with the links, name and filter passed in.
            return new AbstractEntry(prevEntry, nextEntry, name, filter) {
            };
        }
    };

    /**
     * Adds the filter under its own filterName().
     */
    @UseCaseFacadeApi
    public void addLast(Filter filter) {
        // A FilterAdapter subclass gets its runtime class name here, so two instances of one class
        // added this way share a name; how the inner addLast treats that is its own rule.
        addLast(filter.filterName(), filter);
    }

    @Override
    public void addFirst(String name, Filter filter) {
        entries.addFirst(name, filter);
    }

    @Override
    public void addLast(String name, Filter filter) {
        entries.addLast(name, filter);
    }

    @Override
    public void addBefore(String baseName, String name, Filter filter) {
        entries.addBefore(baseName, name, filter);
    }

    @Override
    public void addAfter(String baseName, String name, Filter filter) {
        entries.addAfter(baseName, name, filter);
    }

    @Override
    public Filter remove(String name) {
        return entries.remove(name);
    }

    @Override
    public Filter remove(Filter filter) {
        // The inner result is ignored and the argument is returned as given, whether or not it was
        // in the list.
        entries.remove(filter);
        return filter;
    }

    @Override
    public Filter remove(Class<? extends Filter> filterType) {
        return entries.remove(filterType);
    }

    @Override
    public Filter replace(String name, Filter newFilter) {
        return entries.replace(name, newFilter);
    }

    @Override
    public void replace(Filter oldFilter, Filter newFilter) {
        entries.replace(oldFilter, newFilter);
    }

    @Override
    public void replace(Class<? extends Filter> oldFilterType, Filter newFilter) {
        entries.replace(oldFilterType, newFilter);
    }

    @Override
    public Filter get(String name) {
        return entries.get(name);
    }

    @Override
    public Filter get(Class<? extends Filter> filterType) {
        return entries.get(filterType);
    }

    @Override
    public FilterChain.Entry getEntry(String name) {
        return entries.getEntry(name);
    }

    @Override
    public FilterChain.Entry getEntry(Filter filter) {
        return entries.getEntry(filter);
    }

    @Override
    public FilterChain.Entry getEntry(Class<? extends Filter> filterType) {
        return entries.getEntry(filterType);
    }

    @Override
    public List<FilterChain.Entry> getAll() {
        return entries.getAll();
    }

    @Override
    public List<FilterChain.Entry> getAllReversed() {
        return entries.getAllReversed();
    }

    @Override
    public boolean contains(String name) {
        return entries.contains(name);
    }

    @Override
    public boolean contains(Filter filter) {
        return entries.contains(filter);
    }

    @Override
    public boolean contains(Class<? extends Filter> filterType) {
        return entries.contains(filterType);
    }

    /**
     * Replaces every filter with those of the map, in its iteration order.
     */
    @Override
    public void setFilters(Map<String, ? extends Filter> filters) {
        // Clearing first makes the map a full replacement, so an empty map leaves the builder
        // empty. Chain order is the map's iteration order: a LinkedHashMap keeps insertion order,
        // a HashMap gives none that can be relied on.
        entries.clear();
        for (Map.Entry<String, ? extends Filter> filter : filters.entrySet()) {
            entries.addLast(filter.getKey(), filter.getValue());
        }
    }

    /**
     * Appends the filters to the chain in their order here.
     */
    @Override
    public void buildFilterChain(FilterChain filterChain) throws Exception {
        // Each filter is appended with addLast, so it lands after whatever filterChain already
        // holds, in this builder's order. If one addLast throws, the filters copied before it stay
        // in filterChain.
        for (FilterChain.Entry entry : entries.getAll()) {
            filterChain.addLast(entry.getName(), entry.getFilter());
        }
    }

    @Override
    public void clear() {
        entries.clear();
    }
}
