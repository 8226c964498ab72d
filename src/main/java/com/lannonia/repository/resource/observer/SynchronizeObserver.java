/*
 * Decodes the Result envelope from a synchronize request into a ResourceProtocol.Difference, the
 * same type GetManifestObserver produces; the constructors just pass the delegate and thread flags
 * on.
 */
package com.lannonia.repository.resource.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.ResourceProtocol;

public class SynchronizeObserver extends CommonProtocolObserver<ResourceProtocol.Difference> {

    public SynchronizeObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public SynchronizeObserver(IUseCaseObserverDelegate delegate, boolean observeOnDelegateThread, boolean subscribeOnDelegateThread) {
        super(delegate, observeOnDelegateThread, subscribeOnDelegateThread);
    }

    @Override
    protected ResourceProtocol.Difference resolveData() throws Exception {
        // Bytes that are not a valid Difference make parseFrom throw out of resolveData.
        return ResourceProtocol.Difference.parseFrom(getResult().getData());
    }
}
