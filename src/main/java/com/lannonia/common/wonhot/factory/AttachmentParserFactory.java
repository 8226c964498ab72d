/*
 * Static factory that returns whatever AttachmentValueParser.getInstance yields, typed as the
 * AttachmentParser facade; it builds nothing itself.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.AttachmentParser;
import com.lannonia.common.wonhot.facade.FacadeApi;

import app.skin.AttachmentValueParser;

@FacadeApi
public class AttachmentParserFactory {

	@FacadeApi
	public static AttachmentParser create() {
		return AttachmentValueParser.getInstance();
	}
}
