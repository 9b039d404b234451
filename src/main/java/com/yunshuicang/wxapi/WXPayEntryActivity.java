/*
 * Receives WeChat's payment callbacks for this package. The intent from onCreate or onNewIntent
 * goes to the shared API from WeChatUtils, which dispatches to onReq or onResp. Only a successful
 * PayResp is posted on the default EventBus, and each callback finishes the activity.
 */
package com.yunshuicang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelteno.utils.WeChatUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：只有支付成功的 PayResp 通过 EventBus 交给下单、订单详情、会员页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent() calls see this callback's intent.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // If there is no API, or handleIntent rejects the intent, the activity finishes
        // immediately.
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
        // A cancelled or failed payment is dropped here, so subscribers only ever hear of success.
        // The Console's wechat-pay command sends ERR_USER_CANCEL, so it ends without a post.
        if (resp instanceof PayResp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(resp);
        }
        finish();
    }
}
