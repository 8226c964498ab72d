/*
 * Base presenter that routes use case events from its task manager through the global observer
 * chain and then through its own chain, ending in overridable hooks that receive the attached
 * view. The delegate is handed to UseCaseTaskManager, and each delegate callback dispatches into
 * GlobalObserverChain with this presenter as fromTarget. The global tail then passes the event to
 * this presenter's chain, whose tail calls the matching protected hook only when getView() returns
 * a view. The head filter registers an observer as executing when it starts, and the tail removes
 * it on stop, error, cancel or abort.
 */
package com.lannonia.common.usecase.mvp;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.lannonia.common.usecase.facade.ErrorBundle;
import com.lannonia.common.usecase.facade.IMvpUseCaseView;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.facade.IUseCaseTask;
import com.lannonia.common.usecase.facade.IUseCaseTaskListener;
import com.lannonia.common.usecase.facade.IUseCaseTaskManager;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;
import com.lannonia.common.usecase.observer.UseCaseObserver;

@UseCaseFacadeApi
public class MvpUseCasePresenter<V extends IMvpUseCaseView> extends MvpBasePresenter<V> {
    /**
     * Declared before taskManager because field initializers run in textual order and
     * taskManager's initializer passes this delegate in; reordering would hand it null.
     */
    private PresenterObserverDelegate delegate = new PresenterObserverDelegate();
    /**
     * Starts with no attachment and only the two filters below, which read this presenter's
     * taskManager and its current view.
     */
    private ObserverChain observerChain = new ObserverChain(null,
            new PresenterHeadFilter(), new PresenterTailFilter());
    private IUseCaseTaskManager taskManager = new UseCaseTaskManager(delegate);

    @UseCaseFacadeApi
    public MvpUseCasePresenter() {

    }

    @UseCaseFacadeApi
    public ObserverChain getObserverChain() {
        return observerChain;
    }

    @UseCaseFacadeApi
    public void addTask(IUseCaseTask task) {
        taskManager.addTask(task);
    }

    /**
     * The lookup is left entirely to the task manager, including what comes back for an unknown
     * id.
     */
    @UseCaseFacadeApi
    public IUseCaseTask getTask(int taskId) {
        return taskManager.getTask(taskId);
    }

    /**
     * final, so subclasses cannot return a delegate other than the one the task manager was
     * constructed with.
     */
    @UseCaseFacadeApi
    public final IUseCaseObserverDelegate getDelegate() {
        return delegate;
    }

    /**
     * These hooks are empty by default and are called from PresenterTailFilter only while a view
     * is attached, so an override may rely on a non-null view.
     */
    @UseCaseFacadeApi
    protected void onProgressStarting(@NonNull IUseCaseObserver observer, @NonNull V view) {

    }

    @UseCaseFacadeApi
    protected void onProgressStopped(@NonNull IUseCaseObserver observer, @NonNull V view) {

    }

    @UseCaseFacadeApi
    protected void onProgressError(@NonNull IUseCaseObserver observer, ErrorBundle errorBundle,
                                   @NonNull V view) {

    }

    @UseCaseFacadeApi
    protected void onProgressSuccess(@NonNull IUseCaseObserver observer, @NonNull V view) {

    }

    @UseCaseFacadeApi
    protected void onProgressCanceled(@NonNull IUseCaseObserver observer, @NonNull V view) {

    }

    @UseCaseFacadeApi
    protected void onProgressAbort(@NonNull IUseCaseObserver observer, @NonNull V view) {

    }

    @UseCaseFacadeApi
    protected void onTaskStarting(@NonNull IUseCaseTask task, @NonNull V view) {

    }

    @UseCaseFacadeApi
    protected void onTaskStopped(@NonNull IUseCaseTask task, @NonNull V view) {

    }

    private class PresenterHeadFilter extends BaseObserverFilter {
        @Override
        public void onProgressStarting(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            // The observer is registered before forwarding, so it counts as executing even if a
            // later filter stops the start event.
            taskManager.addExecutingObserver(target);
            super.onProgressStarting(filter, fromTarget, target);
        }

        @Override
        public String filterName() {
            return "head";
        }
    }

    // Delivers events to the presenter callbacks while a view is attached.
    private class PresenterTailFilter extends BaseObserverFilter {
        @Override
        public void onProgressStarting(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            // The view is read once per event, so the hook call and any executing-observer removal
            // see the same attachment state.
            V view = getView();

            if (view != null) {
                fromTarget.onProgressStarting(target, view);
            }
        }

        @Override
        public void onProgressStopped(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            V view = getView();

            if (view != null) {
                fromTarget.onProgressStopped(target, view);
            }

            // Removal runs with or without a view; the flag passed is true only when the hook
            // above was actually called.
            taskManager.removeExecutingObserver(target, view != null);
        }

        @Override
        public void onProgressError(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target, ErrorBundle errorBundle) {
            V view = getView();

            if (view != null) {
                fromTarget.onProgressError(target, errorBundle, view);
            }

            taskManager.removeExecutingObserver(target, view != null);
        }

        /**
         * Success does not remove the executing observer; only stop, error, cancel and abort
         * remove it.
         */
        @Override
        public void onProgressSuccess(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            V view = getView();

            if (view != null) {
                fromTarget.onProgressSuccess(target, view);
            }
        }

        @Override
        public void onProgressCanceled(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            V view = getView();

            if (view != null) {
                fromTarget.onProgressCanceled(target, view);
            }

            taskManager.removeExecutingObserver(target, view != null);
        }

        @Override
        public void onProgressAbort(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
            V view = getView();

            if (view != null) {
                fromTarget.onProgressAbort(target, view);
            }

            taskManager.removeExecutingObserver(target, view != null);
        }

        @Override
        public void onTaskStarting(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseTask target) {
            V view = getView();

            if (view != null) {
                fromTarget.onTaskStarting(target, view);
            }
        }

        @Override
        public void onTaskStopped(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseTask target) {
            V view = getView();

            if (view != null) {
                fromTarget.onTaskStopped(target, view);
            }
        }

        @Override
        public String filterName() {
            return "tail";
        }
    }

    /**
     * Bridges task manager callbacks into the global chain and tags each event with the enclosing
     * presenter, so the global tail can find this presenter's chain.
     */
    private class PresenterObserverDelegate implements IUseCaseObserverDelegate, IUseCaseTaskListener {
        @Override
        public void onProgressStarting(UseCaseObserver observer) {
            GlobalObserverChain.getInstance().dispatchProgressStarting(MvpUseCasePresenter.this, observer);
        }

        @Override
        public void onProgressStopped(UseCaseObserver observer) {
            GlobalObserverChain.getInstance().dispatchProgressStopped(MvpUseCasePresenter.this, observer);
        }

        @Override
        public void onProgressError(UseCaseObserver observer, ErrorBundle errorBundle) {
            GlobalObserverChain.getInstance().dispatchProgressError(MvpUseCasePresenter.this, observer, errorBundle);
        }

        @Override
        public void onProgressSuccess(UseCaseObserver observer) {
            GlobalObserverChain.getInstance().dispatchProgressSuccess(MvpUseCasePresenter.this, observer);
        }

        @Override
        public void onProgressCanceled(UseCaseObserver observer) {
            GlobalObserverChain.getInstance().dispatchProgressCanceled(MvpUseCasePresenter.this, observer);
        }

        @Override
        public void onProgressAbort(UseCaseObserver observer) {
            GlobalObserverChain.getInstance().dispatchProgressAbort(MvpUseCasePresenter.this, observer);
        }

        /**
         * Task events take the same route as progress events but carry the task instead of an
         * observer.
         */
        @Override
        public void onTaskStarting(IUseCaseTask task) {
            GlobalObserverChain.getInstance().dispatchTaskStarting(MvpUseCasePresenter.this, task);
        }

        @Override
        public void onTaskStopped(IUseCaseTask task) {
            GlobalObserverChain.getInstance().dispatchTaskStopped(MvpUseCasePresenter.this, task);
        }
    }
}
