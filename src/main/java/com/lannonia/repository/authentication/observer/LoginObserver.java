/*
 * Decodes the account login reply into an AuthenticationProtocol.LoginResult, the result type of
 * the Login use case. AuditPassObserver and ThirdPartLoginObserver read their replies into this
 * same type.
 */
package com.lannonia.repository.authentication.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.AuthenticationProtocol;

/**
 * 描述：登录接口事件观察者
 */
public class LoginObserver extends CommonProtocolObserver<AuthenticationProtocol.LoginResult> {

    public LoginObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public LoginObserver(IUseCaseObserverDelegate delegate, boolean showLoading, boolean isCancelable) {
        super(delegate, showLoading, isCancelable);
    }

    /**
     * Parses the data held by getResult(), and a failed parse propagates as the declared
     * Exception.
     */
    @Override
    protected AuthenticationProtocol.LoginResult resolveData() throws Exception {
        return AuthenticationProtocol.LoginResult.parseFrom(getResult().getData());
    }
}
