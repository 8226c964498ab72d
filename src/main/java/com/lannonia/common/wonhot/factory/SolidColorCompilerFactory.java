/*
 * Static factory that builds a new SolidColorCompiler2 around the given CompileEnvironment on each
 * call and returns it under the SolidColorCompiler facade.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.SolidColorCompiler;

import app.skin.SolidColorCompiler2;

@FacadeApi
public class SolidColorCompilerFactory {

	@FacadeApi
	public static SolidColorCompiler create(CompileEnvironment environment) {
		return new SolidColorCompiler2(environment);
	}
}
