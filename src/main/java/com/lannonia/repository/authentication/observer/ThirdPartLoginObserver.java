/*
 * Decodes the third-party login reply into an AuthenticationProtocol.LoginResult, the type the
 * ThirdPartLogin use case declares. The reply is read with the same message type as an ordinary
 * login.
 */
package com.lannonia.repository.authentication.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.AuthenticationProtocol;

/**
 * 描述：第三方登录接口事件观察者
 */
public class ThirdPartLoginObserver extends CommonProtocolObserver<AuthenticationProtocol.LoginResult> {

    public ThirdPartLoginObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public ThirdPartLoginObserver(IUseCaseObserverDelegate delegate, boolean showLoading, boolean isCancelable) {
        super(delegate, showLoading, isCancelable);
    }

    /**
     * Parses the data held by getResult(), and parse failures leave this method as the declared
     * Exception.
     */
    @Override
    protected AuthenticationProtocol.LoginResult resolveData() throws Exception {
        return AuthenticationProtocol.LoginResult.parseFrom(getResult().getData());
    }
}
