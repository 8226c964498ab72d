/*
 * Decodes the reply of the third-party parameter request into an
 * AuthenticationProtocol.ThirdPartParamResult, which matches the result type of the
 * GetThirdPartParams use case.
 */
package com.lannonia.repository.authentication.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.AuthenticationProtocol;

/**
 * 描述：获取第三方参数接口事件观察者
 */
public class GetThirdPartParamsObserver extends CommonProtocolObserver<AuthenticationProtocol.ThirdPartParamResult> {

    public GetThirdPartParamsObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    /**
     * Passes the loading and cancelable flags unchanged to the base observer.
     */
    public GetThirdPartParamsObserver(IUseCaseObserverDelegate delegate, boolean showLoading, boolean isCancelable) {
        super(delegate, showLoading, isCancelable);
    }

    /**
     * Parses the data held by getResult(), and parse errors escape as the declared Exception.
     */
    @Override
    protected AuthenticationProtocol.ThirdPartParamResult resolveData() throws Exception {
        return AuthenticationProtocol.ThirdPartParamResult.parseFrom(getResult().getData());
    }
}
