/*
 * Filter contract for intercepting use-case execution, with one hook per path: the main,
 * computation and IO threads, plus synchronous execute. Each hook receives the next link of the
 * chain and the use case as emitter. Params and lifecycle arrive as raw types, so filters see no
 * generic types.
 */
package com.lannonia.common.usecase.facade;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.lannonia.common.filterchain.core.Filter;

import io.reactivex.Observer;

@UseCaseFacadeApi
public interface IUseCaseFilter extends Filter {

    @UseCaseFacadeApi
    <T extends Observer & IUseCaseObserver> void onExecuteOnComputationThread(NextUseCaseFilter filterChain, IUseCase emitter, T observer, Object params, LifecycleTransformer methodLifecycle);

    @UseCaseFacadeApi
    <T extends Observer & IUseCaseObserver> void onExecuteOnMainThread(NextUseCaseFilter filterChain, IUseCase emitter, T observer, Object params, LifecycleTransformer methodLifecycle);

    @UseCaseFacadeApi
    <T extends Observer & IUseCaseObserver> void onExecuteOnIoThread(NextUseCaseFilter filterChain, IUseCase emitter, T observer, Object params, LifecycleTransformer methodLifecycle);

    /**
     * Unlike the thread hooks, this synchronous hook returns a value, so each filter has to hand a
     * result back to its caller.
     */
    @UseCaseFacadeApi
    Object execute(NextUseCaseFilter filterChain, IUseCase emitter, Object params);

    /**
     * Handle through which a filter invokes the rest of the chain. Its methods mirror the hooks
     * above, minus the chain argument.
     */
    @UseCaseFacadeApi
    interface NextUseCaseFilter extends Filter.NextFilter {

        @UseCaseFacadeApi
        <T extends Observer & IUseCaseObserver> void onExecuteOnComputationThread(IUseCase emitter, T observer, Object params, LifecycleTransformer methodLifecycle);

        @UseCaseFacadeApi
        <T extends Observer & IUseCaseObserver> void onExecuteOnMainThread(IUseCase emitter, T observer, Object params, LifecycleTransformer methodLifecycle);

        @UseCaseFacadeApi
        <T extends Observer & IUseCaseObserver> void onExecuteOnIoThread(IUseCase emitter, T observer, Object params, LifecycleTransformer methodLifecycle);

        @UseCaseFacadeApi
        Object execute(IUseCase emitter, Object params);
    }
}
