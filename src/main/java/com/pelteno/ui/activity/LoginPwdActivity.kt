/*
 * Password-login screen that in practice signs in through WeChat. Once the agreement checkbox is
 * ticked, the login button hands off to WeChatUtils, and the SendAuth.Resp received by wxLogin
 * carries the code posted to the server. The LoginBean reply lands in viewSuccess, which saves the
 * user and either closes or moves on to phone binding. The agreement line gets two clickable spans
 * that open WebActivity with type 1 (user agreement) or 2 (privacy terms).
 */
package com.pelteno.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.base.BindEventBus
import com.pelteno.bean.LoginBean
import com.pelteno.databinding.ActivityLoginPwdBinding
import com.pelteno.utils.UserUtils
import com.pelteno.utils.WeChatUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LoginPwdActivity : BaseMVPActivity<ActivityLoginPwdBinding>() {
    companion object {
        private const val TAG = "LoginPwdActivity"

        /**
         * Launches from whatever activity is currently on top, so callers need no Context of their
         * own.
         */
        fun start() {
            ActivityUtils.getTopActivity().apply {
                startActivity(Intent(this, LoginPwdActivity::class.java))
            }
        }
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)

        SpanUtils.with(vb.tvAgreement)
            .append("阅读并同意")
            .setForegroundColor(Color.parseColor("#333333"))
            .append("《用户协议》")
            .setForegroundColor(Color.parseColor("#FF6400"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(1)
                }

                // Left empty so the default link styling (link colour and underline) is not
                // applied, and the span keeps the colour set just before it.
                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .append(" & ")
            .setForegroundColor(Color.parseColor("#FF6400"))
            .append("《隐私条款》")
            .setForegroundColor(Color.parseColor("#FF6400"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(2)
                }

                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .create()
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.tvForget.setOnClickListener { startActivity(Intent(this, ForgetActivity::class.java)) }
        vb.tvRegister.setOnClickListener { startActivity(Intent(this, RegisterActivity::class.java)) }

        vb.tvLogin.setOnClickListener {
            // Login is refused with a toast until the agreement checkbox is ticked.
            if (!vb.checkbox.isChecked) {
                ToastUtils.showShort("请先阅读并同意《用户协议》&《隐私条款》")
                return@setOnClickListener
            }
            WeChatUtils.login(this)
        }
    }

    override fun initData() {
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is LoginBean) {
            // Only code 1 counts as success; any other code shows the server's msg.
            if (bean.code == 1) {
                //判断是否绑定手机号
                if (bean.data?.mobile_is_bind == 1) {
                    ToastUtils.showShort("登录成功")
                    UserUtils.saveInfo(bean.data)
                    finish()
                    return
                }
                // User info is saved on both paths; when data is null or mobile_is_bind is
                // anything but 1, the user is sent on to BindPhoneActivity.
                UserUtils.saveInfo(bean.data)
                startActivity(Intent(this, BindPhoneActivity::class.java))
                finish()
            } else ToastUtils.showShort(bean.msg)
        }
    }

    override fun viewError(t: Throwable?) {
    }

    /**
     * Runs on the main thread; resp.code is the WeChat authorization code, exchanged with the
     * server for a LoginBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLogin(resp: SendAuth.Resp) {
        presenter.postForm("/api/pno/authWechatLogin", LoginBean::class.java, mapOf(
            "code" to resp.code
        ))
    }
}
