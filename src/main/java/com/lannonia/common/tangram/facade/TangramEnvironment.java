/*
 * Callbacks that cells use to ask the host to open a page for a result and to report selection or
 * check changes, each identified by page ID, cell ID, cell type and cell value.
 */
package com.lannonia.common.tangram.facade;

import android.content.Intent;
import android.support.annotation.Keep;

@Keep
public interface TangramEnvironment {
    @Keep
    void openPageForResult(String pageId, int requestCode, String pageDataJson);

    @Keep
    void cellSelectChanged(String pageId, String cellId, String cellType, String cellValue,
                           boolean selected);

    @Keep
    void cellCheckChanged(String pageId, String cellId, String cellType, String cellValue,
                          boolean checked);

    /**
     * Receives the result of a page opened through openPageForResult, matched by its request code.
     */
    @Keep
    interface PageResult {
        @Keep
        void onPageResult(int requestCode, int resultCode, Intent data);
    }
}
