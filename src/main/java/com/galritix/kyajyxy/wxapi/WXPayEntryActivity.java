/*
 * Reports WeChat Pay results to the app as a local broadcast. The app id comes from the host over
 * a RePlugin global binder, read through the IConfig interface, and is used to build the SDK API
 * that parses the launching intent. onResp logs the pay response fields. For a pay command, it
 * maps the error code to a "result" extra, broadcasts it, and then finishes.
 */
package com.galritix.kyajyxy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.qihoo360.replugin.RePlugin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.IConfig;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Key passed to the host's IConfig to look up the pay app id.
     */
    public static final String HOST_WECHATPAY_APP_ID = "host_wechatpay_app_id";

    private IWXAPI mWxapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxapi = WXAPIFactory.createWXAPI(this, getAppid());
        mWxapi.handleIntent(getIntent(), this);
    }

    private String getAppid() {
        // Returns null if the binder is not registered or the remote call throws.
        IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getConfigBinderName());
        if (binder != null) {
            IConfig config = IConfig.Stub.asInterface(binder);
            try {
                return config.getValue(HOST_WECHATPAY_APP_ID);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Stores the new intent, then parses it, so getIntent matches what was handled.
        mWxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of other classes skip the broadcast and only finish the activity.
        if (baseResp instanceof PayResp) {
            PayResp resp = (PayResp) baseResp;
            Logger.e("onResp--resp.errCode==" + baseResp.errCode + ",resp.errStr==" + baseResp.errStr + ",resp.transaction==" + baseResp.transaction + ",resp.openId==" + baseResp.openId + ",payResp.prepayId==" + resp.prepayId + ",payResp.returnKey==" + resp.returnKey + ",payResp.extData==" + resp.extData);
            if (ConstantsAPI.COMMAND_PAY_BY_WX == resp.getType()) {
                Intent i = new Intent("com.lannonia.broadcast.wechat.payment");
                // Codes map as 0 to "success", -1 to "failed" and -2 to "cancel"; any other code,
                // such as -3, falls through to "failed".
                if (resp.errCode == 0) {
                    i.putExtra("result", "success");
                } else if (-1 == resp.errCode) {
                    i.putExtra("result", "failed");
                } else if (-2 == resp.errCode) {
                    i.putExtra("result", "cancel");
                } else {
                    i.putExtra("result", "failed");
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(i);
            }
        }
        // Runs on every path, including responses that are not pay responses.
        finish();
    }
}
