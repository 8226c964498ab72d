/*
 * Static factory that returns IdValueParser.getInstance, typed as the IdParser facade, without
 * constructing anything.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.IdParser;

import app.skin.IdValueParser;

@FacadeApi
public class IdParserFactory {

	@FacadeApi
	public static IdParser create() {
		return IdValueParser.getInstance();
	}
}
