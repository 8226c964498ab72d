/*
 * Runs the Login use case against a local gateway server on the io, main and computation threads
 * and then synchronously. Each asynchronous success is expected to pass the global observer chain
 * first and then the presenter's own chain, where probe filters record the chain name and thread
 * type before forwarding. RecordingPresenter collects the progress hooks, and each run is awaited
 * before the next starts.
 */
package com.lannonia.common.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.mvp.BaseObserverFilter;
import com.lannonia.common.usecase.mvp.GlobalObserverChain;
import com.lannonia.common.usecase.mvp.MvpUseCasePresenter;
import com.lannonia.repository.Gateway;
import com.lannonia.repository.authentication.AuthenticationDataRepository_Factory;
import com.lannonia.repository.authentication.datastore.AuthenticationRepositoryFactoryImpl_Factory;
import com.lannonia.repository.authentication.observer.LoginObserver;
import com.lannonia.repository.authentication.params.LoginParams;
import com.lannonia.repository.authentication.usecase.Login;
import com.lannonia.repository.authentication.usecase.Login_Factory;

import gateway.GatewayServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UseCaseTest {
    /**
     * Started in a field initializer, which is why the constructor declares throws Exception; each
     * test instance gets its own server, stopped by stop after the test.
     */
    private final GatewayServer server = Gateway.start();

    public UseCaseTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Writes down, under its own name, each success event that passes it on a chain. */
    private static BaseObserverFilter probe(final String name, final List<String> seen) {
        return new BaseObserverFilter() {
            @Override
            public void onProgressSuccess(NextObserverFilter filter, MvpUseCasePresenter fromTarget, IUseCaseObserver target) {
                // getExecuteThreadType is expected to be 1, 2 and 3 for the io, main and
                // computation runs in that order, giving entries such as "global 1".
                seen.add(name + " " + target.getExecuteThreadType());
                super.onProgressSuccess(filter, fromTarget, target);
            }
        };
    }

    @Test
    public void aUseCaseRunsOnEachThreadAndSynchronouslyAndItsProgressPassesBothChains() throws Exception {
        Login login = Login_Factory.newLogin(AuthenticationDataRepository_Factory.newAuthenticationDataRepository(
                AuthenticationRepositoryFactoryImpl_Factory.newAuthenticationRepositoryFactoryImpl()));
        LoginParams params = new LoginParams();
        params.mAccount = "alice";
        params.mPwd = "secret";
        RecordingPresenter presenter = new RecordingPresenter();
        List<String> seen = new ArrayList<>();
        // The global chain is a shared singleton, so its probe is removed in finally even when a
        // run fails; the presenter probe needs no removal because the presenter is local to this
        // test.
        GlobalObserverChain.getInstance().addLast("global probe", probe("global", seen));
        presenter.getObserverChain().addLast("presenter probe", probe("presenter", seen));
        try {
            LoginObserver io = new LoginObserver(presenter.getDelegate());
            login.executeOnIoThread(io, params, null);
            RecordingPresenter.await(io);
            LoginObserver main = new LoginObserver(presenter.getDelegate());
            login.executeOnMainThread(main, params, null);
            RecordingPresenter.await(main);
            LoginObserver computation = new LoginObserver(presenter.getDelegate());
            login.executeOnComputationThread(computation, params, null);
            RecordingPresenter.await(computation);
        } finally {
            GlobalObserverChain.getInstance().remove("global probe");
        }
        // Taken before the synchronous call, so getLastExecuteTime can be checked as no earlier
        // than it.
        long before = System.currentTimeMillis();
        // execute runs on the calling thread and is expected to return null here; it adds no
        // progress events, since the expected presenter list holds only the three asynchronous
        // runs.
        assertNull(login.execute(params));

        assertTrue(login.getLastExecuteTime() >= before);
        // For every run the global probe entry precedes the presenter probe entry, which fixes the
        // order in which the two chains see a success.
        assertEquals(Arrays.asList("global 1", "presenter 1", "global 2", "presenter 2", "global 3", "presenter 3"), seen);
        assertEquals(Arrays.asList("starting", "success", "stopped", "starting", "success", "stopped",
                "starting", "success", "stopped"), presenter.events);
    }
}
