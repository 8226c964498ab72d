package com.tmall.wireless.tangram.util;

import com.lannonia.common.wonhot.factory.IdentifyHelperFactory;

/**
 * 全局Id Utils，所有的id基于setTag(id, value)都用这里出来的id
 * global id utils, all setting tag considers to use this id
 */

public class IdUtils {
    /**
     * Each id is generated once, when the class is initialized, and stays fixed for the process;
     * setTag(id, value) keys come from here.
     */
    public final static int TANGRAM_VIEW_HOLDER_TAG = IdentifyHelperFactory.create().generateIdentifier();

    public final static int TANGRAM_LINEAR_SCROLL_POS = IdentifyHelperFactory.create().generateIdentifier();

    public final static int TANGRAM_BANNER_ID = IdentifyHelperFactory.create().generateIdentifier();
    public final static int TANGRAM_BANNER_INDICATOR_POS = IdentifyHelperFactory.create().generateIdentifier();
    public final static int TANGRAM_BANNER_HEADER_ID = IdentifyHelperFactory.create().generateIdentifier();
    public final static int TANGRAM_BANNER_FOOTER_ID = IdentifyHelperFactory.create().generateIdentifier();


}
