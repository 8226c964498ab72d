/*
 * Mosby MVP view that supplies an RxLifecycle transformer, so use cases can bind their streams to
 * its lifecycle.
 */
package com.lannonia.common.usecase.facade;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.trello.rxlifecycle2.LifecycleTransformer;

@UseCaseFacadeApi
public interface IMvpUseCaseView extends MvpView {

    /**
     * UseCase对象需要获取事件通知类型，通过此方法返回事件类型转换对象
     */
    @UseCaseFacadeApi
    <T> LifecycleTransformer<T> getEvent();
}
