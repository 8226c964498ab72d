/*
 * Static factory that returns IdentifierGeneratorImpl.getInstance, typed as the IdentifierHelper
 * facade, without constructing anything here.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.IdentifierHelper;

import app.skin.IdentifierGeneratorImpl;

@FacadeApi
public class IdentifyHelperFactory {

	@FacadeApi
	public static IdentifierHelper create() {
		return IdentifierGeneratorImpl.getInstance();
	}
}
