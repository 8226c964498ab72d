/*
 * IUseCaseObserverDelegate whose six progress callbacks do nothing, so a subclass overrides only
 * the events it needs. Unlike the presenter's delegate, it has no task callbacks.
 */
package com.lannonia.common.usecase.mvp;

import com.lannonia.common.usecase.facade.ErrorBundle;
import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;
import com.lannonia.common.usecase.observer.UseCaseObserver;

@UseCaseFacadeApi
public class UseCaseObserverDelegateAdapter implements IUseCaseObserverDelegate {
    @Override
    public void onProgressStarting(UseCaseObserver target) {

    }

    @Override
    public void onProgressStopped(UseCaseObserver target) {

    }

    /**
     * Errors are dropped as well unless a subclass overrides this method.
     */
    @Override
    public void onProgressError(UseCaseObserver target, ErrorBundle errorBundle) {

    }

    @Override
    public void onProgressSuccess(UseCaseObserver target) {

    }

    @Override
    public void onProgressCanceled(UseCaseObserver target) {

    }

    @Override
    public void onProgressAbort(UseCaseObserver target) {

    }
}
