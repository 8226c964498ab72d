/*
 * Builds one chain of launch filters between a fixed head and tail, and pushes four application
 * events through it. Each fire method starts at the head entry and calls that entry's LaunchFilter
 * with the entry's NextLaunchFilter. That forwarder dispatches the same event to the following
 * entry, so an event travels only as far as each filter keeps calling its forwarder. The chain is
 * process-wide and shared through a lazily created singleton.
 */
package com.lannonia.host.launch;

import com.lannonia.common.filterchain.core.AbstractFilterChain;
import com.lannonia.common.filterchain.core.Filter;
import com.lannonia.common.filterchain.core.FilterChain;
import com.solvovan.TokenProtocol;

/**
 * 应用启动过滤器链
 * <p>
 * 对Application关键生命周期事件进行拦截，并进行统一的分发处理。
 * 初始化拦截链过滤器，并提供增删改过滤器的方法。
 *
 */
public class LaunchChain extends AbstractFilterChain<LaunchChain> {
    private static volatile LaunchChain instance;

    public static LaunchChain getInstance() {
        if (instance == null) {
            synchronized (LaunchChain.class) {
                if (instance == null) {
                    instance = new LaunchChain();
                }
            }
        }
        return instance;
    }

    private LaunchChain() {
        super(null);

        // Head and tail are sentinels holding pass-through filters. Because head links straight to
        // tail, an event fired on an empty chain visits both and stops after tail, since tail has
        // no next entry.
        this.head = new ChainEntry(null, null, "head", new HeadFilter());
        this.tail = new ChainEntry(head, null, "tail", new TailFilter());
        this.head.setNextEntry(this.tail);
    }

    @Override
    protected AbstractEntry createEntry(AbstractEntry prev, AbstractEntry next, String name, Filter filter) {
        // Entries built through this factory are ChainEntry instances, so each one carries the
        // forwarder wired in its constructor.
        return new ChainEntry(prev, next, name, filter);
    }

    private class ChainEntry extends AbstractFilterChain<LaunchChain>.AbstractEntry {
        ChainEntry(AbstractFilterChain<LaunchChain>.AbstractEntry prev, AbstractFilterChain<LaunchChain>.AbstractEntry next, String name, Filter filter) {
            super(prev, next, name, filter);
            // The forwarder reads nextEntry when an event arrives, not when the entry is built, so
            // an entry linked in later is still reached. A null nextEntry, as on the tail, ends
            // the walk quietly.
            this.nextFilter = new LaunchFilter.NextLaunchFilter() {

                @Override
                public void onApplicationStarted() {
                    if (ChainEntry.this.nextEntry != null)
                        dispatchApplicationStarted(ChainEntry.this.nextEntry);
                }

                @Override
                public void onResourceSynced(TokenProtocol.TokenSubject tokenSubject) {
                    if (ChainEntry.this.nextEntry != null)
                        dispatchResourceSynced(ChainEntry.this.nextEntry, tokenSubject);
                }

                @Override
                public void onApplicationActivated(long expireTime) {
                    if (ChainEntry.this.nextEntry != null)
                        dispatchApplicationActivated(ChainEntry.this.nextEntry, expireTime);
                }

                @Override
                public void onUserRegistered(TokenProtocol.TokenSubject tokenSubject) {
                    if (ChainEntry.this.nextEntry != null)
                        dispatchUserRegistered(ChainEntry.this.nextEntry, tokenSubject);
                }
            };
        }
    }

    /**
     * 根Filter
     */
    private static class HeadFilter extends LaunchFilterAdapter {

        @Override
        public String filterName() {
            // Returns the simple class name, here HeadFilter.
            return this.getClass().getSimpleName();
        }
    }

    /**
     * 尾Filter
     */
    private static class TailFilter extends LaunchFilterAdapter {

        @Override
        public String filterName() {
            return this.getClass().getSimpleName();
        }
    }

    public void fireApplicationStarted() {
        dispatchApplicationStarted(head);
    }

    /**
     * Casts the entry's filter to LaunchFilter, so every filter in this chain must implement it or
     * dispatch throws ClassCastException. Trace for fireApplicationStarted on a chain head, A,
     * tail: HeadFilter forwards to A; if A calls its forwarder, TailFilter runs, and its forwarder
     * finds no next entry.
     */
    private void dispatchApplicationStarted(FilterChain.Entry entry) {
        ((LaunchFilter) entry.getFilter()).onApplicationStarted((LaunchFilter.NextLaunchFilter) entry.getNextFilter());
    }

    public void fireResourceSynced(TokenProtocol.TokenSubject tokenSubject) {
        dispatchResourceSynced(head, tokenSubject);
    }

    private void dispatchResourceSynced(FilterChain.Entry entry, TokenProtocol.TokenSubject tokenSubject) {
        ((LaunchFilter) entry.getFilter()).onResourceSynced((LaunchFilter.NextLaunchFilter) entry.getNextFilter(), tokenSubject);
    }

    public void fireApplicationActivated(long expireTime) {
        dispatchApplicationActivated(head, expireTime);
    }

    private void dispatchApplicationActivated(FilterChain.Entry entry, long expireTime) {
        ((LaunchFilter) entry.getFilter()).onApplicationActivated((LaunchFilter.NextLaunchFilter) entry.getNextFilter(), expireTime);
    }

    public void fireUserRegistered(TokenProtocol.TokenSubject tokenSubject) {
        dispatchUserRegistered(head, tokenSubject);
    }

    private void dispatchUserRegistered(FilterChain.Entry entry, TokenProtocol.TokenSubject tokenSubject) {
        ((LaunchFilter) entry.getFilter()).onUserRegistered((LaunchFilter.NextLaunchFilter) entry.getNextFilter(), tokenSubject);
    }
}
