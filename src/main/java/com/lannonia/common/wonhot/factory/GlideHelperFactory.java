/*
 * Static factory that returns GlideHelperImpl.getInstance, typed as the GlideHelper facade,
 * without constructing anything.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.GlideHelper;

import app.skin.GlideHelperImpl;

@FacadeApi
public class GlideHelperFactory {

	@FacadeApi
	public static GlideHelper create() {
		return GlideHelperImpl.getInstance();
	}
}
