/*
 * Chain of filters over which observer and task events travel, built on AbstractFilterChain as
 * linked entries between a head and a tail. Each dispatch method starts at head, casts that
 * entry's filter to IObserverFilter and calls the matching callback with the entry's next filter.
 * Each ObserverEntry's next filter invokes the same callback on the following entry. An event
 * therefore moves forward only as long as every filter it reaches calls its next filter.
 * GlobalObserverChain uses the no-argument constructor and assigns head and tail itself.
 */
package com.lannonia.common.usecase.mvp;

import com.lannonia.common.filterchain.core.AbstractFilterChain;
import com.lannonia.common.filterchain.core.EmptyAttachment;
import com.lannonia.common.filterchain.core.Filter;
import com.lannonia.common.filterchain.core.FilterAdapter;
import com.lannonia.common.filterchain.core.FilterChain;
import com.lannonia.common.usecase.facade.ErrorBundle;
import com.lannonia.common.usecase.facade.IObserverFilter;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.IUseCaseTask;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

@UseCaseFacadeApi
public class ObserverChain extends AbstractFilterChain<EmptyAttachment> {
    /**
     * Assigns neither head nor tail; GlobalObserverChain sets both in its own constructor.
     */
    ObserverChain() {
        super(null);
    }

    ObserverChain(EmptyAttachment attachment, FilterAdapter headFilter, FilterAdapter tailFilter) {
        super(attachment);

        // Head is linked forward only after the tail exists, because the tail entry takes head as
        // its previous entry when constructed.
        head = new ObserverEntry(null, null, "head", headFilter);
        tail = new ObserverEntry(head, null, "tail", tailFilter);
        head.setNextEntry(tail);
    }

    /**
     * Entries the base class creates through this factory are ObserverEntry instances, so their
     * next filter is an IObserverFilter.NextObserverFilter, as the casts in the invoke methods
     * require.
     */
    @Override
    protected AbstractFilterChain<EmptyAttachment>.AbstractEntry createEntry(
            AbstractEntry previousEntry,
            AbstractEntry nextEntry,
            String filterName,
            Filter filter) {
        return new ObserverEntry(previousEntry, nextEntry, filterName, filter);
    }

    /**
     * The dispatch methods are package-private, so only code in this package, such as the
     * presenter delegate and the global tail, can start an event.
     */
    void dispatchProgressStarting(MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        invokeProgressStarting(head, fromTarget, target);
    }

    private void invokeProgressStarting(FilterChain.Entry entry, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        // Every filter reached must implement IObserverFilter or this cast throws
        // ClassCastException; the head and tail filters of both chains do so through
        // BaseObserverFilter.
        IObserverFilter filter = (IObserverFilter) entry.getFilter();
        filter.onProgressStarting((IObserverFilter.NextObserverFilter) entry.getNextFilter(), fromTarget, target);
    }

    void dispatchProgressStopped(MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        invokeProgressStopped(head, fromTarget, target);
    }

    private void invokeProgressStopped(FilterChain.Entry entry, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        IObserverFilter filter = (IObserverFilter) entry.getFilter();
        filter.onProgressStopped((IObserverFilter.NextObserverFilter) entry.getNextFilter(), fromTarget, target);
    }

    /**
     * The error bundle is carried through every step without the chain itself touching it.
     */
    void dispatchProgressError(MvpUseCasePresenter fromTarget, IUseCaseObserver target,
                               ErrorBundle errorBundle) {
        invokeProgressError(head, fromTarget, target, errorBundle);
    }

    private void invokeProgressError(FilterChain.Entry entry, MvpUseCasePresenter fromTarget, IUseCaseObserver target,
                                     ErrorBundle errorBundle) {
        IObserverFilter filter = (IObserverFilter) entry.getFilter();
        filter.onProgressError((IObserverFilter.NextObserverFilter) entry.getNextFilter(), fromTarget, target, errorBundle);
    }

    void dispatchProgressSuccess(MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        invokeProgressSuccess(head, fromTarget, target);
    }

    private void invokeProgressSuccess(FilterChain.Entry entry, MvpUseCasePresenter fromTarget,
                                       IUseCaseObserver target) {
        IObserverFilter filter = (IObserverFilter) entry.getFilter();
        filter.onProgressSuccess((IObserverFilter.NextObserverFilter) entry.getNextFilter(), fromTarget, target);
    }

    void dispatchProgressCanceled(MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        invokeProgressCanceled(head, fromTarget, target);
    }

    private void invokeProgressCanceled(FilterChain.Entry entry, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        IObserverFilter filter = (IObserverFilter) entry.getFilter();
        filter.onProgressCanceled((IObserverFilter.NextObserverFilter) entry.getNextFilter(), fromTarget, target);
    }

    void dispatchProgressAbort(MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        invokeProgressAbort(head, fromTarget, target);
    }

    private void invokeProgressAbort(FilterChain.Entry entry, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        IObserverFilter filter = (IObserverFilter) entry.getFilter();
        filter.onProgressAbort((IObserverFilter.NextObserverFilter) entry.getNextFilter(), fromTarget, target);
    }

    void dispatchTaskStarting(MvpUseCasePresenter fromTarget, IUseCaseTask target) {
        invokeTaskStarting(head, fromTarget, target);
    }

    private void invokeTaskStarting(FilterChain.Entry entry, MvpUseCasePresenter fromTarget, IUseCaseTask target) {
        IObserverFilter filter = (IObserverFilter) entry.getFilter();
        filter.onTaskStarting((IObserverFilter.NextObserverFilter) entry.getNextFilter(), fromTarget, target);
    }

    void dispatchTaskStopped(MvpUseCasePresenter fromTarget, IUseCaseTask target) {
        invokeTaskStopped(head, fromTarget, target);
    }

    private void invokeTaskStopped(FilterChain.Entry entry, MvpUseCasePresenter fromTarget, IUseCaseTask target) {
        IObserverFilter filter = (IObserverFilter) entry.getFilter();
        filter.onTaskStopped((IObserverFilter.NextObserverFilter) entry.getNextFilter(), fromTarget, target);
    }

    // Entry whose next filter forwards each event to the following entry, if any.
    class ObserverEntry extends AbstractFilterChain<EmptyAttachment>.AbstractEntry {
        ObserverEntry(AbstractEntry previousEntry, AbstractEntry nextEntry, String filterName, Filter filter) {
            super(previousEntry, nextEntry, filterName, filter);
            // One next filter is made per entry, and it reads nextEntry at call time, so it
            // follows the link as it stands when the event arrives, even if the link changed after
            // construction.
            nextFilter = new IObserverFilter.NextObserverFilter() {
                @Override
                public void onProgressStarting(MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
                    // A null next entry marks the tail, so the event ends here.
                    AbstractEntry nextEntry = ObserverEntry.this.nextEntry;

                    if (nextEntry != null) {
                        invokeProgressStarting(nextEntry, fromTarget, target);
                    }
                }

                @Override
                public void onProgressStopped(MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
                    AbstractEntry nextEntry = ObserverEntry.this.nextEntry;

                    if (nextEntry != null) {
                        invokeProgressStopped(nextEntry, fromTarget, target);
                    }
                }

                @Override
                public void onProgressError(MvpUseCasePresenter fromTarget, IUseCaseObserver target, ErrorBundle errorBundle) {
                    AbstractEntry nextEntry = ObserverEntry.this.nextEntry;

                    if (nextEntry != null) {
                        invokeProgressError(nextEntry, fromTarget, target, errorBundle);
                    }
                }

                @Override
                public void onProgressSuccess(MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
                    AbstractEntry nextEntry = ObserverEntry.this.nextEntry;

                    if (nextEntry != null) {
                        invokeProgressSuccess(nextEntry, fromTarget, target);
                    }
                }

                @Override
                public void onProgressCanceled(MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
                    AbstractEntry nextEntry = ObserverEntry.this.nextEntry;

                    if (nextEntry != null) {
                        invokeProgressCanceled(nextEntry, fromTarget, target);
                    }
                }

                @Override
                public void onProgressAbort(MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
                    AbstractEntry nextEntry = ObserverEntry.this.nextEntry;

                    if (nextEntry != null) {
                        invokeProgressAbort(nextEntry, fromTarget, target);
                    }
                }

                // Task events use the same forward step as the progress events above.
                @Override
                public void onTaskStarting(MvpUseCasePresenter fromTarget, IUseCaseTask target) {
                    AbstractEntry nextEntry = ObserverEntry.this.nextEntry;

                    if (nextEntry != null) {
                        invokeTaskStarting(nextEntry, fromTarget, target);
                    }
                }

                @Override
                public void onTaskStopped(MvpUseCasePresenter fromTarget, IUseCaseTask target) {
                    AbstractEntry nextEntry = ObserverEntry.this.nextEntry;

                    if (nextEntry != null) {
                        invokeTaskStopped(nextEntry, fromTarget, target);
                    }
                }
            };
        }
    }
}
