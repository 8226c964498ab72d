/*
 * Static factory that returns ViewAttributeStore.getInstance, typed as the ViewAttributes facade,
 * without constructing anything.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.ViewAttributes;

import app.skin.ViewAttributeStore;

@FacadeApi
public class ViewAttributesFactory {

	public static ViewAttributes create() {
		return ViewAttributeStore.getInstance();
	}
}
