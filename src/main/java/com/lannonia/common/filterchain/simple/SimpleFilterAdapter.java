/*
 * Pass-through base filter: both callbacks forward unchanged to the next filter, so subclasses
 * override only the step they need.
 */
package com.lannonia.common.filterchain.simple;

import com.lannonia.common.filterchain.core.FilterAdapter;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

@UseCaseFacadeApi
public class SimpleFilterAdapter<ATTACHMENT, MESSAGE> extends FilterAdapter implements SimpleFilter<ATTACHMENT, MESSAGE> {

    @Override
    public void doFilter(NextSimpleFilter<ATTACHMENT, MESSAGE> nextFilter, ATTACHMENT attachment, MESSAGE message) throws Exception {
        // A null handle means nothing follows, and the call simply returns.
        if (nextFilter != null) {
            nextFilter.doFilter(attachment, message);
        }
    }

    @Override
    public void exceptionCaught(NextSimpleFilter<ATTACHMENT, MESSAGE> nextFilter, ATTACHMENT attachment, MESSAGE Message, Throwable cause) throws Exception {
        if (nextFilter != null) {
            nextFilter.exceptionCaught(attachment, Message, cause);
        }
    }

    @Override
    public String filterName() {
        // Uses the runtime class name, so each subclass reports its own fully qualified name
        // without overriding.
        return getClass().getName();
    }
}
