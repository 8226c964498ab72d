package com.lannonia.common.usecase.facade;

import com.lannonia.common.filterchain.core.Filter;
import com.lannonia.common.usecase.mvp.MvpUseCasePresenter;

/**
 * Each callback receives the next link as filterChain. The matching NextObserverFilter method
 * takes the same arguments minus the chain, so passing the event on is one direct call.
 */
@UseCaseFacadeApi
public interface IObserverFilter extends Filter {
    /**
     * 过滤当前处理TASK
     *
     * @param filterChain    处理链
     * @param usecasePresenter 所属控制器
     * @param task           TASK
     */
    @UseCaseFacadeApi
    void onTaskStarting(NextObserverFilter filterChain, MvpUseCasePresenter usecasePresenter, IUseCaseTask task);

    /**
     * 过滤当前结束TASK
     *
     * @param filterChain    处理链
     * @param usecasePresenter 所属控制器
     * @param task           TASK
     */
    @UseCaseFacadeApi
    void onTaskStopped(NextObserverFilter filterChain, MvpUseCasePresenter usecasePresenter, IUseCaseTask task);

    /**
     * 过滤进度开始事件处理
     *
     * @param filterChain      处理链
     * @param usecasePresenter 所属控制器
     * @param observer       监听器
     */
    @UseCaseFacadeApi
    void onProgressStarting(NextObserverFilter filterChain, MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer);

    /**
     * 过滤进度停止事件处理
     *
     * @param filterChain      处理链
     * @param usecasePresenter 所属控制器
     * @param observer       监听器
     */
    @UseCaseFacadeApi
    void onProgressStopped(NextObserverFilter filterChain, MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer);

    /**
     * 过滤进度取消事件处理
     *
     * @param filterChain      处理链
     * @param usecasePresenter 所属控制器
     * @param observer       监听器
     */
    @UseCaseFacadeApi
    void onProgressCanceled(NextObserverFilter filterChain, MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer);

    /**
     * Abort is a separate event from cancel. Like cancel, it carries no ErrorBundle, so an abort
     * reason cannot be read here.
     */
    @UseCaseFacadeApi
    void onProgressAbort(NextObserverFilter filterChain, MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer);

    /**
     * 过滤进度成功事件处理
     *
     * @param filterChain      处理链
     * @param usecasePresenter 所属控制器
     * @param observer       监听器
     */
    @UseCaseFacadeApi
    void onProgressSuccess(NextObserverFilter filterChain, MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer);

    /**
     * 过滤进度失败事件处理
     *
     * @param filterChain      处理链
     * @param usecasePresenter 所属控制器
     * @param observer       监听器
     */
    @UseCaseFacadeApi
    void onProgressError(NextObserverFilter filterChain, MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer, ErrorBundle errorBundle);

    /**
     * The rest of the chain as seen from inside one filter. Its methods mirror IObserverFilter one
     * to one without the filterChain argument, so adding an event means adding it to both
     * interfaces.
     */
    @UseCaseFacadeApi
    interface NextObserverFilter extends NextFilter {
        @UseCaseFacadeApi
        void onTaskStarting(MvpUseCasePresenter usecasePresenter, IUseCaseTask task);

        @UseCaseFacadeApi
        void onTaskStopped(MvpUseCasePresenter usecasePresenter, IUseCaseTask task);

        @UseCaseFacadeApi
        void onProgressStarting(MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer);

        @UseCaseFacadeApi
        void onProgressStopped(MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer);

        @UseCaseFacadeApi
        void onProgressCanceled(MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer);

        /**
         * Of the forwarded progress events, only onProgressError below carries an ErrorBundle.
         */
        @UseCaseFacadeApi
        void onProgressAbort(MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer);

        @UseCaseFacadeApi
        void onProgressSuccess(MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer);

        @UseCaseFacadeApi
        void onProgressError(MvpUseCasePresenter usecasePresenter, IUseCaseObserver observer, ErrorBundle errorBundle);
    }
}
