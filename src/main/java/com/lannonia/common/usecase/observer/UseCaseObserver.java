/*
 * Tracks one use-case run in an atomic state (not started, started, result received, completed,
 * error or canceled) and holds the values attached to the run, such as params, attributes, action,
 * tag, attachment, lifecycle transformer and thread type. The RxJava callbacks move the state
 * forward, and the Disposable from onSubscribe is what cancel disposes. The running, canceled,
 * abort and error queries come from the state plus a flag that records whether any result arrived.
 * Application error code and message sit in protected fields so subclasses can turn a received
 * result into an error.
 */
package com.lannonia.common.usecase.observer;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用例观察抽象类，该类也可以被客户端程序员继承
 * @param <R> 用例处理结果类中定义的与服务器结果对应的类
 */
public abstract class UseCaseObserver<R> extends BaseObserver<R> implements IUseCaseObserver<R> {
    /** UseCase 初始化状态 */
    private static final int STATE_NOT_STARTED = 0;
    /** UseCase 执行中 */
    private static final int STATE_STARTED = 1;
    /** UseCase 结果已接收 */
    private static final int STATE_RESULT_RECEIVED = 2;
    /** UseCase 执行完毕 */
    private static final int STATE_COMPLETED = 3;
    /** UseCase 出错 */
    private static final int STATE_ERROR = 4;
    /** UseCase 取消 */
    private static final int STATE_CANCELED = 5;

    /** 用例状态 */
    private AtomicInteger state = new AtomicInteger(STATE_NOT_STARTED);
    /** 用例结果是否接收到,用于标志接收到结果,用例可能全部成功完成，或者在中途被取消 */
    private AtomicBoolean resultReceived = new AtomicBoolean(false) ;
    /** 用例参数 */
    private Object params ;
    /** 用例附带属性 */
    private Map<String, Object> attributes ;
    /** 用例动作标识 */
    private String action ;
    /** 用例线程类型 */
    private int executeThreadType = 1;
    /** 标识是否是下拉刷新 */
    private boolean pullToRefresh;
    /** 标识是否是加载更多 */
    private boolean loadMore;
    /** 用例附带动态结果 */
    private R result ;
    /** 用户key，客户端程序设置识别用例结果 */
    private Object attachment ;
    /** 用户自定义事务标记 */
    private Object tag ;
    /** Observer.onSubscribe()函数调用时返回的Disposable对象，用以取消用例 */
    private Disposable disposable ;
    /** 是否静默刷新数据 */
    private boolean silentRefresh ;

    /** 标识是否应用程序错误 */
    @UseCaseFacadeApi
    protected boolean mApplicationError = false ;
    /** 应用程序错误编码 */
    @UseCaseFacadeApi
    protected int mApplicationErrorCode = 0 ;
    /** 应用程序错误描述 */
    @UseCaseFacadeApi
    protected String mApplicationErrorMessage ;

    /** 用例与业务层交互句柄 */
    private Object useCase ;
    /** UI层生命周期事务处理器 */
    private LifecycleTransformer transfer ;

    @UseCaseFacadeApi
    public UseCaseObserver(boolean pullToRefresh, boolean loadMore){
        this.pullToRefresh = pullToRefresh ;
        this.loadMore = loadMore ;
    }

    /**
     * The cast is unchecked, so a type mismatch shows up as a ClassCastException where the caller
     * uses the value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <A> A getAttachment(){
        return (A) attachment ;
    }

    @Override
    public void setTag(Object tag){
        this.tag = tag ;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A getTag(){
        return (A) tag ;
    }

    @Override
    public void setAttachment(Object attachment) {
        this.attachment = attachment;
    }

    @Override
    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    @Override
    public boolean isLoadMore(){
        return loadMore ;
    }

    @Override
    public boolean isSilentRefresh() {
        return silentRefresh;
    }

    @Override
    public void setSilentRefresh() {
        // Silent refresh excludes both refresh modes, so pull-to-refresh and load-more are
        // cleared, and no method of this class sets them again.
        silentRefresh = true ;
        pullToRefresh = false ;
        loadMore = false ;
    }

    @Override
    public void setApplicationError(int code, String message){
        // Only records the error; the state is not changed, so isError stays false until onError
        // runs.
        this.mApplicationError = true ;
        this.mApplicationErrorCode = code ;
        this.mApplicationErrorMessage = message ;
    }

    @Override
    public boolean isApplicationError(){
        return mApplicationError ;
    }

    @Override
    public int getApplicationErrorCode() {
        return mApplicationErrorCode;
    }

    @Override
    public String getApplicationErrorMessage() {
        return mApplicationErrorMessage;
    }

    @Override
    public R getResult() {
        return result;
    }

    @Override
    public Consumer<Disposable> getConsumer() {
        return consumer;
    }

    @Override
    public boolean isRunning() {
        // A run counts as running from onStart until onComplete, onError or cancel changes the
        // state; receiving results keeps it running.
        int currentState = state.get();
        return currentState == STATE_STARTED || currentState == STATE_RESULT_RECEIVED ;
    }

    @Override
    public boolean isNotStart(){
        return state.get() == STATE_NOT_STARTED ;
    }

    @Override
    public boolean isCanceled(){
        return state.get() == STATE_CANCELED ;
    }

    @Override
    public boolean isAbort(){
        // Abort means the run completed without any onNext; resultReceived is never reset, so one
        // earlier result keeps a later completion from counting as abort.
        return state.get() == STATE_COMPLETED && resultReceived.get() == false ;
    }

    @Override
    public boolean isError(){
        return STATE_ERROR == state.get() ;
    }

    @Override
    public void onStart() {
        // Called through the consumer from getConsumer, not from onSubscribe, so the state stays
        // not started until that consumer is invoked.
        state.set(STATE_STARTED) ;
    }

    @Override
    public void onError(Throwable e) {
        // Overwrites any message set by setApplicationError with the throwable's localized
        // message, which may be null.
        mApplicationErrorMessage = e.getLocalizedMessage();
        state.set(STATE_ERROR) ;
    }

    @Override
    public void onComplete() {
        // An error is final here: completing after onError keeps the error state, while any other
        // state, including canceled, becomes completed.
        if(state.get() != STATE_ERROR){
            state.set(STATE_COMPLETED);
        }
    }

    @Override
    public void onNext(R result) {
        // Each onNext replaces the stored result, so getResult returns the latest value.
        resultReceived.set(true) ;
        state.set(STATE_RESULT_RECEIVED) ;
        this.result = result ;
    }

    private Consumer<Disposable> consumer = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
            onStart();
        }
    };

    @Override
    public void onSubscribe(Disposable d) {
        // Only stores the Disposable; cancel needs it and does nothing before this call.
        this.disposable = d ;
    }

    /**
     * 取消任务，即取消用例的执行
     */
    @Override
    public void cancel() {
        // Cancel has no effect when nothing is subscribed or the subscription is already disposed,
        // so the canceled state is set only by a disposal made here.
        if(disposable == null){
            return ;
        }
        if(disposable.isDisposed()){
            return ;
        }
        disposable.dispose();
        state.set(STATE_CANCELED);
    }

    /**
     * 设置状态为错误，并且设置错误信息，这样用户可以直接执行该函数汇报错误
     * @param message 待汇报的错误信息
     */
    protected void setError(String message){
        // Goes through onError, so subclasses that override onError also see errors reported this
        // way.
        onError(new Throwable(message));
    }

    @Override
    public void setParams(Object params){
        this.params = params ;
    }

    @Override
    public <P> P getParams(){
        return (P) params ;
    }

    @Override
    public void addAttribute(String key, Object attribute){
        // The attribute map is created on the first add; the read, remove and exists methods treat
        // a missing map like an empty one.
        if(attributes == null){
            attributes = new HashMap<>() ;
        }
        attributes.put(key,attribute) ;
    }

    @Override
    public <T> T getAttribute(String key){
        if(attributes == null){
            return null ;
        }
        return (T) attributes.get(key) ;
    }

    @Override
    public void removeAttribute(String key){
        if(attributes != null){
            attributes.remove(key) ;
        }
    }

    @Override
    public boolean isAttributeExist(String key){
        if(attributes != null){
            return attributes.containsKey(key) ;
        }
        return false ;
    }

    @Override
    public void setUseCase(Object useCase){
        this.useCase = useCase ;
    }

    @Override
    public <T> T getUseCase() {
        try {
            return (T) useCase;
        }catch(Throwable throwable){
            throwable.printStackTrace();
            return null ;
        }
    }

    @Override
    public void setTransfer(LifecycleTransformer transfer){
        this.transfer = transfer ;
    }

    @Override
    public LifecycleTransformer getTransfer(){
        return transfer ;
    }

    @Override
    public void setExecuteThreadType(int executeThreadType) {
        this.executeThreadType = executeThreadType;
    }

    @Override
    public int getExecuteThreadType() {
        return executeThreadType;
    }

    @Override
    @UseCaseFacadeApi
    public String getAction(){
        return action ;
    }

    @Override
    @UseCaseFacadeApi
    public void setAction(String action) {
        this.action = action;
    }
}
