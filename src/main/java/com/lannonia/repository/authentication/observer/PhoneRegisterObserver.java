/*
 * Decodes the phone-registration reply into an AuthenticationProtocol.RegisterResult, the result
 * type of the PhoneRegister use case. FastRegisterObserver uses this same message type.
 */
package com.lannonia.repository.authentication.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.AuthenticationProtocol;

/**
 * 描述：手机注册事件观察者
 */
public class PhoneRegisterObserver extends CommonProtocolObserver<AuthenticationProtocol.RegisterResult> {

    public PhoneRegisterObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public PhoneRegisterObserver(IUseCaseObserverDelegate delegate, boolean showLoading, boolean isCancelable) {
        super(delegate, showLoading, isCancelable);
    }

    /**
     * Parses the data held by getResult(). A malformed payload makes parseFrom throw out of this
     * method.
     */
    @Override
    protected AuthenticationProtocol.RegisterResult resolveData() throws Exception {
        return AuthenticationProtocol.RegisterResult.parseFrom(getResult().getData());
    }
}
