/*
 * Holds the account, the password, their type codes and the channel that Login forwards to the
 * repository.
 */
package com.lannonia.repository.authentication.params;

/**
 * 描述：登录接口参数
 */
public class LoginParams {
    public String mAccount;
    public int mAccountType;
    public String mPwd;
    public int mPwdType;
    public String mChannel;
}
