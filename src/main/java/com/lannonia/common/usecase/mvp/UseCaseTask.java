/*
 * Groups use-case observers under one task ID and moves each observer through three sets: pending
 * after addObserver, executing after addExecutingObserver, and finished after
 * removeExecutingObserver. The listener is told once, when the first pending observer starts
 * executing. When the last executing observer finishes with nothing pending, the task reports that
 * it stopped and runs its finished, succeed or error runnables. Outcome queries such as isSucceed
 * and hasError look only at the finished set.
 */
package com.lannonia.common.usecase.mvp;

import android.support.annotation.RestrictTo;

import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.IUseCaseTask;
import com.lannonia.common.usecase.facade.IUseCaseTaskListener;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

import java.util.HashSet;
import java.util.Set;

/**
 * 使用case任务
 */
@UseCaseFacadeApi
public class UseCaseTask implements IUseCaseTask {

    /** 任务ID */
    private int taskId;
    /** 任务监听者处理用例任务 */
    private IUseCaseTaskListener listener;
    /** 任务执行成功时处理的Runnable */
    private Runnable succeedRunnable;
    /** 任务执行出错时处理的Runnable */
    private Runnable errorRunnable;
    /** 任务结束后做需要做的事情 */
    private Runnable finishedRunnable;
    /** 任务观察者集合 */
    private Set<IUseCaseObserver> observers = new HashSet<>();
    /** 正在执行的任务观察者集合 */
    private Set<IUseCaseObserver> executingObservers = new HashSet<>();
    /** 结束执行的任务观察者集合 */
    private Set<IUseCaseObserver> finishedObservers = new HashSet<>();
    /** 标识任务是否执行开始 */
    private boolean mStarted = false ;

    /**
     * 构造函数
     * @param taskId 任务ID
     */
    public UseCaseTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public int getTaskId() {
        return taskId;
    }

    @Override
    public void setSucceedRunnable(Runnable succeedRunnable) {
        this.succeedRunnable = succeedRunnable;
    }

    @Override
    public void setErrorRunnable(Runnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    @Override
    public void setFinishedRunnable(Runnable finishedRunnable) {
        this.finishedRunnable = finishedRunnable;
    }

    @Override
    public boolean addObserver(IUseCaseObserver o) {
        return observers.add(o);
    }

    @Override
    public boolean removeObserver(IUseCaseObserver o) {
        return observers.remove(o);
    }

    @Override
    public Set<IUseCaseObserver> getExecutingTaskObservers() {
        // Returns a copy, so callers can iterate or change it without touching the executing set;
        // getObservers and getFinishedObservers return the live sets instead.
        return new HashSet<IUseCaseObserver>(executingObservers);
    }

    @Override
    public Set<IUseCaseObserver> getObservers() {
        return observers;
    }

    @Override
    public int size() {
        return observers.size();
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setListener(IUseCaseTaskListener listener) {
        this.listener = listener;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean addExecutingObserver(IUseCaseObserver o) {
        // An observer can start executing only if it was pending on this task; the boolean result
        // lets the task manager find the task that owns it.
        boolean result = removeObserver(o);
        if (result) {
            executingObservers.add(o);
            // mStarted is never reset, so onTaskStarting fires at most once per task, when the
            // first observer moves to executing.
            if(executingObservers.size() == 1 && !mStarted){
                mStarted = true ;
                if(listener != null){
                    listener.onTaskStarting(this);
                }
            }
        }
        return result;
    }

    @Override
    public Set<IUseCaseObserver> getFinishedObservers(){
        return finishedObservers;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean removeExecutingObserver(IUseCaseObserver o, boolean invokeParentListener) {
        // Finishing is recorded only for observers that were executing here; for any other
        // observer this returns false and changes nothing.
        boolean result = executingObservers.remove(o);
        if (result) {
            finishedObservers.add(o);
            // Completion is handled only when no observer is pending or executing and a listener
            // is set; without a listener the runnables never run.
            if (empty() && listener != null) {
                if(invokeParentListener){
                    listener.onTaskStopped(this);
                    if(finishedRunnable != null){
                        finishedRunnable.run();
                    }
                    // isSucceed needs every finished observer to be free of error, cancel and
                    // abort, so a task with one canceled observer and no errors runs neither the
                    // succeed nor the error runnable.
                    if(isSucceed()){
                        if(succeedRunnable != null){
                            succeedRunnable.run();
                        }
                    }else{
                        if(hasError()){
                            if(errorRunnable != null){
                                errorRunnable.run();
                            }
                        }
                    }
                    // Clearing the outcome runnables keeps them from running twice if the task
                    // empties again; finishedRunnable is kept.
                    succeedRunnable = null ;
                    errorRunnable = null ;
                }
            }
        }
        return result;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean empty(){
        return observers.size() == 0 && executingObservers.size() == 0 ;
    }

    @Override
    public boolean isFinished() {
        // Example: one observer added, started and then finished leaves the pending and executing
        // sets empty and one finished observer, so isFinished is true and isEmpty is false.
        return empty() && finishedObservers.size() > 0;
    }

    @Override
    public boolean isEmpty(){
        return empty() && finishedObservers.size() == 0 ;
    }

    @Override
    public boolean isSucceed(){
        // With no finished observers the task does not count as successful, even though no
        // observer failed.
        if(finishedObservers.size() == 0){
            return false ;
        }
        for(IUseCaseObserver observer : finishedObservers){
            if(observer.isError()){
                return false ;
            }
            if(observer.isCanceled()){
                return false ;
            }
            if(observer.isAbort()){
                return false ;
            }
        }
        return true ;
    }

    @Override
    public boolean hasCanceled(){
        if(finishedObservers.size() == 0){
            return false ;
        }
        for(IUseCaseObserver observer : finishedObservers){
            if(observer.isCanceled()){
                return true ;
            }
        }
        return false ;
    }

    @Override
    public boolean hasAbort(){
        if(finishedObservers.size() == 0){
            return false ;
        }
        for(IUseCaseObserver observer : finishedObservers){
            if(observer.isAbort()){
                return true ;
            }
        }
        return false ;
    }

    @Override
    public boolean hasError(){
        if(finishedObservers.size() == 0){
            return false ;
        }
        for(IUseCaseObserver observer : finishedObservers){
            if(observer.isError()){
                return true ;
            }
        }
        return false ;
    }
}
