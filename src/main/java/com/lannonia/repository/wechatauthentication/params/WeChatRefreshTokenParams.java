/*
 * Plain holder of three public strings, left null until set.
 */
package com.lannonia.repository.wechatauthentication.params;

/**
 * 描述：微信刷新TOKEN接口参数
 */
public class WeChatRefreshTokenParams {
    public String mAppId;
    public String mGrantType;
    public String mRefreshToken;
}
