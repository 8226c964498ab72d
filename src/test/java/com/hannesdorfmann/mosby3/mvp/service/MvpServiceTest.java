/*
 * Checks that an MvpService creates its presenter on create and attaches itself as the view. On
 * destroy, the test expects the view to be detached and any stream bound with bindToLifecycle to
 * complete.
 */
package com.hannesdorfmann.mosby3.mvp.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.IBinder;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MvpServiceTest {

    /**
     * The service acts as its own MvpView, and the test drives it only through create and destroy.
     */
    public static class EchoService extends MvpService<MvpView, MvpBasePresenter<MvpView>> implements MvpView {
        @Override
        public MvpBasePresenter<MvpView> createPresenter() {
            return new MvpBasePresenter<>();
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void presenterAndBoundStreamsFollowTheServiceLifecycle() {
        ServiceController<EchoService> controller = Robolectric.buildService(EchoService.class).create();
        EchoService service = controller.get();
        // Observable.never() emits nothing and never ends by itself, so completion after destroy
        // can come only from the lifecycle binding.
        TestObserver<Object> bound = Observable.never().compose(service.bindToLifecycle()).test();
        // The presenter exists right after create, with the service already attached as its view.
        assertSame(service, service.getPresenter().getView());

        controller.destroy();
        assertFalse(service.getPresenter().isViewAttached());
        bound.assertComplete();
    }
}
