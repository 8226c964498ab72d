/*
 * Static factory that returns DimensionParserImpl.getInstance, typed as the DimensionParser
 * facade; no object is built here.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.DimensionParser;
import com.lannonia.common.wonhot.facade.FacadeApi;

import app.skin.DimensionParserImpl;

@FacadeApi
public class DimensionParserFactory {

	@FacadeApi
	public static DimensionParser create() {
		return DimensionParserImpl.getInstance();
	}
}
