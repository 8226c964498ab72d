/*
 * Static factory that returns TypefaceHelperImpl.getInstance, typed as the TypefaceHelper facade,
 * without constructing anything.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.TypefaceHelper;

import app.skin.TypefaceHelperImpl;

@FacadeApi
public class TypefaceHelperFactory {

	@FacadeApi
	public static TypefaceHelper create() {
		return TypefaceHelperImpl.getInstance();
	}
}
