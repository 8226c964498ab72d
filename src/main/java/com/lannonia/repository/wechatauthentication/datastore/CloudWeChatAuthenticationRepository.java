/*
 * Calls WeChat's OAuth HTTP endpoints and turns their JSON replies into CommonProtocol results. In
 * each public method, the returned Observable builds the request URL from the params fields when
 * subscribed and fetches it with httpGet. parseGetWeChatParamsResponse then copies known string
 * fields into an AttributeData, and setResult emits that as a single item followed by completion.
 * Any exception on the way, such as a malformed URL, a network failure, a non-200 status or a body
 * that is not JSON, leaves subscribe and reaches the subscriber as onError. The instance holds no
 * mutable state.
 */
package com.lannonia.repository.wechatauthentication.datastore;

import android.text.TextUtils;

import com.lannonia.repository.wechatauthentication.WeChatAuthenticationRepository;
import com.lannonia.repository.wechatauthentication.params.GetWeChatParamsParams;
import com.lannonia.repository.wechatauthentication.params.WeChatRefreshTokenParams;
import com.lannonia.repository.wechatauthentication.params.WeChatTokenIsExpiredParams;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudWeChatAuthenticationRepository implements WeChatAuthenticationRepository {
    // WeChat's API host; the system property "lannonia.wechat.url" points it elsewhere (e.g. a local stand-in).
    private final String API = System.getProperty("lannonia.wechat.url", "https://api.weixin.qq.com");

    /**
     * Performs a blocking GET and returns the whole body only for status 200; any other status
     * throws IllegalAccessException with the code, e.g. "http code:500". Because it blocks on the
     * network, it must not run on Android's main thread, where network access throws
     * NetworkOnMainThreadException.
     */
    private String httpGet(URL url) throws Exception {
        HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
        // Connecting is limited to 5000 ms; a connect timeout throws, and the exception ends up as
        // the Observable's error.
        httpURLConnection.setConnectTimeout(5000);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setRequestMethod("GET");
        // getResponseCode sends the request and waits for the status line; an IOException here
        // propagates to the caller.
        int code = httpURLConnection.getResponseCode();
        if (code == 200) {
            StringBuilder response = new StringBuilder();
            InputStream inputStream = null;
            BufferedReader reader = null;
            try {
                inputStream = httpURLConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                // readLine strips line terminators, so a newline is re-added after every line, the
                // last included; the trailing newline does not affect the JSON parsing that
                // follows.
                for (String line = reader.readLine();
                     line != null; line = reader.readLine()) {
                    response.append(line);
                    response.append("\n");
                }
            } finally {
                // Each close is attempted on its own and its failure ignored, so a failing reader
                // close still lets the stream close and the disconnect run.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable ignore) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable ignore) {
                    }
                }
                httpURLConnection.disconnect();
            }
            return response.toString();
        } else {
            // The error body is closed without being read, so only the status code is reported;
            // getErrorStream can return null when there is no error body, hence the check.
            InputStream errorStream = httpURLConnection.getErrorStream();
            if (errorStream != null) {
                try {
                    errorStream.close();
                } catch (Throwable ignore) {
                }
            }
            httpURLConnection.disconnect();
            throw new IllegalAccessException("http code:" + code);
        }
    }


    /**
     * Stores the key only when the JSON has a non-empty value for it, so absent fields stay out of
     * the attributes. optString yields "" for a missing key and converts other types to text, so a
     * numeric errcode 40029 is stored as "40029".
     */
    private void putStringAttribute(CommonProtocol.AttributeData.Builder builder, final String key, JSONObject resultJson) {
        final String value = resultJson.optString(key);
        if (!TextUtils.isEmpty(value)) {
            builder.putStringAttribute(key, value);
        }
    }

    /**
     * The code is 0 for every reply that parsed, including WeChat error replies, which show their
     * failure only through the errcode and errmsg attributes.
     */
    private void setResult(ObservableEmitter<CommonProtocol.Result> emitter, CommonProtocol.AttributeData attributeData) {
        emitter.onNext(CommonProtocol.Result.newBuilder()
                .setCode(0)
                .setData(attributeData.toByteString()).build());
        emitter.onComplete();
    }

    // 获取微信相关参数
    @Override
    public Observable<CommonProtocol.Result> getWeChatParams(final GetWeChatParamsParams params) {
        // No request is made until subscription, and each subscriber triggers its own request;
        // Observable.create routes exceptions thrown inside subscribe to that subscriber's
        // onError.
        return Observable.create(new ObservableOnSubscribe<CommonProtocol.Result>() {
            @Override
            public void subscribe(ObservableEmitter<CommonProtocol.Result> emitter) throws Exception {
                // Exchanges an authorization code for tokens; the param fields are appended to the
                // query string as given.
                URL url = new URL(API + "/sns/oauth2/access_token?appid=" + params.mAppId + "&secret=" + params.mSecret + "&code=" + params.mCode + "&grant_type=" + params.mGrantType);
                String getWeChatParamsResponse = httpGet(url);
                CommonProtocol.AttributeData attributeData = parseGetWeChatParamsResponse(getWeChatParamsResponse);
                setResult(emitter, attributeData);
            }
        });
    }

    /**
     * Shared by all three endpoints: any reply field outside these five keys is dropped, and a
     * body that is not a JSON object throws JSONException. Example:
     * {"errcode":40029,"errmsg":"invalid code"} yields only errcode "40029" and errmsg "invalid
     * code".
     */
    private CommonProtocol.AttributeData parseGetWeChatParamsResponse(String getWeChatParamsResponse) throws JSONException {
        CommonProtocol.AttributeData.Builder builder = CommonProtocol.AttributeData.newBuilder();
        JSONObject getWeChatParamsResponseJSON = new JSONObject(getWeChatParamsResponse);
        putStringAttribute(builder, "access_token", getWeChatParamsResponseJSON);
        putStringAttribute(builder, "openid", getWeChatParamsResponseJSON);
        putStringAttribute(builder, "refresh_token", getWeChatParamsResponseJSON);
        putStringAttribute(builder, "errcode", getWeChatParamsResponseJSON);
        putStringAttribute(builder, "errmsg", getWeChatParamsResponseJSON);
        return builder.build();
    }

    // 微信刷新TOKEN
    @Override
    public Observable<CommonProtocol.Result> weChatRefreshToken(final WeChatRefreshTokenParams params) {
        return Observable.create(new ObservableOnSubscribe<CommonProtocol.Result>() {
            @Override
            public void subscribe(ObservableEmitter<CommonProtocol.Result> emitter) throws Exception {
                // The refresh request carries no secret, only the app id, grant type and refresh
                // token.
                URL url = new URL(API + "/sns/oauth2/refresh_token?appid=" + params.mAppId + "&grant_type=" + params.mGrantType + "&refresh_token=" + params.mRefreshToken);
                String weChatRefreshTokenResponse = httpGet(url);
                CommonProtocol.AttributeData attributeData = parseWeChatRefreshTokenResponse(weChatRefreshTokenResponse);
                setResult(emitter, attributeData);
            }
        });
    }

    /**
     * The refresh reply is read with the same key set as the code exchange.
     */
    private CommonProtocol.AttributeData parseWeChatRefreshTokenResponse(String weChatRefreshTokenResponse) throws JSONException {
        return parseGetWeChatParamsResponse(weChatRefreshTokenResponse);
    }

    // 微信TOKEN是否已过期
    @Override
    public Observable<CommonProtocol.Result> weChatTokenIsExpired(final WeChatTokenIsExpiredParams params) {
        return Observable.create(new ObservableOnSubscribe<CommonProtocol.Result>() {
            @Override
            public void subscribe(ObservableEmitter<CommonProtocol.Result> emitter) throws Exception {
                // Checks an access token and openid pair. Only fields from the shared key set end
                // up in the result. A numeric errcode of 0 becomes "0", which is non-empty and
                // therefore kept, so a zero code still reaches the caller.
                URL url = new URL(API + "/sns/auth?access_token=" + params.mAccessToken + "&openid=" + params.mOpenId);
                String weChatTokenIsExpiredResponse = httpGet(url);
                CommonProtocol.AttributeData attributeData = parseWeChatTokenIsExpiredResponse(weChatTokenIsExpiredResponse);
                setResult(emitter, attributeData);
            }
        });
    }

    /**
     * Delegates to the shared parser rather than using a key set of its own.
     */
    private CommonProtocol.AttributeData parseWeChatTokenIsExpiredResponse(String weChatTokenIsExpiredResponse) throws JSONException {
        return parseGetWeChatParamsResponse(weChatTokenIsExpiredResponse);
    }
}
