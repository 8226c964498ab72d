/*
 * Runtime-retained javax.inject scope annotation for marking components and bindings that share
 * this scope.
 */
package com.lannonia.common.base.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PerService {
}
