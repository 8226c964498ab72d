/*
 * Holds the device and channel values that Active hands to AuthenticationRepository.active.
 */
package com.lannonia.repository.authentication.params;

import com.solvovan.TokenProtocol;

/**
 * 描述：激活接口参数
 */
public class ActiveParams {
    public TokenProtocol.Device mDevice;        /**设备信息*/
    public String mChannel;                     /**渠道信息*/
}
