/*
 * Static factory that builds a new SkinLayoutCompiler around the given CompileEnvironment on every
 * call, so each caller gets its own compiler instance.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.LayoutCompiler;

import app.skin.SkinLayoutCompiler;

@FacadeApi
public class LayoutCompilerFactory {

	@FacadeApi
	public static LayoutCompiler create(CompileEnvironment environment) {
		return new SkinLayoutCompiler(environment);
	}
}
