/*
 * Wraps one ready-made PhoneRegisterRequest that PhoneRegister hands to the repository.
 */
package com.lannonia.repository.authentication.params;

import com.solvovan.AuthenticationProtocol;

/**
 * 描述：手机注册接口参数
 */
public class PhoneRegisterParams {

    public AuthenticationProtocol.PhoneRegisterRequest mRequest;
}
