/*
 * Runs a message and the chain's attachment through linked SimpleFilter entries, from a
 * pass-through head to a tail that drops the message. Each filter continues the walk by calling
 * its NextSimpleFilter, which finds the following entry at call time and invokes it. A Throwable
 * from a filter is caught rather than thrown to the caller, and starts an exceptionCaught pass at
 * head that runs down the same entries.
 */
package com.lannonia.common.filterchain.simple;

import com.lannonia.common.filterchain.core.AbstractFilterChain;
import com.lannonia.common.filterchain.core.Filter;
import com.lannonia.common.filterchain.core.FilterChain;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

@UseCaseFacadeApi
public class DefaultSimpleFilterChain<ATTACHMENT, MESSAGE> extends AbstractFilterChain<ATTACHMENT> implements SimpleFilterChain<ATTACHMENT, MESSAGE> {

    public DefaultSimpleFilterChain(ATTACHMENT attachment) {
        super(attachment);
        // Head and tail are linked both ways before any filter is added, so a fresh chain passes a
        // message from head straight to tail.
        head = new ChainEntry<ATTACHMENT, MESSAGE>(null, null, "head", new HeadFilter());
        tail = new ChainEntry<ATTACHMENT, MESSAGE>(head, null, "tail", new TailFilter());
        head.setNextEntry(tail);
    }

    /**
     * Unlike the one-argument constructor, this creates no head or tail entries.
     */
    public DefaultSimpleFilterChain(ATTACHMENT attachment, AbstractEntry prevEntry, AbstractEntry nextEntry) {
        super(attachment, prevEntry, nextEntry);
    }

    @Override
    protected AbstractEntry createEntry(AbstractEntry prevEntry, AbstractEntry nextEntry, String name, Filter filter) {
        return new ChainEntry<ATTACHMENT, MESSAGE>(prevEntry, nextEntry, name, filter);
    }


    @Override
    public void fireFilter(MESSAGE message) {
        // Only this head call goes through the outer invokeFilter; later hops use ChainEntry's own
        // dispatch.
        invokeFilter(head, getAttachment(), message);
    }

    private void invokeFilter(FilterChain.Entry entry, ATTACHMENT attachment, MESSAGE message) {
        try {
            // Unchecked cast: every filter in this chain must implement SimpleFilter, otherwise
            // the ClassCastException is caught below and reported as an exception pass.
            SimpleFilter<ATTACHMENT, MESSAGE> filter = (SimpleFilter<ATTACHMENT, MESSAGE>) entry.getFilter();
            filter.doFilter((SimpleFilter.NextSimpleFilter<ATTACHMENT, MESSAGE>) entry.getNextFilter(), attachment, message);
        } catch (Throwable e) {
            fireExceptionCaught(message, e);
        }
    }

    @Override
    public void fireExceptionCaught(MESSAGE message, Throwable cause) {
        invokeExceptionCaught(head, getAttachment(), message, cause);
    }

    private void invokeExceptionCaught(FilterChain.Entry entry, ATTACHMENT attachment, MESSAGE message, Throwable cause) {
        try {
            SimpleFilter<ATTACHMENT, MESSAGE> filter = (SimpleFilter<ATTACHMENT, MESSAGE>) entry.getFilter();
            filter.exceptionCaught((SimpleFilter.NextSimpleFilter<ATTACHMENT, MESSAGE>) entry.getNextFilter(), attachment, message, cause);
        } catch (Throwable e) {
            fireExceptionCaught(message, e);
        }
    }

    private class HeadFilter extends SimpleFilterAdapter<ATTACHMENT, MESSAGE> {
    }

    private class TailFilter extends SimpleFilterAdapter<ATTACHMENT, MESSAGE> {

        // End of the chain: the message is not passed on.
        @Override
        public void doFilter(SimpleFilter.NextSimpleFilter<ATTACHMENT, MESSAGE> nextFilter, ATTACHMENT attachment, MESSAGE message) throws Exception {
        }
    }

    private class ChainEntry<A, M> extends AbstractEntry {

        ChainEntry(AbstractEntry prevEntry, AbstractEntry nextEntry, String name, Filter filter) {
            super(prevEntry, nextEntry, name, filter);
            // The anonymous class calls ChainEntry's invokeFilter and invokeExceptionCaught, which
            // shadow the outer chain's methods of the same name.
            nextFilter = new SimpleFilter.NextSimpleFilter<A, M>() {
                @Override
                public void doFilter(A attachment, M message) {
                    // nextEntry is read at each call, not at construction, so entries inserted or
                    // removed later are followed; the tail's entry has null here, which ends the
                    // walk.
                    AbstractEntry next = ChainEntry.this.nextEntry;
                    if (next != null) {
                        invokeFilter(next, attachment, message);
                    }
                }

                @Override
                public void exceptionCaught(A attachment, M message, Throwable cause) throws Exception {
                    AbstractEntry next = ChainEntry.this.nextEntry;
                    if (next != null) {
                        invokeExceptionCaught(next, attachment, message, cause);
                    }
                }
            };
        }

        private void invokeFilter(FilterChain.Entry entry, A attachment, M message) {
            try {
                SimpleFilter<A, M> filter = (SimpleFilter<A, M>) entry.getFilter();
                filter.doFilter((SimpleFilter.NextSimpleFilter<A, M>) entry.getNextFilter(), attachment, message);
            } catch (Throwable e) {
                // Example: head, A, B, tail with B throwing; A's next-filter call catches it here,
                // the exception pass runs head, A, B, tail, and then A's doFilter resumes after
                // its nextFilter call.
                propagateException(attachment, message, e);
            }
        }

        private void propagateException(A attachment, M message, Throwable cause) {
            invokeExceptionCaught(head, attachment, message, cause);
        }

        private void invokeExceptionCaught(FilterChain.Entry entry, A attachment, M message, Throwable cause) {
            try {
                SimpleFilter<A, M> filter = (SimpleFilter<A, M>) entry.getFilter();
                filter.exceptionCaught((SimpleFilter.NextSimpleFilter<A, M>) entry.getNextFilter(), attachment, message, cause);
            } catch (Throwable e) {
                // failures while handling an exception are ignored
            }
        }
    }
}
