/*
 * Static factory that returns ReflectiveEventDelegate.getInstance, typed as the EventDelegate
 * facade, building nothing itself.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.EventDelegate;
import com.lannonia.common.wonhot.facade.FacadeApi;

import app.skin.ReflectiveEventDelegate;

@FacadeApi
public class EventDelegateFactory {

	@FacadeApi
	public static EventDelegate create() {
		return ReflectiveEventDelegate.getInstance();
	}
}
