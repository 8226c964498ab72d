/*
 * String constants for four broadcast action names, four extra key names and three result values.
 */
package com.lannonia.common.base.thirdpart;

public class Constants {

    /**
     * Each action string is distinct, so receivers can tell the four broadcasts apart.
     */
    public static final String WECHAT_BROADCAST_ACTION = "com.lannonia.broadcast.wechat.login";
    public static final String WECHAT_PAYMENT_BROADCAST_ACTION = "com.lannonia.broadcast.wechat.payment";
    public static final String ALI_PAYMENT_BROADCAST_ACTION = "com.lannonia.broadcast.ali.payment";
    public static final String QQ_BROADCAST_ACTION = "com.lannonia.broadcast.qq.login";
    public static final String WECHAT_AUTH_CODE_KEY = "code";
    public static final String QQ_AUTH_OPENID_KEY = "openId";
    public static final String QQ_AUTH_ACCESS_TOKEN_KEY = "accessToken";
    /**
     * The three values below pair with this result key: cancel, failed and success.
     */
    public static final String THIRD_LOGIN_RESULT_KEY = "result";
    public static final String THIRD_LOGIN_RESULT_CANCEL = "cancel";
    public static final String THIRD_LOGIN_RESULT_FAILED = "failed";
    public static final String THIRD_LOGIN_RESULT_SUCCESS = "success";
}
