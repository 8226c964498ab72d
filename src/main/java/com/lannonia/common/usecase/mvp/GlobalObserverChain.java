/*
 * Process-wide observer chain that every presenter's events cross before they reach the chain of
 * the presenter that raised them. A lazily created single instance starts with a head filter that
 * only forwards and a tail filter that looks up fromTarget's own ObserverChain and dispatches the
 * same event there from its head. Filters placed between head and tail see events from all
 * presenters. Such a filter can stop an event by not forwarding it, and then the presenter's chain
 * never receives it.
 */
package com.lannonia.common.usecase.mvp;

import com.lannonia.common.usecase.facade.ErrorBundle;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.IUseCaseTask;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

@UseCaseFacadeApi
public class GlobalObserverChain extends ObserverChain {
    /**
     * volatile makes the fully built instance visible to other threads reading it in the
     * double-checked getInstance below.
     */
    private static volatile GlobalObserverChain instance;

    private GlobalObserverChain() {
        // The tail takes head as its previous entry and head is then linked forward to it, so the
        // chain starts as exactly these two entries; the tail has no next entry.
        head = new ObserverEntry(null, null, "head", new HeadObserverFilter());
        tail = new ObserverEntry(head, null, "tail", new TailObserverFilter());
        head.setNextEntry(tail);
    }

    @UseCaseFacadeApi
    public static GlobalObserverChain getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from building two chains.
        if (instance == null) {
            synchronized (GlobalObserverChain.class) {
                if (instance == null) {
                    instance = new GlobalObserverChain();
                }
            }
        }
        return instance;
    }

    private class HeadObserverFilter extends BaseObserverFilter {
        @Override
        public String filterName() {
            return "head";
        }
    }

    // Hands every event on to the observer chain of the presenter it came from.
    private class TailObserverFilter extends BaseObserverFilter {
        /**
         * No super call here, so the global chain never forwards past its tail; a null fromTarget
         * would throw NullPointerException on getObserverChain.
         */
        @Override
        public void onProgressStarting(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            ObserverChain observerChain = fromTarget.getObserverChain();
            observerChain.dispatchProgressStarting(fromTarget, target);
        }

        @Override
        public void onProgressStopped(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            ObserverChain observerChain = fromTarget.getObserverChain();
            observerChain.dispatchProgressStopped(fromTarget, target);
        }

        @Override
        public void onProgressError(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target, ErrorBundle errorBundle) {
            ObserverChain observerChain = fromTarget.getObserverChain();
            observerChain.dispatchProgressError(fromTarget, target, errorBundle);
        }

        @Override
        public void onProgressSuccess(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            ObserverChain observerChain = fromTarget.getObserverChain();
            observerChain.dispatchProgressSuccess(fromTarget, target);
        }

        @Override
        public void onProgressCanceled(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            ObserverChain observerChain = fromTarget.getObserverChain();
            observerChain.dispatchProgressCanceled(fromTarget, target);
        }

        @Override
        public void onProgressAbort(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            ObserverChain observerChain = fromTarget.getObserverChain();
            observerChain.dispatchProgressAbort(fromTarget, target);
        }

        @Override
        public void onTaskStarting(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseTask target) {
            ObserverChain observerChain = fromTarget.getObserverChain();
            observerChain.dispatchTaskStarting(fromTarget, target);
        }

        @Override
        public void onTaskStopped(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseTask target) {
            ObserverChain observerChain = fromTarget.getObserverChain();
            observerChain.dispatchTaskStopped(fromTarget, target);
        }

        @Override
        public String filterName() {
            return "tail";
        }
    }
}
