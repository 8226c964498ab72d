/*
 * Walks the WeChat token flow through the repository against a local server whose URL goes into
 * the lannonia.wechat.url property: issue tokens for a code, refresh them, then check an access
 * token. Observers are subscribed directly with a null delegate, and their data is read as a
 * string attribute map. The server's records of issued tokens let the test tell a renewed token
 * from a forged one.
 */
package com.lannonia.repository.wechatauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.lannonia.repository.wechatauthentication.datastore.WeChatAuthenticationRepositoryFactoryImpl_Factory;
import com.lannonia.repository.wechatauthentication.observer.GetWeChatParamsObserver;
import com.lannonia.repository.wechatauthentication.observer.WeChatRefreshTokenObserver;
import com.lannonia.repository.wechatauthentication.observer.WeChatTokenIsExpiredObserver;
import com.lannonia.repository.wechatauthentication.params.GetWeChatParamsParams;
import com.lannonia.repository.wechatauthentication.params.WeChatRefreshTokenParams;
import com.lannonia.repository.wechatauthentication.params.WeChatTokenIsExpiredParams;

import gateway.GatewayServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeChatAuthenticationTest {
    private GatewayServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Asks the server whether accessToken belongs to openId and returns the answer's attributes;
     * the errcode is "0" when it does and "40003" otherwise.
     */
    private Map<String, String> validity(WeChatAuthenticationRepository repository, String accessToken, String openId) {
        WeChatTokenIsExpiredParams params = new WeChatTokenIsExpiredParams();
        params.mAccessToken = accessToken;
        params.mOpenId = openId;
        WeChatTokenIsExpiredObserver observer = new WeChatTokenIsExpiredObserver(null);
        repository.weChatTokenIsExpired(params).subscribe(observer);
        return observer.getData().getStringAttributeMap();
    }

    @Test
    public void tokensAreIssuedRefreshedAndChecked() throws Exception {
        server = new GatewayServer(new File("stubs/backend/data"));
        // Set before the repository is built.
        System.setProperty("lannonia.wechat.url", server.url());
        WeChatAuthenticationRepository repository = WeChatAuthenticationDataRepository_Factory.newWeChatAuthenticationDataRepository(
                WeChatAuthenticationRepositoryFactoryImpl_Factory.newWeChatAuthenticationRepositoryFactoryImpl());

        GetWeChatParamsParams params = new GetWeChatParamsParams();
        params.mAppId = "wx-app";
        params.mSecret = "secret";
        params.mCode = "auth-code";
        params.mGrantType = "authorization_code";
        GetWeChatParamsObserver tokens = new GetWeChatParamsObserver(null);
        repository.getWeChatParams(params).subscribe(tokens);
        Map<String, String> issued = tokens.getData().getStringAttributeMap();

        WeChatRefreshTokenParams refresh = new WeChatRefreshTokenParams();
        refresh.mAppId = "wx-app";
        refresh.mGrantType = "refresh_token";
        // Taken from the issued answer, because the server refreshes only refresh tokens it issued
        // itself.
        refresh.mRefreshToken = issued.get("refresh_token");
        WeChatRefreshTokenObserver refreshed = new WeChatRefreshTokenObserver(null);
        repository.weChatRefreshToken(refresh).subscribe(refreshed);
        Map<String, String> renewed = refreshed.getData().getStringAttributeMap();

        assertEquals(issued.get("openid"), renewed.get("openid"));
        // A refresh keeps the openid but issues a new random access token.
        assertNotEquals(issued.get("access_token"), renewed.get("access_token"));
        assertEquals("0", validity(repository, renewed.get("access_token"), renewed.get("openid")).get("errcode"));
        // "forged" was never issued, so the server finds no openid for it and answers errcode
        // 40003.
        assertEquals("40003", validity(repository, "forged", renewed.get("openid")).get("errcode"));
    }
}
