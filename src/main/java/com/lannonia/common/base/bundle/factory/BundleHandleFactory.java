/*
 * Returns a new BundleHandler on each call, backed by a DefaultBundleHandler with its own empty
 * root Bundle.
 */
package com.lannonia.common.base.bundle.factory;

import com.lannonia.common.base.bundle.facade.BundleHandler;
import com.lannonia.common.base.bundle.impl.DefaultBundleHandler;

public class BundleHandleFactory {

    public static BundleHandler create() {
        return new DefaultBundleHandler();
    }
}
