/*
 * Lets an object hand its dependency-injection component, of type C, to callers.
 */
package com.lannonia.common.base.di;

public interface HasComponent<C> {
    C getComponent();
}
