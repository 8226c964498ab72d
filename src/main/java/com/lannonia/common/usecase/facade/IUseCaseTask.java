/*
 * Groups the observers of one task under an int id. It keeps all registered observers apart from
 * those currently executing, and reports the task's combined outcome. Library code manages the
 * executing set, and a listener set through setListener receives start and stop notices. Error,
 * finished and succeed runnables can also be attached.
 */
package com.lannonia.common.usecase.facade;

import android.support.annotation.RestrictTo;

import java.util.Set;

/**
 * 任务对象
 */
@UseCaseFacadeApi
public interface IUseCaseTask {

    @UseCaseFacadeApi
    boolean addObserver(IUseCaseObserver observer);

    /**
     * Only library code adds executing observers, and this is kept separate from the public
     * addObserver.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @UseCaseFacadeApi
    boolean addExecutingObserver(IUseCaseObserver observer);

    @UseCaseFacadeApi
    boolean removeObserver(IUseCaseObserver observer);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @UseCaseFacadeApi
    boolean removeExecutingObserver(IUseCaseObserver observer, boolean startFinishRunnable);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @UseCaseFacadeApi
    boolean empty();

    @UseCaseFacadeApi
    int getTaskId();

    @UseCaseFacadeApi
    int size();

    @UseCaseFacadeApi
    boolean hasAbort();

    @UseCaseFacadeApi
    boolean hasError();

    @UseCaseFacadeApi
    boolean hasCanceled();

    @UseCaseFacadeApi
    boolean isEmpty();

    @UseCaseFacadeApi
    boolean isFinished();

    @UseCaseFacadeApi
    boolean isSucceed();

    /**
     * Three observer views are exposed: all registered observers, finished ones, and those
     * currently executing.
     */
    @UseCaseFacadeApi
    Set<IUseCaseObserver> getObservers();

    @UseCaseFacadeApi
    Set<IUseCaseObserver> getFinishedObservers();

    @UseCaseFacadeApi
    Set<IUseCaseObserver> getExecutingTaskObservers();

    @UseCaseFacadeApi
    void setErrorRunnable(Runnable runnable);

    @UseCaseFacadeApi
    void setFinishedRunnable(Runnable runnable);

    @UseCaseFacadeApi
    void setSucceedRunnable(Runnable runnable);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @UseCaseFacadeApi
    void setListener(IUseCaseTaskListener taskListener);
}
