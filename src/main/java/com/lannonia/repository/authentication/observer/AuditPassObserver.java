/*
 * Decodes the audit-pass call's result payload into an AuthenticationProtocol.LoginResult, the
 * type the AuditPass use case declares. The audit-pass reply is therefore read with the same
 * message type as a normal or third-party login.
 */
package com.lannonia.repository.authentication.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.AuthenticationProtocol;

/**
 * 描述：审核通过事件观察者
 */
public class AuditPassObserver extends CommonProtocolObserver<AuthenticationProtocol.LoginResult> {

    public AuditPassObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public AuditPassObserver(IUseCaseObserverDelegate delegate, boolean showLoading, boolean isCancelable) {
        super(delegate, showLoading, isCancelable);
    }

    /**
     * Parses the data held by getResult(), and any parse failure leaves this method as the
     * declared Exception.
     */
    @Override
    protected AuthenticationProtocol.LoginResult resolveData() throws Exception {
        return AuthenticationProtocol.LoginResult.parseFrom(getResult().getData());
    }
}
