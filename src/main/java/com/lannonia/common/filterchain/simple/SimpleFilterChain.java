/*
 * Chain of SimpleFilter entries with two entry points: one sends a message through the filters,
 * the other sends a failure through their exceptionCaught handlers.
 */
package com.lannonia.common.filterchain.simple;

import com.lannonia.common.filterchain.core.FilterChain;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

@UseCaseFacadeApi
public interface SimpleFilterChain<ATTACHMENT, MESSAGE> extends FilterChain<ATTACHMENT> {
    @UseCaseFacadeApi
    void fireFilter(MESSAGE message);

    @UseCaseFacadeApi
    void fireExceptionCaught(MESSAGE message, Throwable cause);
}
