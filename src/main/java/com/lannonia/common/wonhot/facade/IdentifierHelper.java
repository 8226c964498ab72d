/*
 * Declares two int generators, one for identifiers and one for view ids.
 */
package com.lannonia.common.wonhot.facade;

/**
 * 生成唯一标识
 */
@FacadeApi
public interface IdentifierHelper {

    @FacadeApi
    int generateIdentifier();
    @FacadeApi
    int generateViewId();

}
