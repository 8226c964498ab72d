/*
 * Wraps one ready-made ThirdPartLoginRequest that ThirdPartLogin hands to the repository.
 */
package com.lannonia.repository.authentication.params;

import com.solvovan.AuthenticationProtocol;

/**
 * 描述：第三方登录接口参数
 */
public class ThirdPartLoginParams {

    public AuthenticationProtocol.ThirdPartLoginRequest mRequest;
}
