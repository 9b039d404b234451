/*
 * Binds a phone number to the account on a screen that, in initData, asks the server for a config,
 * then lets the user request an SMS code and submit the binding. Every request goes through the
 * presenter, and every reply comes back to viewSuccess, which branches on the bean type. A
 * ConfigBean sets smsLock and shows or hides the code row, a CodeMsgBean starts the resend
 * countdown when its code is 1, and a RegisterBean closes the screen when its code is 1. smsLock
 * is shared state, so the bind click only demands and sends a code once a config reply has turned
 * it on.
 */
package com.pelteno.ui.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.ConfigBean
import com.pelteno.bean.RegisterBean
import com.pelteno.databinding.ActivityBindPhoneBinding

class BindPhoneActivity : BaseMVPActivity<ActivityBindPhoneBinding>() {

    companion object {
        private const val TAG = "BindPhoneActivity"
    }

    // 短信是否开启
    private var smsLock = false

    // 短信发送计时器
    val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, e.g. 59400 ms left shows 59.
            vb.tvSend.text = (millisUntilFinished / 1000).toString() + "秒后发送"
        }

        override fun onFinish() {
            vb.tvSend.text = "发送验证码"
        }
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun initListener() {
        // 返回
        vb.imgBack.setOnClickListener {
            finish()
        }
        // 短信
        vb.tvSend.setOnClickListener {
            val phone = vb.etPhone.text.toString()
            if (vb.tvSend.text != "发送验证码") {
                ToastUtils.showShort("请稍后再试")
                return@setOnClickListener
            }
            if (RegexUtils.isMobileSimple(phone)) {
                val map: MutableMap<String, Any> = mutableMapOf()
                map["mobile"] = phone
                map["event"] = "register"
                // The countdown is not started here but in viewSuccess, and only for a reply with
                // code 1, so a failed send leaves the button usable at once.
                presenter.postForm("/api/pno/sendSms", CodeMsgBean::class.java, map)
            } else {
                ToastUtils.showShort("请输入正确的手机号")
            }
        }
        // 绑定
        vb.tvRegister.setOnClickListener {
            val phone = vb.etPhone.text.toString()
            val verify = vb.etVerify.text.toString()
            val pwd = vb.etPwd.text.toString()
            val pwdAgain = vb.etPwdAgain.text.toString()
            val invite = vb.etInvite.text.toString()
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            if (smsLock && TextUtils.isEmpty(verify)) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            // Checks run in order and stop at the first failure, so each click shows at most one
            // toast.
            if (TextUtils.isEmpty(invite)) {
                ToastUtils.showShort("请输入邀请码")
                return@setOnClickListener
            }
            val map: MutableMap<String, Any> = mutableMapOf()
            map["mobile"] = phone
            map["invite"] = invite
            // The code goes into the form only while smsLock is true, matching the check that
            // required it above.
            if (smsLock) {
                map["code"] = verify
            }
            presenter.postForm("/api/prv/bindMobile", RegisterBean::class.java, map)
        }

    }

    override fun initData() {
        presenter.post("/api/pno/config", ConfigBean::class.java)
    }

    override fun viewSuccess(bean: Any) {
        if (bean is RegisterBean) {
            if (bean.code == 1) {
                ToastUtils.showShort("绑定成功")
                finish()
            } else {
                ToastUtils.showShort(bean.msg)
            }
        } else if (bean is CodeMsgBean) {
            Log.i(TAG, "viewSuccess: CodeMsgBean")
            ToastUtils.showShort(bean.msg)
            if (bean.code == 1) {
                countDownTimer.start()
            }
        } else if (bean is ConfigBean) {
            if (bean.code == 1) {
                // Any value other than the exact string "1" turns SMS off and hides the code row.
                smsLock = bean.data.sms_lock == "1"
                vb.llSms.visibility = if (smsLock) View.VISIBLE else View.GONE
            }
        }
    }

    override fun viewError(t: Throwable) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the view after the activity is destroyed.
        countDownTimer.cancel()
    }
}
