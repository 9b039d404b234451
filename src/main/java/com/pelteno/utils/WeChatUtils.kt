/*
 * Wraps the WeChat OpenSDK behind a single shared IWXAPI instance. register must run first: it
 * creates and registers the API with the WX_APPID meta-data value and registers it again whenever
 * WeChat broadcasts a refresh. The other methods check that instance and, where needed, the
 * installed WeChat API level before sending login, merchant-transfer, customer-service or payment
 * requests.
 */
package com.pelteno.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.MetaDataUtils
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLEncoder

object WeChatUtils {

    var wxApi: IWXAPI? = null

    fun register(context: Context) {
        val appId = MetaDataUtils.getMetaDataInApp("WX_APPID")
        // This stays null if creation fails, so isInstalled returns false, login does nothing,
        // requestMerchantTransfer returns -1, and openServiceChat and startWXPay return false.
        wxApi = WXAPIFactory.createWXAPI(context, appId)?.apply { registerApp(appId) }
        // 微信刷新时重新注册应用
        val refreshReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                wxApi?.registerApp(appId)
            }
        }
        val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        // The receiver is exported so that the broadcast sent by the WeChat app, which runs in
        // another process, can reach it.
        ContextCompat.registerReceiver(context, refreshReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    fun isInstalled(): Boolean = wxApi?.isWXAppInstalled == true

    fun login(context: Context) {
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_login_state"
        }
        wxApi?.sendReq(req)
    }

    /**
     * 拉起商家转账确认收款
     * @return 1: 请求已发送, 0: 请求发送失败, -1: 未初始化, 2: 微信版本不支持
     */
    fun requestMerchantTransfer(mch: String, appId: String, pack: String): Int {
        wxApi?.let { wxApi ->
            if (wxApi.wxAppSupportAPI >= Build.OPEN_BUSINESS_VIEW_SDK_INT) {
                val req = WXOpenBusinessView.Req().apply {
                    businessType = "requestMerchantTransfer"
                    // Only the package value is URL-encoded, so it may contain reserved characters
                    // such as '&' or '=' without splitting the query.
                    query = "mchId=$mch&appId=$appId&package=${URLEncoder.encode(pack, "UTF-8")}"
                }
                // This maps sendReq's Boolean to the documented codes: true.compareTo(false) gives
                // 1 and false.compareTo(false) gives 0.
                return wxApi.sendReq(req).compareTo(false)
            } else {
                return 2
            }
        }
        return -1
    }

    /**
     * 调用企业微信
     */
    fun openServiceChat(
        corpId: String,
        kfUrl: String
    ): Boolean {
        wxApi?.let { wxApi ->
            if (wxApi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                val request = WXOpenCustomerServiceChat.Req().apply {
                    this.corpId = "YOUR_CORP_ID"
                    this.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                }
                wxApi.sendReq(request)
                return true
            }
        }
        return false
    }

    fun startWXPay(req: PayReq): Boolean {
        wxApi?.let {
            // This overwrites whatever appId the caller set with the app's registered id.
            req.appId = MetaDataUtils.getMetaDataInApp("WX_APPID")
            it.sendReq(req)
            return true
        }
        return false
    }
}
