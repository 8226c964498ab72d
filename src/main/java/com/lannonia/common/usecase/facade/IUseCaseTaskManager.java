/*
 * Registry of tasks: getTask looks one up by a use case's hash code, and executing observers can
 * also be added or removed through the manager.
 */
package com.lannonia.common.usecase.facade;

/**
 * Task管理器
 */
@UseCaseFacadeApi
public interface IUseCaseTaskManager {

    @UseCaseFacadeApi
    void addTask(IUseCaseTask task);

    @UseCaseFacadeApi
    IUseCaseTask getTask(int useCaseHashCode);

    @UseCaseFacadeApi
    void addExecutingObserver(IUseCaseObserver observer);

    @UseCaseFacadeApi
    void removeExecutingObserver(IUseCaseObserver observer, boolean startFinishRunnable);

}
