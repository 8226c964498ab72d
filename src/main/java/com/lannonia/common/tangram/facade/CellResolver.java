/*
 * Contract for registering a cell type into a DefaultResolverRegistry.
 */
package com.lannonia.common.tangram.facade;

import android.support.annotation.Keep;

import com.tmall.wireless.tangram.DefaultResolverRegistry;

@Keep
public interface CellResolver {
    @Keep
    void registerCell(DefaultResolverRegistry registry, String cellType);
}
