/*
 * Plain holder of two public strings, left null until set.
 */
package com.lannonia.repository.wechatauthentication.params;

/**
 * 描述：微信TOKEN是否已过期接口参数
 */
public class WeChatTokenIsExpiredParams {
    public String mAccessToken;
    public String mOpenId;
}
