package com.tmall.wireless.tangram.facade;

import com.solvovan.AndroidLayoutProtocol;

/**
 * the interface for usign update method in custom card
 */

public interface UpdatableCard {
    /**
     * 衍生卡片动态更新的方法，可以自定义
     * an universal update method, using a Protocol result to update
     */
    void update(AndroidLayoutProtocol.Layout result);

    /** same as update(AndroidLayoutProtocol.Layout result), not need datasetch,
     *  used only for update views
     */
    void update(String protocolId, AndroidLayoutProtocol.Layout result);
}
