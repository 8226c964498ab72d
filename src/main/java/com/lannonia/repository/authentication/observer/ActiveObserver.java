/*
 * Decodes the result payload of the activation call into an AuthenticationProtocol.ActiveResult.
 * That is the same result type that the Active use case declares.
 */
package com.lannonia.repository.authentication.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.AuthenticationProtocol;

/**
 * 描述：激活接口事件观察者
 */
public class ActiveObserver extends CommonProtocolObserver<AuthenticationProtocol.ActiveResult> {

    public ActiveObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public ActiveObserver(IUseCaseObserverDelegate delegate, boolean showLoading, boolean isCancelable) {
        super(delegate, showLoading, isCancelable);
    }

    /**
     * Reads the data held by getResult() with parseFrom, so a payload that cannot be parsed throws
     * out of this method as the declared Exception.
     */
    @Override
    protected AuthenticationProtocol.ActiveResult resolveData() throws Exception {
        return AuthenticationProtocol.ActiveResult.parseFrom(getResult().getData());
    }
}
