/*
 * Static factory that returns NameViewIdentifier.getInstance, typed as the ViewIdentify facade,
 * without constructing anything.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.ViewIdentify;

import app.skin.NameViewIdentifier;

@FacadeApi
public class ViewIdentifyFactory {

	@FacadeApi
	public static ViewIdentify create() {
		return NameViewIdentifier.getInstance();
	}
}
