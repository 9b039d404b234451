/*
 * Runs the withdrawal screen: it shows the shop balance, binds the account through a WeChat auth
 * round trip, and submits withdrawal requests. initData starts the shop-info request. viewSuccess
 * tells each reply apart by its bean class and updates the shared UserUtils.alipayAuth flag and
 * the local shopInfo field. The bind flow runs from the llAlipay click through wxBind, which
 * receives a SendAuth.Resp over EventBus and posts its code. A CodeMsgBean with code 1 then marks
 * the account bound.
 */
package com.pelteno.ui.mine.activity

import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.base.BindEventBus
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.TiXianBean
import com.pelteno.bean.ShopInfoBean
import com.pelteno.databinding.ActivityWithdrawCashBinding
import com.pelteno.utils.UserUtils
import com.pelteno.utils.WeChatUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class WithdrawCashActivity : BaseMVPActivity<ActivityWithdrawCashBinding>() {
    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        // The label is set only here and in viewSuccess after a bind succeeds, so it reflects the
        // flag as it was when the screen opened.
        vb.tvToBind.text = if (UserUtils.alipayAuth == 1) "已绑定" else "去绑定"
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.tvDetail.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    TiXianDetailActivity::class.java
                ).putExtra("source", 2)
            )
        }
        vb.llAlipay.setOnClickListener {
            if (UserUtils.alipayAuth != 1) {
                // A bound account ignores this tap, so the auth flow cannot be started twice from
                // here.
                WeChatUtils.login(this)
            }
        }
        vb.tvMax.setOnClickListener {
            // shopInfo stays null until the shop-info request returns code 1.
            vb.etSum.setText(shopInfo?.money)
        }
        vb.tvTiXian.setOnClickListener {
            if (UserUtils.alipayAuth != 1) {
                ToastUtils.showShort("请先绑定微信")
                return@setOnClickListener
            }
            // The empty check runs before parsing, so an empty field gets its own message instead
            // of the non-positive amount message.
            if (vb.etSum.text.isEmpty()) {
                ToastUtils.showShort("请输入提现金额")
                return@setOnClickListener
            }
            val money = vb.etSum.text.toString().toFloatOrNull() ?: 0f
            // Zero, negative and unreadable amounts (a lone ".") are rejected here, before any
            // request is sent.
            if (money > 0) {
                // The amount goes out as a Float, with the same source value 2 that the detail
                // screen receives as an extra.
                presenter.postForm(
                    "/api/prv/tixianAdd",
                    TiXianBean::class.java,
                    mapOf("money" to money, "source" to 2)
                )
            } else {
                ToastUtils.showShort("提现金额须大于0")
            }
        }
    }

    private var shopInfo: ShopInfoBean.DataBean? = null
    override fun initData() {
        presenter.post("/api/prv/shopInfo", ShopInfoBean::class.java)
    }

    override fun viewSuccess(bean: Any) {
        when (bean) {
            is CodeMsgBean -> {
                if (bean.code == 1) {
                    UserUtils.alipayAuth = 1
                    vb.tvToBind.text = "已绑定"
                }
            }
            is TiXianBean -> {
                // The server message is shown whatever its code, and neither the balance nor
                // shopInfo is refreshed afterwards.
                ToastUtils.showShort(bean.msg)
            }
            is ShopInfoBean -> {
                if (bean.code == 1) {
                    // shopInfo is set only on code 1, which is what the max button relies on.
                    shopInfo = bean.data
                    vb.tvMoney.text = bean.data.money
                }
            }
        }
    }

    /**
     * Failed requests are dropped silently, so a failed shop-info call leaves tvMoney empty and
     * the max button inert.
     */
    override fun viewError(t: Throwable?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxBind(resp: SendAuth.Resp) {
        // Only the auth code is forwarded; its reply comes back to viewSuccess as a CodeMsgBean.
        presenter.postForm(
            "/api/prv/appAuthLogin",
            CodeMsgBean::class.java,
            mapOf("code" to resp.code)
        )
    }
}
