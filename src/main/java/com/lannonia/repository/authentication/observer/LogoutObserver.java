/*
 * Decodes the logout reply into the generic CommonProtocol.Null message rather than an
 * authentication-specific type. This matches the result type of the Logout use case.
 */
package com.lannonia.repository.authentication.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.CommonProtocol;

/**
 * 描述：登出接口事件观察者
 */
public class LogoutObserver extends CommonProtocolObserver<CommonProtocol.Null> {

    public LogoutObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public LogoutObserver(IUseCaseObserverDelegate delegate, boolean showLoading, boolean isCancelable) {
        super(delegate, showLoading, isCancelable);
    }

    /**
     * Even for this generic type, the payload still goes through parseFrom, so bad data can throw
     * here.
     */
    @Override
    protected CommonProtocol.Null resolveData() throws Exception {
        return CommonProtocol.Null.parseFrom(getResult().getData());
    }
}
