/*
 * Static factory that builds a new ProtocolViewInflater for the given Context on every call. The
 * cached variant replaces its drawable parser with a CachedDrawableParser around
 * DrawableValueParser.getInstance, limited by cacheLimitCount.
 */
package com.lannonia.common.wonhot.factory;

import android.content.Context;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.ViewInflater;

import app.skin.CachedDrawableParser;
import app.skin.DrawableValueParser;
import app.skin.ProtocolViewInflater;

@FacadeApi
public class ViewInflaterFactory {

	@FacadeApi
	public static ViewInflater create(Context context) {
		return new ProtocolViewInflater(context);
	}

    @FacadeApi
    public static ViewInflater createWithCachedDrawable(Context context, int cacheLimitCount) {
        final ViewInflater inflater = new ProtocolViewInflater(context);
        // Each call makes its own cache wrapper, so two inflaters from this method do not share
        // cached drawables.
        inflater.setDrawableParser(new CachedDrawableParser(DrawableValueParser.getInstance(), cacheLimitCount));
        return inflater;
    }
}
