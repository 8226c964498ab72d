/*
 * Builds on the state tracking of UseCaseObserver by forwarding each lifecycle event to an
 * IUseCaseObserverDelegate: start, success, error, stop, cancel and abort. Each callback first
 * lets the base class update its state and then, if a delegate is set, reports the matching
 * progress event.
 */
package com.lannonia.common.usecase.observer;

import com.lannonia.common.usecase.exception.ApplicationException;
import com.lannonia.common.usecase.exception.DefaultErrorBundle;
import com.lannonia.common.usecase.facade.IDelegateObserver;
import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;

/**
 * 代理用例观察者，将用例的进度事件转发给代理对象
 *
 * @param <R> 用例处理结果类中定义的与服务器结果对应的类
 */
public abstract class DelegateUseCaseObserver<R> extends UseCaseObserver<R> implements IDelegateObserver {

    /** 具体的逻辑代理对象 */
    private IUseCaseObserverDelegate delegate;

    /**
     * 构造函数，不需要刷新
     * @param delegate 具体的逻辑代理对象
     */
    public DelegateUseCaseObserver(IUseCaseObserverDelegate delegate){
        this(delegate, false, false);
    }

    /**
     * 构造函数，表示刷新状态
     * @param delegate 逻辑代理对象
     * @param pullToRefresh 是否下拉刷新
     * @param loadMore 是否能加载更多
     */
    public DelegateUseCaseObserver(IUseCaseObserverDelegate delegate, boolean pullToRefresh, boolean loadMore) {
        super(pullToRefresh, loadMore);
        this.delegate = delegate;
    }

    /**
     * 获取用例观察者的代理控制器
     */
    @Override
    public IUseCaseObserverDelegate getDelegate() {
        return delegate;
    }

    /**
     * 接收订阅事件，触发进度界面加载
     */
    @Override
    public void onStart() {
        super.onStart();
        if (delegate != null) {
            delegate.onProgressStarting(this);
        }
    }

    /**
     * 接收出错事件，触发进度界面加载出错
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (delegate != null) {
            DefaultErrorBundle errorBundle = new DefaultErrorBundle(e);
            delegate.onProgressError(this, errorBundle);
        }
    }

    /**
     * 出错，则不触发停止事件，若用户需要取消一些后台的正常运行任务，重写该方法来进行额外的取消动作
     */
    @Override
    public void onComplete() {
        // Read before super.onComplete, because the base class would replace the canceled state
        // with completed and the cancel would be lost.
        boolean canceled = isCanceled();
        super.onComplete();
        if(canceled){
            onCanceled();
        }else if(isAbort()){
            onAbort();
        }else if (delegate != null && !mApplicationError) {
            delegate.onProgressStopped(this);
        }
    }

    protected void onCanceled(){
        if (delegate != null){
            delegate.onProgressCanceled(this);
        }
    }

    protected void onAbort(){
        if(delegate != null){
            delegate.onProgressAbort(this);
        }
    }

    /**
     * 接收UseCase的结果，并且触发加载成功事件
     * @param r 用户接收的结果
     */
    @Override
    public void onNext(R r) {
        super.onNext(r);
        onInternalNext(r);
    }

    protected void onInternalNext(R r){
        if (this.delegate != null) {
            this.delegate.onProgressSuccess(this);
            // If the application error flag is set once success has been reported, an
            // ApplicationException with the stored code and message is raised through onError.
            if(mApplicationError){
                onError(new ApplicationException(mApplicationErrorCode, mApplicationErrorMessage));
            }
        }
    }
}
