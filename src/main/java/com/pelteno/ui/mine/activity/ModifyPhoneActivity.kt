/*
 * Changes the account's phone number in two requests. The first sends an SMS code for the
 * "resetmobile" event, and a 60-second countdown shown on the send label blocks a resend. The
 * second posts the new number with the code. The field `phone` carries the number from the confirm
 * tap to the reply, which writes it back to UserUtils on success.
 */
package com.pelteno.ui.mine.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.RegisterBean
import com.pelteno.databinding.ActivityModifyPhoneBinding
import com.pelteno.utils.UserUtils

class ModifyPhoneActivity : BaseMVPActivity<ActivityModifyPhoneBinding>() {

    /**
     * Starts as the stored number and is overwritten at confirm, so a success saves the number
     * that was actually sent.
     */
    private var phone = UserUtils.phone

    /**
     * Runs 60 s with one-second ticks; at 42000 ms left the label reads "42" plus the suffix.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            vb.tvSend.text = (millisUntilFinished / 1000).toString() + "秒后发送"
        }

        override fun onFinish() {
            vb.tvSend.text = "发送验证码"
        }
    }

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        vb.etPhone.setText(UserUtils.phone)
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener {
            finish()
        }
        vb.tvSend.setOnClickListener {
            val phone = vb.etPhone.text.toString()
            // The label text itself is the busy flag: any text other than the idle label set in
            // onFinish means a countdown is running. So the first send works only if the layout's
            // starting text matches that idle label.
            if (vb.tvSend.text != "发送验证码") {
                ToastUtils.showShort("请稍后再试")
            } else if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
            } else {
                val map = LinkedHashMap<String, Any>()
                map["mobile"] = phone
                map["event"] = "resetmobile"
                presenter.postForm(
                    "/api/pno/sendSms",
                    CodeMsgBean::class.java,
                    map
                )
            }
        }

        vb.tvConfirm.setOnClickListener {
            val phone = vb.etPhone.text.toString()
            val verifies = vb.etVerifies.text.toString()
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
            } else if (TextUtils.isEmpty(verifies)) {
                ToastUtils.showShort("请输入验证码")
            } else {
                // Copied to the field before the request so viewSuccess saves this number and not
                // a later edit.
                this@ModifyPhoneActivity.phone = phone
                val params = LinkedHashMap<String, Any>()
                params["mobile"] = phone
                params["code"] = verifies
                presenter.postForm(
                    "/api/prv/mobileEdit",
                    RegisterBean::class.java,
                    params
                )
            }
        }
    }

    override fun initData() {
    }

    override fun viewSuccess(bean: Any?) {
        // The confirm replies with RegisterBean: code 1 saves phone and closes the screen,
        // anything else shows the message. The send-code reply starts the countdown on code 1.
        if (bean is RegisterBean) {
            if (bean.code == 1) {
                UserUtils.phone = phone
                finish()
            } else {
                ToastUtils.showShort(bean.msg)
            }
        } else if (bean is CodeMsgBean) {
            ToastUtils.showShort(bean.msg)
            // The countdown starts only after the server accepts, so a rejected send can be
            // retried at once.
            if (bean.code == 1) countDownTimer.start()
        }
    }

    override fun viewError(t: Throwable?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing to the views after the screen is gone.
        countDownTimer.cancel()
    }
}
