/*
 * Implements the use-case filter chain as a linked list of ChainEntry nodes, each pairing a filter
 * with a NextUseCaseFilter handle that forwards to whatever entry currently follows it. The
 * dispatch methods only call the head entry's filter; the call moves on only when that filter
 * invokes the handle it was given, so any filter can stop, alter or pass on a call. There are four
 * parallel paths: the IO, main and computation thread paths return nothing, while the synchronous
 * execute path returns its result back through each filter. GlobalUseCaseChain and each UseCase
 * build instances of this class.
 */
package com.lannonia.common.usecase;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.lannonia.common.filterchain.core.AbstractFilterChain;
import com.lannonia.common.filterchain.core.EmptyAttachment;
import com.lannonia.common.filterchain.core.Filter;
import com.lannonia.common.filterchain.core.FilterAdapter;
import com.lannonia.common.filterchain.core.FilterChain;
import com.lannonia.common.usecase.facade.IUseCase;
import com.lannonia.common.usecase.facade.IUseCaseFilter;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

import io.reactivex.Observer;

/**
 * {@link UseCaseChain} is the access point for use case execution.
 *
 * @see UseCase
 */
@UseCaseFacadeApi
public class UseCaseChain extends AbstractFilterChain<EmptyAttachment> {

    /**
     * Leaves head and tail for a subclass to set; GlobalUseCaseChain's private constructor calls
     * this one and then builds its own entries. The attachment passed up is null.
     */
    UseCaseChain() {
        super(null);
    }

    /**
     * Builds a two-entry chain, head then tail; UseCase builds one with a timestamp filter as head
     * and a subscribe filter as tail. The casts in the dispatch methods expect both filters to
     * implement IUseCaseFilter.
     */
    UseCaseChain(EmptyAttachment entryAttachement, FilterAdapter headerFilter, FilterAdapter tailFilter) {
        super(entryAttachement);
        head = new ChainEntry(null, null, "head", headerFilter);
        tail = new ChainEntry(head, null, "tail", tailFilter);
        // Without this link, head's next-filter handle finds no next entry, and a dispatch never
        // reaches the tail filter.
        head.setNextEntry(tail);
    }

    /**
     * Any entry made through this factory is a ChainEntry, whose next filter is a
     * NextUseCaseFilter, as the casts in the dispatch methods require.
     */
    @Override
    protected AbstractEntry createEntry(AbstractEntry prevEntry, AbstractEntry nextEntry, String entryName, Filter filter) {
        return new ChainEntry(prevEntry, nextEntry, entryName, filter);
    }

    <T extends Observer & IUseCaseObserver> void dispatchOnIoThread(IUseCase useCase, T observer, Object params, LifecycleTransformer transformer) {
        // Starts at head only; whether later entries run depends on each filter calling its
        // nextFilter.
        dispatchEntryOnIoThread(head, useCase, observer, params, transformer);
    }

    /**
     * Calls one entry's filter and hands it this entry's next-filter handle; the step to the
     * following entry happens only through that handle.
     */
    @SuppressWarnings("unchecked")
    private <T extends Observer & IUseCaseObserver> void dispatchEntryOnIoThread(FilterChain.Entry entry,
                                                                                 IUseCase useCase,
                                                                                 T observer,
                                                                                 Object params,
                                                                                 LifecycleTransformer transformer) {
        ((IUseCaseFilter) entry.getFilter()).onExecuteOnIoThread((IUseCaseFilter.NextUseCaseFilter) entry.getNextFilter(),
                useCase, observer, params, transformer);
    }

    <T extends Observer & IUseCaseObserver> void dispatchOnMainThread(IUseCase useCase, T observer, Object params, LifecycleTransformer transformer) {
        dispatchEntryOnMainThread(head, useCase, observer, params, transformer);
    }

    @SuppressWarnings("unchecked")
    private <T extends Observer & IUseCaseObserver> void dispatchEntryOnMainThread(FilterChain.Entry entry,
                                                                                   IUseCase useCase,
                                                                                   T observer,
                                                                                   Object params,
                                                                                   LifecycleTransformer transformer) {
        ((IUseCaseFilter) entry.getFilter()).onExecuteOnMainThread((IUseCaseFilter.NextUseCaseFilter) entry.getNextFilter(),
                useCase, observer, params, transformer);
    }

    <T extends Observer & IUseCaseObserver> void dispatchOnComputationThread(IUseCase useCase, T observer, Object params,LifecycleTransformer transformer) {
        dispatchEntryOnComputationThread(head, useCase, observer, params,transformer);
    }

    @SuppressWarnings("unchecked")
    private <T extends Observer & IUseCaseObserver> void dispatchEntryOnComputationThread(FilterChain.Entry entry,
                                                                                          IUseCase useCase,
                                                                                          T observer,
                                                                                          Object params,
                                                                                          LifecycleTransformer transformer) {
        ((IUseCaseFilter) entry.getFilter()).onExecuteOnComputationThread((IUseCaseFilter.NextUseCaseFilter) entry.getNextFilter(),
                useCase, observer, params, transformer);
    }

    /**
     * Worked trace for a UseCase's own chain: the head TimestampFilter stores the current time
     * through setLastExecuteTime and calls super, which calls its next handle. That handle finds
     * the tail entry and calls SubscribeFilter.execute, which returns useCase.onExecute(params).
     * The value then comes back unchanged through both filters.
     */
    Object dispatchExecute(IUseCase useCase, Object params) {
        return dispatchEntryExecute(head, useCase, params);
    }

    /**
     * Same single-step pattern as the asynchronous paths, but the filter's return value is passed
     * back to the caller.
     */
    private Object dispatchEntryExecute(FilterChain.Entry entry, IUseCase useCase, Object params) {
        return ((IUseCaseFilter) entry.getFilter()).execute((IUseCaseFilter.NextUseCaseFilter) entry.getNextFilter(),
                useCase, params);
    }


    /**
     * ChainEntry is a {@link com.lannonia.common.filterchain.core.FilterChain.Entry} of {@link UseCaseChain},
     * if sub-class of {@link UseCaseChain} wants to create its own ChainEntry,it can inherit from following
     * {@link ChainEntry} to let itself can be used as a chain entry.
     */
    class ChainEntry extends AbstractEntry {

        ChainEntry(AbstractEntry prevEntry, AbstractEntry nextEntry, String entryName, Filter filter) {
            super(prevEntry, nextEntry, entryName, filter);

            // reads the current next entry on each call, so later setNextEntry calls are seen
            nextFilter = new IUseCaseFilter.NextUseCaseFilter() {

                @Override
                public <T extends Observer & IUseCaseObserver> void onExecuteOnIoThread(IUseCase useCase, T observer, Object params, LifecycleTransformer transformer) {
                    // At the tail nextEntry is null, so the forwarded call is silently dropped
                    // rather than throwing.
                    AbstractEntry entry = ChainEntry.this.nextEntry;
                    if (entry != null)
                        dispatchEntryOnIoThread(entry, useCase, observer, params, transformer);
                }

                @Override
                public <T extends Observer & IUseCaseObserver> void onExecuteOnMainThread(IUseCase useCase, T observer, Object params, LifecycleTransformer transformer) {
                    AbstractEntry entry = ChainEntry.this.nextEntry;
                    if (entry != null)
                        dispatchEntryOnMainThread(entry, useCase, observer, params, transformer);
                }

                @Override
                public <T extends Observer & IUseCaseObserver> void onExecuteOnComputationThread(IUseCase useCase, T observer, Object params, LifecycleTransformer transformer) {
                    AbstractEntry entry = ChainEntry.this.nextEntry;
                    if (entry != null)
                        dispatchEntryOnComputationThread(entry, useCase, observer, params, transformer);
                }

                @Override
                public Object execute(IUseCase useCase, Object params) {
                    AbstractEntry entry = ChainEntry.this.nextEntry;
                    if (entry != null) {
                        return dispatchEntryExecute(entry, useCase, params);
                    }
                    // A filter that calls execute on the tail's handle gets null back, and that
                    // becomes the synchronous result unless the filter replaces it.
                    return null;
                }
            };
        }
    }
}
