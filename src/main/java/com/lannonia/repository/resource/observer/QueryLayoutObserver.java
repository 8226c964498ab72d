/*
 * Decodes the Result envelope from the layout request into a CommonProtocol.GenericDataCollection;
 * the constructors just pass the delegate and thread flags to the base observer.
 */
package com.lannonia.repository.resource.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.CommonProtocol;

public class QueryLayoutObserver extends CommonProtocolObserver<CommonProtocol.GenericDataCollection> {
    public QueryLayoutObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public QueryLayoutObserver(IUseCaseObserverDelegate delegate, boolean observeOnDelegateThread, boolean subscribeOnDelegateThread) {
        super(delegate, observeOnDelegateThread, subscribeOnDelegateThread);
    }

    @Override
    protected CommonProtocol.GenericDataCollection resolveData() throws Exception {
        // Unlike the other resource observers, this one parses a message type from CommonProtocol
        // rather than ResourceProtocol; invalid bytes make parseFrom throw.
        return CommonProtocol.GenericDataCollection.parseFrom(getResult().getData());
    }
}
