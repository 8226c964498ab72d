/*
 * Plain holder of four public strings, all null until a caller sets them.
 */
package com.lannonia.repository.wechatauthentication.params;

/**
 * 描述：获取微信相关参数接口参数
 */
public class GetWeChatParamsParams {
    public String mAppId;
    public String mSecret;
    public String mCode;
    public String mGrantType;
}
