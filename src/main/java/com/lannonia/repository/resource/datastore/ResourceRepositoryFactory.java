/*
 * Hands out a ResourceRepository through create(), keeping the choice of implementation out of its
 * callers.
 */
package com.lannonia.repository.resource.datastore;

import com.lannonia.repository.resource.ResourceRepository;

public interface ResourceRepositoryFactory {
    /**
     * 创建{@link ResourceRepository},通过 {@link com.lannonia.repository.resource.ResourceDataRepository}
     */
    ResourceRepository create();
}
