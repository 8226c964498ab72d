/*
 * Contract for one use-case run as seen by its observer. It records which use case, action,
 * params, thread type and lifecycle transformer produced the run, and it carries an attachment, a
 * tag and named attributes. It also exposes state flags (running, canceled, aborted, error, silent
 * refresh, load more, pull to refresh), the result and any application error. Observer filters and
 * the task interfaces receive it to react to these states.
 */
package com.lannonia.common.usecase.facade;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

/**
 * 事件监听方接口
 *
 * @param <R> 结果类型
 */
@UseCaseFacadeApi
public interface IUseCaseObserver<R> {

    /**
     * 定义执行过程类型
     */
    int EXECUTE_ON_MAIN_THREAD = 2;
    /**
     * The thread-type constants are not ordered by the thread they name (IO is 1, main 2,
     * computation 3). Compare against the constants, not by range.
     */
    int EXECUTE_ON_COMPUTER_THREAD = 3;
    int EXECUTE_ON_IO_THREAD = 1;

    /**
     * 设置任务来源对象
     */
    @UseCaseFacadeApi
    void setUseCase(Object useCase);

    /**
     * 获取相关任务对象
     */
    @UseCaseFacadeApi
    <T> T getUseCase();

    /**
     * Returns one of the EXECUTE_ON_* constants, as stored through setExecuteThreadType.
     */
    @UseCaseFacadeApi
    int getExecuteThreadType();

    @UseCaseFacadeApi
    void setExecuteThreadType(int executeThreadType);

    /**
     * 任务调用方法
     */
    @UseCaseFacadeApi
    void setAction(String method);

    /**
     * 获取Action
     */
    @UseCaseFacadeApi
    String getAction();

    /**
     * 事件调用参数
     */
    @UseCaseFacadeApi
    void setParams(Object params);

    /**
     * 获取调用参数
     */
    @UseCaseFacadeApi
    <P> P getParams();

    /**
     * 设置当前附着
     */
    @UseCaseFacadeApi
    void setAttachment(Object object);

    /**
     * 获取当前附着
     */
    @UseCaseFacadeApi
    <A> A getAttachment();

    /**
     * 设置标识Object
     *
     * @param tag 标识
     */
    @UseCaseFacadeApi
    void setTag(Object tag);

    /**
     * 获取标签
     */
    @UseCaseFacadeApi
    <A> A getTag();

    @UseCaseFacadeApi
    void setTransfer(LifecycleTransformer transfer);

    @UseCaseFacadeApi
    LifecycleTransformer getTransfer();

    /**
     * Named attributes are a keyed store, separate from the single attachment and tag.
     * getAttribute returns the value as whatever type the caller expects, so test with
     * isAttributeExist first when a name may be absent.
     */
    @UseCaseFacadeApi
    void addAttribute(String name, Object value);

    @UseCaseFacadeApi
    <T> T getAttribute(String name);

    @UseCaseFacadeApi
    void removeAttribute(String name);

    @UseCaseFacadeApi
    boolean isAttributeExist(String name);

    @UseCaseFacadeApi
    Consumer getConsumer();

    @UseCaseFacadeApi
    void onStart();

    @UseCaseFacadeApi
    void cancel();

    /**
     * Stores an application-level code and message, which isApplicationError,
     * getApplicationErrorCode and getApplicationErrorMessage then report.
     */
    @UseCaseFacadeApi
    void setApplicationError(int errorCode, String errorMessage);

    @UseCaseFacadeApi
    boolean isApplicationError();

    @UseCaseFacadeApi
    int getApplicationErrorCode();

    @UseCaseFacadeApi
    boolean isSilentRefresh();

    @UseCaseFacadeApi
    void setSilentRefresh();

    @UseCaseFacadeApi
    String getApplicationErrorMessage();

    @UseCaseFacadeApi
    boolean isLoadMore();

    @UseCaseFacadeApi
    boolean isPullToRefresh();

    @UseCaseFacadeApi
    boolean isNotStart();

    @UseCaseFacadeApi
    boolean isRunning();

    @UseCaseFacadeApi
    boolean isCanceled();

    @UseCaseFacadeApi
    boolean isAbort();

    @UseCaseFacadeApi
    R getResult();

    @UseCaseFacadeApi
    boolean isError();
}
