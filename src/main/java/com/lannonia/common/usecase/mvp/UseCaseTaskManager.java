/*
 * Keeps use-case tasks keyed by task ID, gives each one the shared listener, and sends observer
 * start and finish events to whichever task owns the observer. A task is dropped from the
 * collection as soon as it reports empty after one of its observers finishes.
 */
package com.lannonia.common.usecase.mvp;

import android.util.SparseArray;

import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.IUseCaseTask;
import com.lannonia.common.usecase.facade.IUseCaseTaskListener;
import com.lannonia.common.usecase.facade.IUseCaseTaskManager;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

/**
 * 任务集合管理器
 */
@UseCaseFacadeApi
public class UseCaseTaskManager implements IUseCaseTaskManager {

    /** UseCase任务集合 */
    private SparseArray<IUseCaseTask> tasks = new SparseArray<>();
    /** 处理UseCase任务状态监听器 */
    private IUseCaseTaskListener listener ;

    @UseCaseFacadeApi
    public UseCaseTaskManager(IUseCaseTaskListener listener){
        this.listener = listener ;
    }

    @Override
    public void addTask(IUseCaseTask task){
        // put replaces any task already stored under the same ID.
        tasks.put(task.getTaskId(),task);
        task.setListener(listener);
    }

    @Override
    public IUseCaseTask getTask(int taskId){
        return tasks.get(taskId);
    }

    @Override
    public void addExecutingObserver(IUseCaseObserver observer){
        int size = tasks.size();
        // Tasks are visited in ascending ID order, the order SparseArray keeps its keys in, and
        // the search stops at the first task that held the observer as pending.
        for(int index=0; index<size; index++){
            IUseCaseTask task = tasks.valueAt(index);
            boolean result = task.addExecutingObserver(observer);
            if(result){
                break ;
            }
        }
    }

    @Override
    public void removeExecutingObserver(IUseCaseObserver observer, boolean invokeParentListener){
        int size = tasks.size();
        for(int index=0; index<size; index++){
            IUseCaseTask task = tasks.valueAt(index);
            boolean result = task.removeExecutingObserver(observer, invokeParentListener);
            if(result){
                if(task.empty()){
                    tasks.remove(task.getTaskId());
                }
                // Breaking right after the remove keeps the loop from reading indexes that shifted
                // or went past the new size.
                break ;
            }
        }
    }


}
