/*
 * Forwards each of the three WeChat authentication calls to whatever repository the injected
 * factory returns, asking the factory again on every call. It keeps no state besides the factory.
 * Which data source answers, and whether calls share one instance, is therefore decided entirely
 * by the factory's create().
 */
package com.lannonia.repository.wechatauthentication;

import com.lannonia.repository.wechatauthentication.datastore.WeChatAuthenticationRepositoryFactory;
import com.lannonia.repository.wechatauthentication.params.GetWeChatParamsParams;
import com.lannonia.repository.wechatauthentication.params.WeChatRefreshTokenParams;
import com.lannonia.repository.wechatauthentication.params.WeChatTokenIsExpiredParams;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

public class WeChatAuthenticationDataRepository implements WeChatAuthenticationRepository {
    private final WeChatAuthenticationRepositoryFactory mFactory;
    @Inject
    public WeChatAuthenticationDataRepository(WeChatAuthenticationRepositoryFactory factory) {
        mFactory = factory;
    }

    @Override
    public Observable<CommonProtocol.Result> getWeChatParams(GetWeChatParamsParams params) {
        // With WeChatAuthenticationRepositoryFactoryImpl, create() hands back the same cloud
        // repository each time, so the three methods share one instance per factory.
        return mFactory.create().getWeChatParams(params);
    }

    @Override
    public Observable<CommonProtocol.Result> weChatRefreshToken(WeChatRefreshTokenParams params) {
        return mFactory.create().weChatRefreshToken(params);
    }

    @Override
    public Observable<CommonProtocol.Result> weChatTokenIsExpired(WeChatTokenIsExpiredParams params) {
        return mFactory.create().weChatTokenIsExpired(params);
    }
}
