/*
 * Static factory that creates a fresh ServiceContainer on each call, typed as the
 * CompileEnvironment that the compiler factories take.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.FacadeApi;

import app.skin.ServiceContainer;

@FacadeApi
public class CompileEnvironmentFactory {

	@FacadeApi
	public static CompileEnvironment create() {
		return new ServiceContainer();
	}
}
