package com.lannonia.common.filterchain.core;

import com.lannonia.common.usecase.facade.UseCaseFacadeApi;

/**
 * Base of the filter adapters. Each subclass is named after its own runtime class.
 */
@UseCaseFacadeApi
public class FilterAdapter implements Filter {

    @Override
    public String filterName() {
        return getClass().getName();
    }
}
