/*
 * Relays the result of a WeChat SDK request back into the app as a local broadcast. On create, the
 * activity reads an app id from the manifest meta-data, builds the SDK API with it and hands the
 * launching intent to the SDK, which calls back onReq or onResp. onResp maps the error code and
 * response type to a "result" extra (plus the auth code on a successful login) and broadcasts it.
 * The activity then finishes itself.
 */
package com.galritix.kyajyxy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    /**
     * Starts empty and is replaced in onCreate before the API object is built.
     */
    private String APP_ID = "";
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createWXAPI, since the API is registered with this id.
        APP_ID = readMeta();
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // Dispatches the intent to onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    private String readMeta() {
        String value = "";
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle bundle = appInfo.metaData;
                if (bundle != null) {
                    // If the key is absent, get returns null and the method returns null rather
                    // than the empty default.
                    value = (String) bundle.get("lannonia.wechat.appid");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the empty default is returned.
            e.printStackTrace();
        }
        return value;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent when the activity is reused.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //&&用户取消返回来的那个应该是ERR_USER_CANCEL
                        String code = ((SendAuth.Resp) baseResp).code;
                        Intent i = new Intent("com.lannonia.broadcast.wechat.login");
                        i.putExtra("result", "success");
                        i.putExtra("code", code);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
                        break;
                    case RETURN_MSG_TYPE_SHARE:

                        break;
                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户主动取消的话，取消分享是走的这个
                if (RETURN_MSG_TYPE_SHARE != baseResp.getType()) {
                    Intent share = new Intent("com.lannonia.broadcast.wechat.login");
                    share.putExtra("result", "cancel");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(share);
                }
                break;
            default:
                //失败
                Intent share = new Intent("com.lannonia.broadcast.wechat.login");
                share.putExtra("result", "failed");
                LocalBroadcastManager.getInstance(this).sendBroadcast(share);
                break;
        }

        // Runs for every error code, so the activity never stays open after a response.
        finish();
    }
}
