/*
 * Static factory that builds a new DefaultSkinCompiler around the given CompileEnvironment on each
 * call and returns it as a SkinCompiler.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.SkinCompiler;

import app.skin.DefaultSkinCompiler;

@FacadeApi
public class SkinCompilerFactory {

	public static SkinCompiler create(CompileEnvironment environment) {
		return new DefaultSkinCompiler(environment);
	}
}
