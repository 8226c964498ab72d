/*
 * Pass-through filter for the observer chain: each of the eight event callbacks hands its
 * arguments unchanged to the next filter it is given. Subclasses override only the events they act
 * on and call the super method to keep the event moving. An override that skips the super call
 * ends the event at that filter, so later filters and the tail never see it.
 */
package com.lannonia.common.usecase.mvp;

import com.lannonia.common.filterchain.core.FilterAdapter;
import com.lannonia.common.usecase.facade.ErrorBundle;
import com.lannonia.common.usecase.facade.IObserverFilter;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.IUseCaseTask;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

@UseCaseFacadeApi
public class BaseObserverFilter extends FilterAdapter implements IObserverFilter {
    @Override
    public void onProgressStarting(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        // A null next filter ends propagation quietly instead of throwing, so the event simply
        // stops at this filter.
        if (filter != null) {
            filter.onProgressStarting(fromTarget, target);
        }
    }

    @Override
    public void onProgressStopped(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        if (filter != null) {
            filter.onProgressStopped(fromTarget, target);
        }
    }

    /**
     * The error bundle is forwarded as received; this filter neither inspects nor replaces it.
     */
    @Override
    public void onProgressError(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target, ErrorBundle errorBundle) {
        if (filter != null) {
            filter.onProgressError(fromTarget, target, errorBundle);
        }
    }

    @Override
    public void onProgressSuccess(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        if (filter != null) {
            filter.onProgressSuccess(fromTarget, target);
        }
    }

    @Override
    public void onProgressCanceled(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        if (filter != null) {
            filter.onProgressCanceled(fromTarget, target);
        }
    }

    @Override
    public void onProgressAbort(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
        if (filter != null) {
            filter.onProgressAbort(fromTarget, target);
        }
    }

    /**
     * Task events carry an IUseCaseTask instead of an observer but follow the same rule: forward,
     * or stop when there is no next filter.
     */
    @Override
    public void onTaskStarting(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseTask target) {
        if (filter != null) {
            filter.onTaskStarting(fromTarget, target);
        }
    }

    @Override
    public void onTaskStopped(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseTask target) {
        if (filter != null) {
            filter.onTaskStopped(fromTarget, target);
        }
    }
}
