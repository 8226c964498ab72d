/*
 * Reads the result code and description from a received CommonProtocol.Result and leaves
 * resolveData to concrete subclasses. The result handling in OperationResultObserver then treats
 * code 0 as success and any other code as an application error that carries this description.
 */
package com.lannonia.common.usecase.observer;

import com.google.protobuf.MessageLite;
import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;
import com.solvovan.CommonProtocol;

/**
 * 以CommonProtocol中的Result作为用例结果的观察者
 * @param <D> 客户端内部业务模块交互的数据对象
 */
@UseCaseFacadeApi
public abstract class CommonProtocolObserver<D extends MessageLite> extends OperationResultObserver<CommonProtocol.Result,D> {

    /**
     * 构造函数，不需要刷新
     * @param delegate 具体的逻辑代理对象
     */
    @UseCaseFacadeApi
    public CommonProtocolObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    /**
     * 构造函数，表示刷新状态
     * @param delegate 逻辑代理对象
     * @param pullToRefresh 是否下拉刷新
     * @param loadMore 是否能加载更多
     */
    @UseCaseFacadeApi
    public CommonProtocolObserver(IUseCaseObserverDelegate delegate, boolean pullToRefresh, boolean loadMore) {
        super(delegate, pullToRefresh, loadMore);
    }

    /**
     * 从后台接收结果中解析出结果码
     *
     * @return 后台接收结果中的结果码
     */
    @UseCaseFacadeApi
    @Override
    protected int resolveCode() {
        // getResult returns the value stored by onNext, which runs before the result is resolved,
        // so the value is set whenever result handling calls this.
        return getResult().getCode();
    }

    /**
     * 从后台接收结果中解析出描述
     *
     * @return 后台协议的描述
     */
    @UseCaseFacadeApi
    @Override
    protected String resolveDescription() {
        return getResult().getDescription();
    }

}
