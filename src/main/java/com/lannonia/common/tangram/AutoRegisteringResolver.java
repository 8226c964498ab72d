/*
 * Resolves Tangram view classes on demand: when no view class is known for a cell type, it asks
 * the CellResolver to register that type with the DefaultResolverRegistry, then looks it up again,
 * returning null if it is still unknown.
 */
package com.lannonia.common.tangram;

import android.view.View;

import com.tmall.wireless.tangram.DefaultResolverRegistry;
import com.tmall.wireless.tangram.MVResolver;
import com.lannonia.common.tangram.facade.CellResolver;

public class AutoRegisteringResolver extends MVResolver {

    private CellResolver cellResolver;
    private DefaultResolverRegistry resolverRegistry;

    public AutoRegisteringResolver(CellResolver cellResolver, DefaultResolverRegistry resolverRegistry) {

        this.cellResolver = cellResolver;
        this.resolverRegistry = resolverRegistry;
    }

    @Override
    public Class<? extends View> getViewClass(String cellType) {

        Class clazz = super.getViewClass(cellType);

        if (clazz == null) {
            cellResolver.registerCell(resolverRegistry, cellType);
            clazz = super.getViewClass(cellType);
        }

        return clazz;
    }
}
