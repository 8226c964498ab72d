/*
 * Runs every account use case through the authentication repository against a local gateway
 * server, with one presenter recording the lifecycle events of all runs in order. Seven requests
 * the server accepts must each deliver decoded data and give starting, success, stopped. A logout
 * with no sign-in token must end in an error event built from the server's description and code. A
 * fresh server is made when JUnit constructs the instance and is stopped after the test.
 */
package com.lannonia.repository.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lannonia.common.usecase.RecordingPresenter;
import com.lannonia.common.usecase.UseCase;
import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.OperationResultObserver;
import com.lannonia.repository.Gateway;
import com.lannonia.repository.authentication.datastore.AuthenticationRepositoryFactoryImpl_Factory;
import com.lannonia.repository.authentication.observer.ActiveObserver;
import com.lannonia.repository.authentication.observer.AuditPassObserver;
import com.lannonia.repository.authentication.observer.FastRegisterObserver;
import com.lannonia.repository.authentication.observer.GetThirdPartParamsObserver;
import com.lannonia.repository.authentication.observer.LoginObserver;
import com.lannonia.repository.authentication.observer.LogoutObserver;
import com.lannonia.repository.authentication.observer.PhoneRegisterObserver;
import com.lannonia.repository.authentication.observer.ThirdPartLoginObserver;
import com.lannonia.repository.authentication.params.ActiveParams;
import com.lannonia.repository.authentication.params.AuditPassParams;
import com.lannonia.repository.authentication.params.FastRegisterParams;
import com.lannonia.repository.authentication.params.GetThirdPartParamsParams;
import com.lannonia.repository.authentication.params.LoginParams;
import com.lannonia.repository.authentication.params.LogoutParams;
import com.lannonia.repository.authentication.params.PhoneRegisterParams;
import com.lannonia.repository.authentication.params.ThirdPartLoginParams;
import com.lannonia.repository.authentication.usecase.Active_Factory;
import com.lannonia.repository.authentication.usecase.AuditPass_Factory;
import com.lannonia.repository.authentication.usecase.FastRegister_Factory;
import com.lannonia.repository.authentication.usecase.GetThirdPartParams_Factory;
import com.lannonia.repository.authentication.usecase.Login_Factory;
import com.lannonia.repository.authentication.usecase.Logout_Factory;
import com.lannonia.repository.authentication.usecase.PhoneRegister_Factory;
import com.lannonia.repository.authentication.usecase.ThirdPartLogin_Factory;
import com.solvovan.AuthenticationProtocol;
import com.solvovan.TokenProtocol;

import gateway.GatewayServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountUseCasesTest {
    /**
     * Gateway.start serves on a free loopback port and runs the network filter on the test
     * application, so the repository's requests go to this server.
     */
    private final GatewayServer server = Gateway.start();

    /**
     * Declared only for its throws clause: a field initializer that can throw a checked exception
     * requires every constructor to declare it.
     */
    public AccountUseCasesTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void accountRequestsAreAnsweredAndDecodedAndRefusalsBecomeApplicationErrors() throws Exception {
        AuthenticationRepository repository = AuthenticationDataRepository_Factory.newAuthenticationDataRepository(
                AuthenticationRepositoryFactoryImpl_Factory.newAuthenticationRepositoryFactoryImpl());
        // Shared by all eight runs, so presenter.events is one list in call order.
        RecordingPresenter presenter = new RecordingPresenter();
        IUseCaseObserverDelegate delegate = presenter.getDelegate();

        FastRegisterParams fastRegister = new FastRegisterParams();
        // An empty message is enough here; the server only checks that the body parses.
        fastRegister.mRequest = AuthenticationProtocol.FastRegisterRequest.getDefaultInstance();
        PhoneRegisterParams phoneRegister = new PhoneRegisterParams();
        phoneRegister.mRequest = AuthenticationProtocol.PhoneRegisterRequest.getDefaultInstance();
        LoginParams login = new LoginParams();
        // The server refuses a login with code 1 when account or password is empty, so both are
        // set.
        login.mAccount = "alice";
        login.mPwd = "secret";
        GetThirdPartParamsParams thirdPartParams = new GetThirdPartParamsParams();
        thirdPartParams.mPackageName = "com.galritix.kyajyxy";
        ThirdPartLoginParams thirdPartLogin = new ThirdPartLoginParams();
        thirdPartLogin.mRequest = AuthenticationProtocol.ThirdPartLoginRequest.getDefaultInstance();
        ActiveParams active = new ActiveParams();
        active.mChannel = "test";
        // One device id, since the server refuses an activation whose device has none.
        active.mDevice = TokenProtocol.Device.newBuilder()
                .addDeviceId(TokenProtocol.DeviceId.newBuilder().setDeviceId("android-id")).build();
        List<OperationResultObserver> answered = new ArrayList<>();
        // Each row holds a use case, its observer and its params, in the order their events are
        // expected.
        Object[][] calls = {
                {FastRegister_Factory.newFastRegister(repository), new FastRegisterObserver(delegate), fastRegister},
                {PhoneRegister_Factory.newPhoneRegister(repository), new PhoneRegisterObserver(delegate), phoneRegister},
                {Login_Factory.newLogin(repository), new LoginObserver(delegate), login},
                {GetThirdPartParams_Factory.newGetThirdPartParams(repository), new GetThirdPartParamsObserver(delegate), thirdPartParams},
                {ThirdPartLogin_Factory.newThirdPartLogin(repository), new ThirdPartLoginObserver(delegate), thirdPartLogin},
                {AuditPass_Factory.newAuditPass(repository), new AuditPassObserver(delegate), new AuditPassParams()},
                {Active_Factory.newActive(repository), new ActiveObserver(delegate), active},
        };
        for (Object[] call : calls) {
            presenter.run((UseCase) call[0], (OperationResultObserver) call[1], call[2]);
            answered.add((OperationResultObserver) call[1]);
        }
        // Nobody is signed in (no token binder), so the gateway refuses the logout.
        LogoutObserver logout = new LogoutObserver(delegate);
        // Kept out of answered, because a refused call delivers no data.
        presenter.run(Logout_Factory.newLogout(repository), logout, new LogoutParams());

        for (OperationResultObserver observer : answered) {
            assertNotNull(observer.getData());
        }
        List<String> expected = new ArrayList<>();
        // Three events per accepted call: 7 × 3 = 21, then the logout adds two, 23 in all.
        for (int i = 0; i < calls.length; i++) {
            Collections.addAll(expected, "starting", "success", "stopped");
        }
        // The server answers refuse(2, "not signed in"), which the presenter records as the
        // description followed by the code in parentheses; no "stopped" follows an error.
        Collections.addAll(expected, "starting", "error not signed in(2)");
        assertEquals(expected, presenter.events);
    }
}
