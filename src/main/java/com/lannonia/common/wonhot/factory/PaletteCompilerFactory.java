/*
 * Static factory that builds a new ResourcesPaletteCompiler around the given CompileEnvironment on
 * every call, so each caller gets its own compiler instance.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.PaletteCompiler;

import app.skin.ResourcesPaletteCompiler;

@FacadeApi
public class PaletteCompilerFactory {

	@FacadeApi
	public static PaletteCompiler create(CompileEnvironment environment) {
		return new ResourcesPaletteCompiler(environment);
	}
}
