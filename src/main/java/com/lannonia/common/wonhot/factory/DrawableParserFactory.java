/*
 * Static factory for drawable parsers. create returns DrawableValueParser.getInstance, and
 * createCached wraps that same result in a new CachedDrawableParser bounded by the given count.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.FacadeApi;

import app.skin.CachedDrawableParser;
import app.skin.DrawableValueParser;

@FacadeApi
public class DrawableParserFactory {
	@FacadeApi
	public static DrawableParser create() {
		return DrawableValueParser.getInstance();
	}

	@FacadeApi
	public static DrawableParser createCached(int cacheLimitCount) {
		return new CachedDrawableParser(create(), cacheLimitCount);
	}
}
