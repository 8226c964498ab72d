/*
 * A generic filter chain that keeps named filters in a doubly linked list between head and tail
 * sentinels, which the subclass supplies. Link changes, listings and lookups hold the chain's
 * monitor, and entry-side edits lock the same chain. Lookups walk from head and match by name, by
 * filter identity or by filter class. Methods that name an existing filter throw
 * FilterChainException when it is not found, and adds throw when the name is already taken. The
 * subclass decides how calls pass along the chain through each entry's nextFilter.
 */
package com.lannonia.common.filterchain.core;

import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the entries of a chain as a doubly linked list between a head and a tail entry, which the
 * subclass creates. Filters are added, found and removed between the two; head and tail stay.
 */
@UseCaseFacadeApi
public abstract class AbstractFilterChain<ATTACHMENT> implements FilterChain<ATTACHMENT> {

    private final ATTACHMENT attachment;

    /**
     * Sentinels: lookups and getAll visit only the entries strictly between head and tail, so
     * neither sentinel is ever returned.
     */
    protected AbstractEntry head;

    protected AbstractEntry tail;

    /**
     * This constructor leaves head and tail null, so the subclass must create and link them before
     * any other method runs.
     */
    protected AbstractFilterChain(ATTACHMENT attachment) {
        this.attachment = attachment;
    }

    protected AbstractFilterChain(ATTACHMENT attachment, AbstractEntry head, AbstractEntry tail) {
        this(attachment);
        this.head = head;
        this.tail = tail;
    }

    /**
     * Every entry between head and tail is made here, so a subclass can give it its next filter.
     */
    protected abstract AbstractEntry createEntry(AbstractEntry prevEntry, AbstractEntry nextEntry, String name, Filter filter);

    @Override
    public ATTACHMENT getAttachment() {
        return attachment;
    }

    @Override
    public synchronized void addFirst(String name, Filter filter) {
        register(head, name, filter);
    }

    @Override
    public synchronized void addLast(String name, Filter filter) {
        // Inserting after the entry before tail puts the filter last, and in an empty chain that
        // entry is head itself.
        register(tail.prevEntry, name, filter);
    }

    @Override
    public synchronized void addBefore(String baseName, String name, Filter filter) {
        // Registering after the base entry's predecessor places the new entry directly before the
        // base.
        register(existing(baseName).prevEntry, name, filter);
    }

    @Override
    public synchronized void addAfter(String baseName, String name, Filter filter) {
        register(existing(baseName), name, filter);
    }

    @Override
    public synchronized Filter remove(String name) {
        return deregister(existing(name));
    }

    @Override
    public synchronized void remove(Filter filter) {
        deregister(existing(filter));
    }

    @Override
    public synchronized Filter remove(Class<? extends Filter> filterType) {
        return deregister(existing(filterType));
    }

    @Override
    public synchronized Filter replace(String name, Filter newFilter) {
        return swap(existing(name), newFilter);
    }

    @Override
    public synchronized void replace(Filter oldFilter, Filter newFilter) {
        swap(existing(oldFilter), newFilter);
    }

    @Override
    public synchronized Filter replace(Class<? extends Filter> oldFilterType, Filter newFilter) {
        return swap(existing(oldFilterType), newFilter);
    }

    /**
     * These lookups are not synchronized themselves, but find takes the monitor while it walks the
     * list.
     */
    @Override
    public Filter get(String name) {
        Entry entry = find(name);
        return entry == null ? null : entry.getFilter();
    }

    @Override
    public Filter get(Class<? extends Filter> filterType) {
        Entry entry = find(filterType);
        return entry == null ? null : entry.getFilter();
    }

    @Override
    public Filter.NextFilter getNextFilter(String name) {
        Entry entry = find(name);
        return entry == null ? null : entry.getNextFilter();
    }

    @Override
    public Filter.NextFilter getNextFilter(Filter filter) {
        Entry entry = find(filter);
        return entry == null ? null : entry.getNextFilter();
    }

    @Override
    public Filter.NextFilter getNextFilter(Class<? extends Filter> filterType) {
        Entry entry = find(filterType);
        return entry == null ? null : entry.getNextFilter();
    }

    @Override
    public Entry getEntry(String name) {
        return find(name);
    }

    @Override
    public Entry getEntry(Filter filter) {
        return find(filter);
    }

    @Override
    public Entry getEntry(Class<? extends Filter> filterType) {
        return find(filterType);
    }

    @Override
    public synchronized List<Entry> getAll() {
        List<Entry> entries = new ArrayList<Entry>();
        // Returns a fresh snapshot list, so later changes to the chain do not show in it.
        for (AbstractEntry entry = head.nextEntry; entry != tail; entry = entry.nextEntry) {
            entries.add(entry);
        }
        return entries;
    }

    @Override
    public List<Entry> getAllReversed() {
        // Reverses the copied list and leaves the chain's order unchanged.
        List<Entry> entries = getAll();
        Collections.reverse(entries);
        return entries;
    }

    @Override
    public boolean contains(String name) {
        return find(name) != null;
    }

    @Override
    public boolean contains(Filter filter) {
        return find(filter) != null;
    }

    @Override
    public boolean contains(Class<? extends Filter> filterType) {
        return find(filterType) != null;
    }

    /**
     * Unlinks every added entry, leaving head linked to tail.
     */
    @Override
    public synchronized void clear() {
        // The removed entries' own prev and next links are left as they were.
        head.nextEntry = tail;
        tail.prevEntry = head;
    }

    /**
     * The first entry between head and tail with this name, this filter instance, or a filter of
     * this type.
     */
    private synchronized AbstractEntry find(Object key) {
        for (AbstractEntry entry = head.nextEntry; entry != tail; entry = entry.nextEntry) {
            // The three checks run per entry, so the first entry that matches any of them wins. A
            // String key matches by name, a Filter key by identity, and a Class key by isInstance.
            // For example, Foo.class finds the first Foo or subclass of Foo.
            if (entry.name.equals(key) || entry.filter == key
                    || key instanceof Class && ((Class<?>) key).isInstance(entry.filter)) {
                return entry;
            }
        }
        return null;
    }

    private AbstractEntry existing(Object key) {
        AbstractEntry entry = find(key);
        if (entry == null) {
            throw new FilterChainException("Filter not found: " + key);
        }
        return entry;
    }

    /**
     * Names are unique in a chain, since every lookup by name finds the first one.
     */
    private void register(AbstractEntry prevEntry, String name, Filter filter) {
        // The name is checked before createEntry, so a rejected add leaves the chain untouched and
        // creates no entry.
        if (find(name) != null) {
            throw new FilterChainException("Other filter is using the same name: " + name);
        }
        // The new entry gets both neighbors first. The next neighbor's back link is set before
        // prevEntry's forward link, because prevEntry.nextEntry must still name the old neighbor;
        // in the other order the new entry would point back at itself.
        AbstractEntry entry = createEntry(prevEntry, prevEntry.nextEntry, name, filter);
        prevEntry.nextEntry.prevEntry = entry;
        prevEntry.nextEntry = entry;
    }

    private Filter deregister(AbstractEntry entry) {
        // The removed entry's own links are left pointing into the chain.
        entry.prevEntry.nextEntry = entry.nextEntry;
        entry.nextEntry.prevEntry = entry.prevEntry;
        return entry.filter;
    }

    private Filter swap(AbstractEntry entry, Filter newFilter) {
        Filter oldFilter = entry.filter;
        // Only the filter changes, and the name, position and nextFilter stay the same.
        entry.filter = newFilter;
        return oldFilter;
    }

    /**
     * A position of this chain. Subclasses set nextFilter to the continuation that calls the filter
     * of nextEntry, read at call time.
     */
    @UseCaseFacadeApi
    public abstract class AbstractEntry implements Entry {

        protected AbstractEntry prevEntry;

        protected AbstractEntry nextEntry;

        /**
         * Set by the subclass, and getNextFilter returns it as it is, null included.
         */
        protected Filter.NextFilter nextFilter;

        /**
         * Fixed for the life of the entry. find calls equals on it, so it must be non-null for
         * lookups to work.
         */
        private final String name;

        private Filter filter;

        protected AbstractEntry(AbstractEntry prevEntry, AbstractEntry nextEntry, String name, Filter filter) {
            this.prevEntry = prevEntry;
            this.nextEntry = nextEntry;
            this.name = name;
            this.filter = filter;
        }

        /**
         * Links head to tail once the tail exists.
         */
        public void setNextEntry(AbstractEntry nextEntry) {
            this.nextEntry = nextEntry;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        @Override
        public Filter.NextFilter getNextFilter() {
            return nextFilter;
        }

        @Override
        public void addBefore(String name, Filter filter) {
            // Locks the outer chain, the same monitor its synchronized methods use, so edits made
            // through an entry serialize with edits made through the chain.
            synchronized (AbstractFilterChain.this) {
                register(prevEntry, name, filter);
            }
        }

        @Override
        public void addAfter(String name, Filter filter) {
            synchronized (AbstractFilterChain.this) {
                register(this, name, filter);
            }
        }

        @Override
        public void remove() {
            synchronized (AbstractFilterChain.this) {
                deregister(this);
            }
        }

        @Override
        public void replace(Filter newFilter) {
            // Unlike the chain's replace methods, this takes no lock and returns nothing.
            filter = newFilter;
        }
    }
}
