/*
 * Declares the three WeChat OAuth operations: exchanging an authorization code for tokens,
 * refreshing a token and checking whether an access token is still valid. Each answers with an
 * Observable of CommonProtocol.Result, and the cloud implementation packs its reply into the
 * Result's data bytes.
 */
package com.lannonia.repository.wechatauthentication;

import com.lannonia.repository.wechatauthentication.params.GetWeChatParamsParams;
import com.lannonia.repository.wechatauthentication.params.WeChatRefreshTokenParams;
import com.lannonia.repository.wechatauthentication.params.WeChatTokenIsExpiredParams;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

public interface WeChatAuthenticationRepository {

    /**
     * 获取微信相关参数
     */
    Observable<CommonProtocol.Result> getWeChatParams(GetWeChatParamsParams params);

    /**
     * 微信刷新TOKEN
     */
    Observable<CommonProtocol.Result> weChatRefreshToken(WeChatRefreshTokenParams params);

    /**
     * 微信TOKEN是否已过期
     */
    Observable<CommonProtocol.Result> weChatTokenIsExpired(WeChatTokenIsExpiredParams params);

}
