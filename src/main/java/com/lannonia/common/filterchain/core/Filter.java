package com.lannonia.common.filterchain.core;

import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

/**
 * A step of a FilterChain. Each kind of chain adds its own calls in a sub-interface and hands every
 * filter a NextFilter through which the call goes on to the following entry.
 */
@UseCaseFacadeApi
public interface Filter {

    /**
     * The name the filter is added under when no other name is given.
     */
    @UseCaseFacadeApi
    String filterName();

    /**
     * The continuation handed to a filter; the chain kinds declare its calls.
     */
    @UseCaseFacadeApi
    interface NextFilter {
    }
}
