/*
 * Holds the channel, the third-party type and the package name that GetThirdPartParams passes on.
 */
package com.lannonia.repository.authentication.params;

/**
 * 描述：获取第三方参数接口参数
 */
public class GetThirdPartParamsParams {
    public String mChannel;
    public int mThirdType;
    public String mPackageName;
}
