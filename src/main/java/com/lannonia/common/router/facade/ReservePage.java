/*
 * Single-method contract reporting whether the previous page should be kept during navigation.
 */
package com.lannonia.common.router.facade;

import com.lannonia.common.router.annotation.PublicApi;

@PublicApi
public interface ReservePage {

	/**
	 * 是否需要保留上一个页面
	 * @return 保留上一个 true/否则false
	 */
	boolean isReservePreviousPage();
}
