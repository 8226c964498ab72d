/*
 * Defines a filter that receives the attachment and a message with a handle to the rest of the
 * chain; calling the handle passes the message on, and not calling it stops it there.
 */
package com.lannonia.common.filterchain.simple;

import com.lannonia.common.filterchain.core.Filter;
import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

@UseCaseFacadeApi
public interface SimpleFilter<ATTACHMENT, MESSAGE> extends Filter {
    @UseCaseFacadeApi
    void doFilter(NextSimpleFilter<ATTACHMENT, MESSAGE> nextFilter, ATTACHMENT attachment, MESSAGE message) throws Exception;

    @UseCaseFacadeApi
    void exceptionCaught(NextSimpleFilter<ATTACHMENT, MESSAGE> nextFilter, ATTACHMENT attachment, MESSAGE Message, Throwable cause) throws Exception;

    @UseCaseFacadeApi
    interface NextSimpleFilter<ATTACHMENT, MESSAGE> extends NextFilter {

        /**
         * Throws no checked exception, so a filter can forward without declaring one.
         */
        @UseCaseFacadeApi
        void doFilter(ATTACHMENT attachment, MESSAGE message);

        @UseCaseFacadeApi
        void exceptionCaught(ATTACHMENT attachment, MESSAGE Message, Throwable cause) throws Exception;
    }
}
