/*
 * Static factory that returns BlurHelper.getInstance, typed as the Blur facade.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.Blur;
import com.lannonia.common.wonhot.facade.FacadeApi;

import app.skin.BlurHelper;

@FacadeApi
public class BlurFactory {

	public static Blur create() {
		return BlurHelper.getInstance();
	}
}
