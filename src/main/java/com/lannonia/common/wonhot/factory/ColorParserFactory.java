/*
 * Static factory that returns ColorValueParser.getInstance as the ColorParser facade, without
 * creating anything itself.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.FacadeApi;

import app.skin.ColorValueParser;

@FacadeApi
public class ColorParserFactory {

	@FacadeApi
	public static ColorParser create() {
		return ColorValueParser.getInstance();
	}
}
