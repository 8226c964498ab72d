/*
 * Holds one process-wide use-case chain that each UseCase's executeOnXxxThread and execute calls
 * pass through before reaching that use case's own chain. The chain starts with a header filter
 * that only forwards and ends with an invoke filter that calls the use case's fireExecute methods.
 * Those methods then dispatch through the per-use-case chain: the timestamp filter first, then the
 * subscribe filter. The instance is created lazily on the first getInstance call.
 */
package com.lannonia.common.usecase;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.lannonia.common.usecase.facade.IUseCase;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

import io.reactivex.Observer;

/**
 * {@link GlobalUseCaseChain} is the global use case chain,so developer can add logic to affect all {@link UseCase}'
 * execution in one application.
 *
 * @see UseCase
 */
@UseCaseFacadeApi
public class GlobalUseCaseChain extends UseCaseChain {

    /**
     * volatile makes the fully constructed chain visible to threads that read this field without
     * taking the lock in getInstance.
     */
    private static volatile GlobalUseCaseChain instance;

    private GlobalUseCaseChain() {
        head = new ChainEntry(null, null, "head", new HeaderFilter());
        tail = new ChainEntry(head, null, "tail", new UseCaseInvokeFilter());
        // The head was built before the tail existed, so its forward link is set afterwards;
        // without it a dispatch from head would stop at the header filter and never reach the use
        // case.
        head.setNextEntry(tail);
    }

    @UseCaseFacadeApi
    public static GlobalUseCaseChain getInstance() {
        // Fast path: once the instance exists, callers get it back without synchronizing.
        if (instance == null) {
            synchronized (GlobalUseCaseChain.class) {
                // Checked again under the lock, so two threads that both saw null in the outer
                // check create only one chain.
                if (instance == null) {
                    instance = new GlobalUseCaseChain();
                }
            }
        }
        return instance;
    }

    private class HeaderFilter extends BaseUseCaseFilter {

        @Override
        public String filterName() {
            return "header";
        }
    }

    /**
     * A filter used to invoke execution of {@link UseCase}
     */
    private class UseCaseInvokeFilter extends BaseUseCaseFilter {

        /**
         * As the tail, this filter ignores nextFilter and ends the global chain; the call carries
         * on in the use case's own chain instead.
         */
        @Override
        public <T extends Observer & IUseCaseObserver> void onExecuteOnIoThread(NextUseCaseFilter nextFilter,
                                                                                IUseCase useCase,
                                                                                T observer,
                                                                                Object params,
                                                                                LifecycleTransformer transformer) {
            //let use case do the real execution
            useCase.fireExecuteOnIoThread(observer, params, transformer);
        }

        @Override
        public <T extends Observer & IUseCaseObserver> void onExecuteOnMainThread(NextUseCaseFilter nextFilter,
                                                                                  IUseCase useCase,
                                                                                  T observer,
                                                                                  Object params,
                                                                                  LifecycleTransformer transformer) {
            //let use case do the real execution
            useCase.fireExecuteOnMainThread(observer, params, transformer);
        }

        @Override
        public <T extends Observer & IUseCaseObserver> void onExecuteOnComputationThread(NextUseCaseFilter nextFilter,
                                                                                         IUseCase useCase,
                                                                                         T observer,
                                                                                         Object params,
                                                                                         LifecycleTransformer transformer) {
            //let use case do the real execution
            useCase.fireExecuteOnComputationThread(observer, params, transformer);
        }

        @Override
        public Object execute(NextUseCaseFilter nextFilter, IUseCase useCase, Object params) {
            // The value returned by the use case's own chain travels back through the global
            // filters to UseCase.execute.
            return useCase.fireExecute(params);
        }
    }
}
