/*
 * Wraps one ready-made FastRegisterRequest that FastRegister passes to the repository.
 */
package com.lannonia.repository.authentication.params;

import com.solvovan.AuthenticationProtocol;

/**
 * 描述：快速注册接口参数
 */
public class FastRegisterParams {
    public AuthenticationProtocol.FastRegisterRequest mRequest;
}
