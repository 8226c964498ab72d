package com.lannonia.common.usecase;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.internal.Preconditions;
import com.lannonia.common.usecase.facade.IUseCase;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract super class which provide base operations for UseCase feature.<br/>
 * Sub-class builds the observable used by the executeOnXxxThread methods with
 * {@link #buildUseCaseObservable}, and may override {@link #onExecute} for the synchronous
 * {@link #execute} call.<br/>
 * <p/>
 * There are three use model:
 * <p/>
 * 1) if a UseCase provide buildUseCaseObservable method,then it just behave as a UseCase Deliver.
 * 2) if a UseCase provide onExecute method,then behave as a Reactor
 * 3) if a UseCase provide both above methods, then it can behave as both of the above charactor.
 *
 * @see #buildUseCaseObservable(Object)
 */
@UseCaseFacadeApi
public abstract class UseCase<T, Params> implements IUseCase<T, Params> {

    //default interval set to 500 ms.
    private static final long DEFAULT_INTERVAL = 500L;

    /**
     * Each UseCase owns its own chain, with TimestampFilter at the head and SubscribeFilter at the
     * tail. A call therefore runs the global filters first, then this chain, through the global
     * tail's fireExecuteXxx calls.
     */
    private UseCaseChain useCaseChain = new UseCaseChain(null, new TimestampFilter(), new SubscribeFilter());


    /**
     * Set only by the synchronous execute path through TimestampFilter. The executeOnXxxThread
     * paths never update it.
     */
    private long lastExecuteTime;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLastExecuteTime(long lastExecuteTime) {
        this.lastExecuteTime = lastExecuteTime;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getLastExecuteTime() {
        return lastExecuteTime;
    }

    @UseCaseFacadeApi
    public UseCaseChain getUseCaseChain() {
        return useCaseChain;
    }

    @Override
    public <O extends Observer & IUseCaseObserver<T>> void executeOnIoThread(O observer, Params params, LifecycleTransformer<T> transformer) {
        //check the network wide policy, if it can not execute,then could not call the execute method.
        //so it can depend on some data of a UseCase, not on one singe UseCase
        if (!canExecute(this)) {
            return;
        }
        // The observer must be non-null. This first call on it throws NullPointerException
        // otherwise, before any filter runs.
        observer.setParams(params);
        observer.setUseCase(this);
        observer.setTransfer(transformer);
        // Thread type 1 marks the io path. The main and computation paths use 2 and 3.
        observer.setExecuteThreadType(1);

        GlobalUseCaseChain.getInstance().dispatchOnIoThread(this, observer, params, transformer);
    }

    @Override
    public T execute(Params params) {
        // Unchecked cast of whatever the chains return. The result is null when onExecute is not
        // overridden or when a filter ends the chain early.
        return (T) GlobalUseCaseChain.getInstance().dispatchExecute(this, params);
    }

    @Override
    public <O extends Observer & IUseCaseObserver<T>> void executeOnMainThread(O observer, Params params, LifecycleTransformer<T> transformer) {
        //check the network wide policy, if it can not execute,then could not call the execute method.
        //so it can depend on some data of a UseCase, not on one singe UseCase
        if (!canExecute(this)) {
            return;
        }
        observer.setParams(params);
        observer.setUseCase(this);
        observer.setTransfer(transformer);
        observer.setExecuteThreadType(2);

        GlobalUseCaseChain.getInstance().dispatchOnMainThread(this, observer, params, transformer);
    }

    @Override
    public <O extends Observer & IUseCaseObserver<T>> void executeOnComputationThread(O observer, Params params, LifecycleTransformer<T> transformer) {
        //check the network wide policy, if it can not execute,then could not call the execute method.
        //so it can depend on some data of a UseCase, not on one singe UseCase
        if (!canExecute(this)) {
            return;
        }
        observer.setParams(params);
        observer.setUseCase(this);
        observer.setTransfer(transformer);
        observer.setExecuteThreadType(3);

        GlobalUseCaseChain.getInstance().dispatchOnComputationThread(this, observer, params, transformer);
    }

    @Override
    public <O extends Observer & IUseCaseObserver> void fireExecuteOnIoThread(O observer, Params params, LifecycleTransformer transformer) {
        // Reached from the global chain's terminal filter. It restarts dispatch at the head of
        // this instance's chain.
        getUseCaseChain().dispatchOnIoThread(this, observer, params, transformer);
    }

    @Override
    public T fireExecute(Params params) {
        return (T) getUseCaseChain().dispatchExecute(this, params);
    }

    @Override
    public <O extends Observer & IUseCaseObserver> void fireExecuteOnMainThread(O observer, Params params, LifecycleTransformer transformer) {
        getUseCaseChain().dispatchOnMainThread(this, observer, params, transformer);
    }

    @Override
    public <O extends Observer & IUseCaseObserver> void fireExecuteOnComputationThread(O observer, Params params, LifecycleTransformer transformer) {
        getUseCaseChain().dispatchOnComputationThread(this, observer, params, transformer);
    }

    /**
     * Detect whether this UseCase can be executed in some network policy.
     */
    private boolean canExecute(IUseCase useCase) {
        // Always true, so the early returns in the executeOnXxxThread methods are never taken.
        return true;
    }

    /**
     * Called once per executeOnXxxThread call, from SubscribeFilter, with the params as passed.
     * The synchronous execute path never calls it.
     */
    @UseCaseFacadeApi
    protected abstract Observable<T> buildUseCaseObservable(Params params);

    @Override
    public T onExecute(Params params) {
        // Default result of the synchronous execute path when a subclass does not override this.
        return null;
    }


    /**
     * Tail of the per-use-case chain. It never calls nextFilter, so it is where building and
     * subscribing actually happen.
     */
    private class SubscribeFilter extends BaseUseCaseFilter {

        @Override
        public <O extends Observer & IUseCaseObserver> void onExecuteOnIoThread(NextUseCaseFilter nextFilter, IUseCase useCase, O observer, Object params, LifecycleTransformer transformer) {
            observer.setParams(params);
            Preconditions.checkNotNull(observer, "observer is null");
            Observable<T> useCaseObservable = buildUseCaseObservable((Params) params);
            if (transformer == null) {
                // The subscribeOn nearest the source decides where the source runs, here io. The
                // later subscribeOn(mainThread) makes the doOnSubscribe consumer run on the main
                // thread. observeOn delivers all results to the observer on the main thread.
                useCaseObservable
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(observer.getConsumer())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            } else {
                useCaseObservable
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(observer.getConsumer())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(transformer)
                        .subscribe(observer);
            }
        }

        @Override
        public <O extends Observer & IUseCaseObserver> void onExecuteOnMainThread(NextUseCaseFilter nextFilter, IUseCase useCase, O observer, Object params, LifecycleTransformer transformer) {
            observer.setParams(params);
            Preconditions.checkNotNull(observer, "observer is null");
            Observable<T> useCaseObservable = buildUseCaseObservable((Params) params);
            if (transformer == null) {
                // Same shape as the io path, but the source itself is also subscribed on the main
                // thread.
                useCaseObservable
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(observer.getConsumer())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            } else {
                useCaseObservable
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(observer.getConsumer())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(transformer)
                        .subscribe(observer);
            }
        }

        @Override
        public <O extends Observer & IUseCaseObserver> void onExecuteOnComputationThread(NextUseCaseFilter nextFilter, IUseCase useCase, O observer, Object params, LifecycleTransformer transformer) {
            observer.setParams(params);
            Preconditions.checkNotNull(observer, "observer is null");
            Observable<T> useCaseObservable = buildUseCaseObservable((Params) params);
            if (transformer == null) {
                // Same shape as the io path, with the source running on the computation scheduler.
                useCaseObservable
                        .subscribeOn(Schedulers.computation())
                        .doOnSubscribe(observer.getConsumer())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            } else {
                useCaseObservable
                        .subscribeOn(Schedulers.computation())
                        .doOnSubscribe(observer.getConsumer())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(transformer)
                        .subscribe(observer);
            }
        }

        @Override
        public Object execute(NextUseCaseFilter nextFilter, IUseCase useCase, Object params) {
            // Ends the synchronous path without calling nextFilter. The use case's onExecute
            // result is returned up through every filter.
            return useCase.onExecute(params);
        }
    }

    /**
     * Head of the per-use-case chain. Only synchronous execute records a timestamp; the threaded
     * variants pass straight through.
     */
    private class TimestampFilter extends BaseUseCaseFilter {

        @Override
        public <TT extends Observer & IUseCaseObserver> void onExecuteOnIoThread(NextUseCaseFilter nextFilter, IUseCase useCase, TT observer, Object params, LifecycleTransformer transformer) {
            super.onExecuteOnIoThread(nextFilter, useCase, observer, params, transformer);
        }

        @Override
        public <TT extends Observer & IUseCaseObserver> void onExecuteOnMainThread(NextUseCaseFilter nextFilter, IUseCase useCase, TT observer, Object params, LifecycleTransformer transformer) {
            super.onExecuteOnMainThread(nextFilter, useCase, observer, params, transformer);
        }

        @Override
        public <TT extends Observer & IUseCaseObserver> void onExecuteOnComputationThread(NextUseCaseFilter nextFilter, IUseCase useCase, TT observer, Object params, LifecycleTransformer transformer) {
            super.onExecuteOnComputationThread(nextFilter, useCase, observer, params, transformer);
        }

        @Override
        public Object execute(NextUseCaseFilter nextFilter, IUseCase useCase, Object params) {
            // Stamped before onExecute runs, so the value marks the start of the call, not its
            // completion.
            useCase.setLastExecuteTime(System.currentTimeMillis());
            return super.execute(nextFilter, useCase, params);
        }
    }
}
