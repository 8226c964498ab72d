/*
 * Holds the next filter, presenter and observer captured at one step of the chain, so that a
 * progress event can be continued later through the matching resume method. Each resume method
 * sends one event on from that step; calling it twice sends the event on twice. If the filter that
 * captured the context did not forward the event itself, the rest of the chain stays unnotified
 * until a resume call is made.
 */
package com.lannonia.common.usecase.mvp;

import android.support.annotation.NonNull;

import com.lannonia.common.usecase.facade.ErrorBundle;
import com.lannonia.common.usecase.facade.IObserverFilter;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

@UseCaseFacadeApi
public class ProgressContext {
    private MvpUseCasePresenter presenter;
    private IUseCaseObserver observer;
    private IObserverFilter.NextObserverFilter nextFilter;

    @UseCaseFacadeApi
    public ProgressContext(@NonNull IObserverFilter.NextObserverFilter nextFilter,
                           @NonNull MvpUseCasePresenter presenter,
                           @NonNull IUseCaseObserver observer) {
        this.nextFilter = nextFilter;
        this.presenter = presenter;
        this.observer = observer;
    }

    @UseCaseFacadeApi
    public void resumeProgressStarting() {
        nextFilter.onProgressStarting(presenter, observer);
    }

    @UseCaseFacadeApi
    public void resumeProgressStopped() {
        nextFilter.onProgressStopped(presenter, observer);
    }

    /**
     * The error is supplied at resume time rather than stored, so the caller must pass it in
     * again.
     */
    @UseCaseFacadeApi
    public void resumeProgressError(ErrorBundle error) {
        nextFilter.onProgressError(presenter, observer, error);
    }

    @UseCaseFacadeApi
    public void resumeProgressSuccess() {
        nextFilter.onProgressSuccess(presenter, observer);
    }

    @UseCaseFacadeApi
    public void resumeProgressCanceled() {
        nextFilter.onProgressCanceled(presenter, observer);
    }

    @UseCaseFacadeApi
    public void resumeProgressAbort() {
        nextFilter.onProgressAbort(presenter, observer);
    }
}
