package com.tmall.wireless.tangram.util;

import com.tmall.wireless.tangram.core.R;

/**
 * 全局Id Utils，所有的id基于setTag(id, value)都用这里出来的id
 * global id utils, all setting tag considers to use this id
 */

public class IdUtils {
    /**
     * The ids are tangram's own R ids, so tags set with them are the ones the library reads;
     * setTag(id, value) keys come from here.
     */
    public final static int TANGRAM_VIEW_HOLDER_TAG = R.id.TANGRAM_VIEW_HOLDER_TAG;

    public final static int TANGRAM_LINEAR_SCROLL_POS = R.id.TANGRAM_LINEAR_SCROLL_POS;

    public final static int TANGRAM_BANNER_ID = R.id.TANGRAM_BANNER_ID;
    public final static int TANGRAM_BANNER_INDICATOR_POS = R.id.TANGRAM_BANNER_INDICATOR_POS;
    public final static int TANGRAM_BANNER_HEADER_ID = R.id.TANGRAM_BANNER_HEADER_ID;
    public final static int TANGRAM_BANNER_FOOTER_ID = R.id.TANGRAM_BANNER_FOOTER_ID;


}
