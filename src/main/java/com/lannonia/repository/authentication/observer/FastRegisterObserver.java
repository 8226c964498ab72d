/*
 * Decodes the fast-registration reply into an AuthenticationProtocol.RegisterResult, which matches
 * the FastRegister use case's result type. PhoneRegisterObserver reads its reply into this same
 * message type.
 */
package com.lannonia.repository.authentication.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.AuthenticationProtocol;

/**
 * 描述：快速注册接口事件观察者
 */
public class FastRegisterObserver extends CommonProtocolObserver<AuthenticationProtocol.RegisterResult> {

    public FastRegisterObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public FastRegisterObserver(IUseCaseObserverDelegate delegate, boolean showLoading, boolean isCancelable) {
        super(delegate, showLoading, isCancelable);
    }

    /**
     * Reads the data from getResult().getData(). A malformed payload makes parseFrom throw out of
     * this method.
     */
    @Override
    protected AuthenticationProtocol.RegisterResult resolveData() throws Exception {
        return AuthenticationProtocol.RegisterResult.parseFrom(getResult().getData());
    }
}
