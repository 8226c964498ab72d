package com.lannonia.repository.authentication.params;

/**
 * 描述：审核通过接口参数
 */
public class AuditPassParams {
}
