/*
 * Provides a pass-through use-case filter: each of the four hooks (IO thread, main thread,
 * computation thread and the synchronous execute) hands its arguments unchanged to the next filter
 * handle it was given. A chain built only from these filters therefore runs from end to end.
 * Subclasses override just the hooks they need and call super to keep the chain moving, as the
 * timestamp filter in UseCase does for execute.
 */
package com.lannonia.common.usecase;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.lannonia.common.filterchain.core.FilterAdapter;
import com.lannonia.common.usecase.facade.IUseCase;
import com.lannonia.common.usecase.facade.IUseCaseFilter;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

import io.reactivex.Observer;

/**
 * Base implementation for IUseCaseFilter
 *
 */
@UseCaseFacadeApi
public class BaseUseCaseFilter extends FilterAdapter implements IUseCaseFilter {


    @Override
    @UseCaseFacadeApi
    public <T extends Observer & IUseCaseObserver> void onExecuteOnIoThread(NextUseCaseFilter nextFilter,
                                                                            IUseCase useCase,
                                                                            T observer,
                                                                            Object params,
                                                                            LifecycleTransformer transformer) {
        // A null next filter ends the chain at this point without error, and nothing further is
        // dispatched.
        if (nextFilter != null) {
            nextFilter.onExecuteOnIoThread(useCase, observer, params, transformer);
        }
    }


    @Override
    @UseCaseFacadeApi
    public <T extends Observer & IUseCaseObserver> void onExecuteOnMainThread(NextUseCaseFilter nextFilter,
                                                                              IUseCase useCase,
                                                                              T observer,
                                                                              Object params,
                                                                              LifecycleTransformer transformer) {
        if (nextFilter != null) {
            nextFilter.onExecuteOnMainThread(useCase, observer, params, transformer);
        }
    }

    @Override
    @UseCaseFacadeApi
    public <T extends Observer & IUseCaseObserver> void onExecuteOnComputationThread(NextUseCaseFilter nextFilter,
                                                                                     IUseCase useCase,
                                                                                     T observer,
                                                                                     Object params,
                                                                                     LifecycleTransformer transformer) {
        if (nextFilter != null) {
            nextFilter.onExecuteOnComputationThread(useCase, observer, params, transformer);
        }
    }

    /**
     * Unlike the three asynchronous hooks, execute carries a result back: whatever the rest of the
     * chain returns is passed through unchanged to the caller.
     */
    @Override
    @UseCaseFacadeApi
    public Object execute(NextUseCaseFilter nextFilter, IUseCase useCase, Object params) {
        if (nextFilter != null) {
            return nextFilter.execute(useCase, params);
        }
        // With no next filter there is nothing left to produce a value, so the synchronous result
        // becomes null.
        return null;
    }
}
