package com.lannonia.common.usecase.facade;

import android.support.annotation.RestrictTo;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observer;

/**
 * 任务处理接口
 */
@UseCaseFacadeApi
public interface IUseCase<T, Params> {

    /**
     * Holds whatever long was last stored with setLastExecuteTime. Unit and clock are chosen by
     * the caller, so compare only values written the same way.
     */
    @UseCaseFacadeApi
    long getLastExecuteTime();

    /**
     * The three executeOn methods are the typed public entry points. The fire variants take raw
     * observer and transformer types and are restricted to the library, so library code can drive
     * use cases of any result type through one path.
     */
    @UseCaseFacadeApi
    void setLastExecuteTime(long lastExecuteTime);

    /**
     * execute Use Case
     *
     * @param params Parameters (Optional) used to build/execute this use case.
     */
    @UseCaseFacadeApi
    T execute(final Params params);

    /**
     * Executes the current use case.
     *
     * @param observer        the observer
     * @param params            Parameters (Optional) used to build/execute this use case.
     * @param methodLifecycle 绑定声明周期方法组
     */
    @UseCaseFacadeApi
    <O extends Observer & IUseCaseObserver<T>> void executeOnMainThread(final O observer, final Params params, LifecycleTransformer<T> methodLifecycle);

    /**
     * Executes the current use case.
     *
     * @param observer        the observer
     * @param params            Parameters (Optional) used to build/execute this use case.
     * @param methodLifecycle 绑定声明周期方法组
     */
    @UseCaseFacadeApi
    <O extends Observer & IUseCaseObserver<T>> void executeOnComputationThread(final O observer, final Params params, LifecycleTransformer<T> methodLifecycle);

    /**
     * Executes the current use case.
     *
     * @param observer        the observer
     * @param params            Parameters (Optional) used to build/execute this use case.
     * @param methodLifecycle 绑定声明周期方法组
     */
    @UseCaseFacadeApi
    <O extends Observer & IUseCaseObserver<T>> void executeOnIoThread(final O observer, final Params params, LifecycleTransformer<T> methodLifecycle);

    /**
     * Executes the current use case.
     *
     * @param observer        the observer
     * @param params            Parameters (Optional) used to build/execute this use case.
     * @param methodLifecycle 绑定声明周期方法组
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    <O extends Observer & IUseCaseObserver> void fireExecuteOnMainThread(final O observer, final Params params, LifecycleTransformer methodLifecycle);

    /**
     * Executes the current use case.
     *
     * @param observer        the observer
     * @param params            Parameters (Optional) used to build/execute this use case.
     * @param methodLifecycle 绑定声明周期方法组
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    <O extends Observer & IUseCaseObserver> void fireExecuteOnComputationThread(final O observer, final Params params, LifecycleTransformer methodLifecycle);

    /**
     * Executes the current use case.
     *
     * @param observer        the observer
     * @param params            Parameters (Optional) used to build/execute this use case.
     * @param methodLifecycle 绑定声明周期方法组
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    <O extends Observer & IUseCaseObserver> void fireExecuteOnIoThread(final O observer, final Params params, LifecycleTransformer methodLifecycle);

    /**
     * Executes the current use case.
     *
     * @param params Parameters (Optional) used to build/execute this use case.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    T fireExecute(final Params params);

    /**
     * Executes the current use case.
     *
     * @param params Parameters (Optional) used to build/execute this use case.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    T onExecute(final Params params);

}
