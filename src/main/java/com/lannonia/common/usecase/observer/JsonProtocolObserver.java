package com.lannonia.common.usecase.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;
import com.solvovan.JsonProtocol;

/**
 * 以JsonProtocol中的Result作为用例结果的观察者
 * @param <D> 客户端内部业务模块交互的数据对象
 */
@UseCaseFacadeApi
public abstract class JsonProtocolObserver<D> extends OperationResultObserver<JsonProtocol.Result<D>,D> {

    /**
     * 构造函数，不需要刷新
     * @param delegate 具体的逻辑代理对象
     */
    @UseCaseFacadeApi
    public JsonProtocolObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    /**
     * 构造函数，表示刷新状态
     * @param delegate 逻辑代理对象
     * @param pullToRefresh 是否下拉刷新
     * @param loadMore 是否能加载更多
     */
    @UseCaseFacadeApi
    public JsonProtocolObserver(IUseCaseObserverDelegate delegate, boolean pullToRefresh, boolean loadMore) {
        super(delegate, pullToRefresh, loadMore);
    }

    /**
     * 从接收到的结果中解析出任务的结果对象
     * @return 任务的结果对象
     */
    @UseCaseFacadeApi
    @Override
    protected D resolveData() throws RuntimeException {
        // Reached only when resolveCode returned 0; an exception thrown here is caught in
        // onInternalNext and reported through onError.
        return getResult().getData();
    }

    /**
     * 从接收到的结果中解析出结果码
     *
     * @return 返回结果码
     */
    @UseCaseFacadeApi
    @Override
    protected int resolveCode() {
        // Read twice on the failure path of onInternalNext, so it must keep returning the same
        // value for one result.
        return getResult().getCode();
    }

    /**
     * 从接收到的结果中解析出描述
     *
     * @return 业务层解析出来的描述信息
     */
    @UseCaseFacadeApi
    @Override
    protected String resolveDescription() {
        // The msg field becomes the description, and the ApplicationException message when the
        // code is not 0.
        return getResult().getMsg();
    }

}
