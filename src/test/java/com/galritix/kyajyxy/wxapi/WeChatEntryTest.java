/*
 * Robolectric tests for the WeChat callback activities. Each test sends a response through the
 * WeChat SDK's own message channel, captures the Intent it starts, and feeds that Intent to the
 * entry activity, first at create and then through onNewIntent. A local broadcast receiver
 * collects what the activity reports. The tests expect one broadcast per response, in order,
 * carrying its result and, for login, the auth code.
 */
package com.galritix.kyajyxy.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeChatEntryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The Intent WeChat sends back: the response's extras, sent through the SDK's own channel. */
    private Intent fromWeChat(Class<?> target, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = target.getName();
        args.content = "weixin://sendresp";
        args.bundle = extras;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The list fills as LocalBroadcastManager delivers on the main looper, so callers idle that
     * looper before reading it. The receiver stays registered for the rest of the test.
     */
    private List<Intent> listen(String action) {
        final List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    @Test
    public void loginAnswersAreBroadcastOnCreateAndOnNewIntent() {
        List<Intent> received = listen("com.lannonia.broadcast.wechat.login");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        ActivityController<WXEntryActivity> controller =
                Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp)).create();
        // Changing the reused response to a cancel affects only the second Intent, because the
        // first was already serialized.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        controller.newIntent(fromWeChat(WXEntryActivity.class, resp));
        // Local broadcasts are queued to the main looper, and idling it delivers both of them
        // before the size check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        assertEquals("success", received.get(0).getStringExtra("result"));
        assertEquals("auth-code", received.get(0).getStringExtra("code"));
        assertEquals("cancel", received.get(1).getStringExtra("result"));
    }

    @Test
    public void payAnswersAreBroadcastWithTheirResult() {
        List<Intent> received = listen("com.lannonia.broadcast.wechat.payment");
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp)).create();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The activity was created with a cancel, and this new Intent carries ERR_OK, so the
        // broadcasts are expected in that order.
        controller.newIntent(fromWeChat(WXPayEntryActivity.class, resp));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        assertEquals("cancel", received.get(0).getStringExtra("result"));
        assertEquals("success", received.get(1).getStringExtra("result"));
    }
}
