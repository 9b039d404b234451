/*
 * Resets a forgotten password by SMS: the send button requests a code with event resetpwd, and the
 * reset button checks the form locally before posting phone, code and new password. Replies come
 * back through viewSuccess, which starts the 60 s resend countdown only for a CodeMsgBean with
 * code 1. For a ForgetPwdBean it just shows the message and leaves the screen open. The countdown
 * label doubles as the resend lock, and onDestroy cancels the timer.
 */
package com.pelteno.ui.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.ForgetPwdBean
import com.pelteno.databinding.ActivityForgetBinding

class ForgetActivity : BaseMVPActivity<ActivityForgetBinding>() {

    companion object {
        private const val TAG = "ForgetActivity"
    }

    /**
     * While it runs the label differs from the idle text, which makes the send click show a wait
     * toast; onFinish restores the idle text and so unlocks it.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, e.g. 30999 ms left shows 30.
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
        vb.imgBack.setOnClickListener { finish() }

        vb.tvSend.setOnClickListener {
            val phone = vb.etPhone.text.toString()
            if (vb.tvSend.text != "发送验证码") {
                ToastUtils.showShort("请稍后再试")
                return@setOnClickListener
            }
            if (RegexUtils.isMobileSimple(phone)) {
                val map: MutableMap<String, Any> = mutableMapOf()
                map["mobile"] = phone
                map["event"] = "resetpwd"
                presenter.postForm("/api/pno/sendSms", CodeMsgBean::class.java, map)
            } else {
                ToastUtils.showShort("请输入正确的手机号")
            }
        }

        vb.tvReset.setOnClickListener {
            val phone = vb.etPhone.text.toString()
            val verifies = vb.etVerifies.text.toString()
            val pwd = vb.etPwd.text.toString()
            val pwdAgain = vb.etPwdAgain.text.toString()
            // Checks run in order and stop at the first failure, so each click shows at most one
            // toast.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(verifies)) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort("请输入密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(pwdAgain)) {
                ToastUtils.showShort("请确认密码")
                return@setOnClickListener
            }
            // pwdAgain is only compared here; the form sends pwd alone.
            if (pwd != pwdAgain) {
                ToastUtils.showShort("两次密码不一致")
                return@setOnClickListener
            }

            val map: MutableMap<String, Any> = mutableMapOf()
            map["mobile"] = phone
            map["code"] = verifies
            map["password"] = pwd
            presenter.postForm("/api/pno/forgotPwd", ForgetPwdBean::class.java, map)
        }

    }

    /**
     * Nothing is loaded at start; unlike binding, the code field here is always required, so no
     * config reply is needed.
     */
    override fun initData() {

    }

    override fun viewSuccess(bean: Any) {
        if (bean is CodeMsgBean) {
            Log.i(TAG, "viewSuccess: CodeMsgBean")
            ToastUtils.showShort(bean.msg)
            if (bean.code == 1) {
                countDownTimer.start()
            }
        } else if (bean is ForgetPwdBean) {
            // The message is shown whatever the code is; the screen stays open even after a
            // successful reset.
            ToastUtils.showShort(bean.msg)
        }
    }

    override fun viewError(t: Throwable) {
        Log.e(TAG, "viewError: ", t)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}
