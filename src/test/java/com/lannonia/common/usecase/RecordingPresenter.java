package com.lannonia.common.usecase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannonia.common.usecase.facade.ErrorBundle;
import com.lannonia.common.usecase.facade.IMvpUseCaseView;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.mvp.MvpUseCasePresenter;
import com.lannonia.common.usecase.observer.UseCaseObserver;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/** Test helper: a presenter with a view attached that writes down each progress hook it receives. */
public class RecordingPresenter extends MvpUseCasePresenter<IMvpUseCaseView> {
    public final List<String> events = new ArrayList<>();
    private final IMvpUseCaseView view = new IMvpUseCaseView() {
        @Override
        public <T> LifecycleTransformer<T> getEvent() {
            return null;
        }
    };

    public RecordingPresenter() {
        attachView(view);
    }

    @Override
    protected void onProgressStarting(IUseCaseObserver observer, IMvpUseCaseView view) {
        events.add("starting");
    }

    @Override
    protected void onProgressSuccess(IUseCaseObserver observer, IMvpUseCaseView view) {
        events.add("success");
    }

    @Override
    protected void onProgressStopped(IUseCaseObserver observer, IMvpUseCaseView view) {
        events.add("stopped");
    }

    @Override
    protected void onProgressAbort(IUseCaseObserver observer, IMvpUseCaseView view) {
        events.add("abort");
    }

    @Override
    protected void onProgressError(IUseCaseObserver observer, ErrorBundle errorBundle, IMvpUseCaseView view) {
        events.add("error " + errorBundle.getErrorMessage());
    }

    /** Runs the use case on the io thread with this presenter's observer, and waits until it has finished. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void run(UseCase useCase, UseCaseObserver observer, Object params) throws InterruptedException {
        useCase.executeOnIoThread(observer, params, null);
        await(observer);
    }

    /** Runs the main looper until the observer's use case has finished (10 s at most). */
    public static void await(IUseCaseObserver observer) throws InterruptedException {
        for (int i = 0; i < 1000 && (observer.isNotStart() || observer.isRunning()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
