package com.lannonia.common.usecase.facade;

/**
 * 对外展示委托监听
 */
@UseCaseFacadeApi
public interface IDelegateObserver {

    /**
     * 获取委托类型的监听
     */
    @UseCaseFacadeApi
    IUseCaseObserverDelegate getDelegate();
}
