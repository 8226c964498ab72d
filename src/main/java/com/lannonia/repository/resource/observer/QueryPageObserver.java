/*
 * Decodes the Result envelope from the page request into a ResourceProtocol.PageDescriptor; the
 * constructors just pass the delegate and thread flags to the base observer.
 */
package com.lannonia.repository.resource.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.ResourceProtocol;

public class QueryPageObserver extends CommonProtocolObserver<ResourceProtocol.PageDescriptor> {

    public QueryPageObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }

    public QueryPageObserver(IUseCaseObserverDelegate delegate, boolean observeOnDelegateThread, boolean subscribeOnDelegateThread) {
        super(delegate, observeOnDelegateThread, subscribeOnDelegateThread);
    }

    @Override
    protected ResourceProtocol.PageDescriptor resolveData() throws Exception {
        // Takes the bytes of the Result's data field; if they are not a valid PageDescriptor,
        // parseFrom throws.
        return ResourceProtocol.PageDescriptor.parseFrom(getResult().getData());
    }
}
