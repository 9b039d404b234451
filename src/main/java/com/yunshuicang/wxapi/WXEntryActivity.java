/*
 * Receives the WeChat SDK's callbacks for this package. onCreate and onNewIntent both pass their
 * intent to the shared API from WeChatUtils, which dispatches to onReq or onResp here. Only
 * SendAuth replies go on to the default EventBus, and each callback finishes the activity.
 */
package com.yunshuicang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelteno.utils.WeChatUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调（应用 id com.yunshuicang）：授权结果 SendAuth.Resp 通过 EventBus 交给登录、绑定微信的页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() on the latest callback rather than the one that first created the
        // activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // If there is no API, or handleIntent rejects the intent, the activity finishes at once,
        // since no callback will come to close it.
        if (WeChatUtils.INSTANCE.getWxApi() == null || !WeChatUtils.INSTANCE.getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // The reply is posted whatever its errCode. The payment entry, by contrast, forwards
            // only ERR_OK.
            EventBus.getDefault().post(resp);
        }
        finish();
    }
}
