/*
 * Turns each received result into a success or an application error by reading its code through
 * subclass hooks, and keeps the parsed data for getData. Code 0 leads to resolveData and a success
 * report to the delegate. Any other code marks an application error and reports the code and
 * description through onError.
 */
package com.lannonia.common.usecase.observer;

import com.lannonia.common.usecase.exception.ApplicationException;
import com.lannonia.common.usecase.facade.IOperationResultObserver;
import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;

/**
 *
 * 业务结果用例观察者的基类，该类定义了业务切面结果处理的接口规范,业务数据通过解析UseCase返回值获得的，
 * 通常会将提供诸如error、description等错误信息
 *
 * @param <R> useCase结果的返回值
 * @param <D> 从结果中解析出的数据对象
 */
public abstract class OperationResultObserver<R, D> extends DelegateUseCaseObserver<R> implements IOperationResultObserver<D> {

    private D data ;

    public OperationResultObserver(IUseCaseObserverDelegate delegate) {
        this(delegate, false, false) ;
    }

    public OperationResultObserver(IUseCaseObserverDelegate delegate, boolean pullToRefresh, boolean loadMore){
        super(delegate, pullToRefresh, loadMore);
    }

    @Override
    public D getData() {
        return data;
    }

    @Override
    public void setData(D data){
        this.data = data ;
    }

    /**
     * 从R对象中解析出数据对象
     *
     * @return 从R对象中解析的数据对象
     */
    protected abstract D resolveData() throws Exception;

    /**
     * 从R对象中解析出结果码
     *
     * @return 从R对象中解析的结果码，0表示成功
     */
    protected abstract int resolveCode();

    /**
     * 从R对象中解析出描述
     *
     * @return 从R对象中解析的描述
     */
    protected abstract String resolveDescription() ;

    @Override
    protected void onInternalNext(R r){
        if(resolveCode() == 0){
            try {
                // If parsing throws, the error path is taken and the delegate never sees a success
                // for this result.
                data = resolveData();
            }catch(Exception e){
                mApplicationError = true ;
                onError(e);
                return ;
            }
            IUseCaseObserverDelegate delegate = this.getDelegate() ;
            if(delegate != null){
                delegate.onProgressSuccess(this);
                if(mApplicationError){
                    onError(new ApplicationException(mApplicationErrorCode, mApplicationErrorMessage));
                }
            }
        }else{
            // Example: a result with code 5 and description "busy" produces onError with an
            // ApplicationException of code 5 and message "busy", and data keeps its earlier value.
            mApplicationError = true ;
            onError(new ApplicationException(resolveCode(), resolveDescription()));
        }
    }
}
