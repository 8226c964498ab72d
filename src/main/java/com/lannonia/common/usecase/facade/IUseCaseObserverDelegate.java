/*
 * Bridge that receives an observer's progress callbacks (start, stop, cancel, abort, success,
 * error) directly. It mirrors IObserverFilter's progress hooks, but has no chain or presenter
 * arguments.
 */
package com.lannonia.common.usecase.facade;

import com.lannonia.common.usecase.observer.UseCaseObserver;

/**
 * 辅助接口，仅用于桥接其他UseCaseObserver
 */
@UseCaseFacadeApi
public interface IUseCaseObserverDelegate {

    @UseCaseFacadeApi
    void onProgressStarting(UseCaseObserver observer);

    @UseCaseFacadeApi
    void onProgressStopped(UseCaseObserver observer);

    @UseCaseFacadeApi
    void onProgressCanceled(UseCaseObserver observer);

    @UseCaseFacadeApi
    void onProgressAbort(UseCaseObserver observer);

    @UseCaseFacadeApi
    void onProgressSuccess(UseCaseObserver observer);

    @UseCaseFacadeApi
    void onProgressError(UseCaseObserver observer, ErrorBundle errorBundle);
}
