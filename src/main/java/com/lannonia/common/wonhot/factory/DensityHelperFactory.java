/*
 * Static factory that returns DensityHelperImpl.getInstance, typed as the DensityHelper facade; no
 * object is built here.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.DensityHelper;
import com.lannonia.common.wonhot.facade.FacadeApi;

import app.skin.DensityHelperImpl;

@FacadeApi
public class DensityHelperFactory {

	@FacadeApi
	public static DensityHelper create() {
		return DensityHelperImpl.getInstance();
	}
}
