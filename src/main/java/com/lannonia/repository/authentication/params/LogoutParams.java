package com.lannonia.repository.authentication.params;

/**
 * 描述：登出接口参数
 */
public class LogoutParams {
}
