/*
 * Static factory that returns GlideImageLoader.getInstance, typed as the ImageLoader facade,
 * without constructing anything.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.ImageLoader;

import app.skin.GlideImageLoader;

@FacadeApi
public class ImageLoaderFactory {

	@FacadeApi
	public static ImageLoader create() {
		return GlideImageLoader.getInstance();
	}
}
