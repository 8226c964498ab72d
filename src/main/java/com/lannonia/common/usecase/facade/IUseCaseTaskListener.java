package com.lannonia.common.usecase.facade;

/**
 * 定义事件集合
 */
@UseCaseFacadeApi
public interface IUseCaseTaskListener {

    /**
     * 任务启动通知事件
     */
    @UseCaseFacadeApi
    void onTaskStarting(IUseCaseTask task);

    /**
     * 任务执行停止事件
     */
    @UseCaseFacadeApi
    void onTaskStopped(IUseCaseTask task);

}
