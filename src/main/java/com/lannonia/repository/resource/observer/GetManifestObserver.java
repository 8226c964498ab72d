/*
 * Decodes the Result envelope from the manifest request into a ResourceProtocol.Difference, the
 * same message type SynchronizeObserver decodes; the constructors just pass the delegate and
 * thread flags to the base observer.
 */
package com.lannonia.repository.resource.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.ResourceProtocol;

public class GetManifestObserver extends CommonProtocolObserver<ResourceProtocol.Difference> {

    public GetManifestObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public GetManifestObserver(IUseCaseObserverDelegate delegate, boolean observeOnDelegateThread,
                               boolean subscribeOnDelegateThread) {
        super(delegate, observeOnDelegateThread, subscribeOnDelegateThread);
    }


    @Override
    protected ResourceProtocol.Difference resolveData() throws Exception {
        // Data that is not a valid Difference makes parseFrom throw out of resolveData.
        return ResourceProtocol.Difference.parseFrom(getResult().getData());
    }
}
