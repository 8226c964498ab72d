/*
 * Implements the RxJava Observer callbacks as empty methods, so subclasses override only the
 * events they handle.
 */
package com.lannonia.common.usecase.observer;

import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * 后台用例结果接收观察者类
 * @param <T> 服务层结果类
 */
public class BaseObserver<T> implements Observer<T> {

    @UseCaseFacadeApi
    @Override
    public void onSubscribe(Disposable d) {

    }

    @UseCaseFacadeApi
    @Override
    public void onNext(T t) {

    }

    @UseCaseFacadeApi
    @Override
    public void onError(Throwable e) {

    }

    @UseCaseFacadeApi
    @Override
    public void onComplete() {
    }
}
