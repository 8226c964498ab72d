/*
 * Static factory that builds a new ColorFilterChain around the given CompileEnvironment on every
 * call and returns it as a ColorCompiler.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.ColorCompiler;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.FacadeApi;

import app.skin.ColorFilterChain;

@FacadeApi
public class ColorCompilerFactory {

	@FacadeApi
	public static ColorCompiler create(CompileEnvironment environment) {
		return new ColorFilterChain(environment);
	}
}
