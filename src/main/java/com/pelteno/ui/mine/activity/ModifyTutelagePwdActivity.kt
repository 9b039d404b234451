/*
 * Lets the user confirm their stored phone number with an SMS code. The number comes from
 * UserUtils and is shown in a locked field. The send button asks the presenter for a code, and a
 * successful CodeMsgBean reply starts a one-minute countdown. While the countdown runs, the button
 * label both blocks and explains further sends. The confirm button posts that number with the
 * typed code, and a RegisterBean with code 1 writes the number back to UserUtils and closes the
 * screen.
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
import com.pelteno.databinding.ActivityModifyTutelagePwdBinding
import com.pelteno.utils.UserUtils

class ModifyTutelagePwdActivity : BaseMVPActivity<ActivityModifyTutelagePwdBinding>() {
    override fun initView() {
        BarUtils.setStatusBarColor(this@ModifyTutelagePwdActivity, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this@ModifyTutelagePwdActivity, true)
        vb.etPhone.setText(phone)
        vb.etPhone.isEnabled=false
    }
    /**
     * Read once when the activity object is built. Because the field is disabled, confirm sends
     * this value, not the field text.
     */
    private var phone = UserUtils.phone
    override fun initListener() {
        vb.imgBack.setOnClickListener {
            finish()
        }
        vb.tvSend.setOnClickListener {
            val str_phone = vb.etPhone.text.toString()
            // a countdown is still running while the button shows other text
            if (vb.tvSend.text!="发送验证码"){
                ToastUtils.showShort("请稍后再试")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(str_phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            val map = mapOf("mobile" to str_phone, "event" to "resetmobile")
            presenter.postForm("/api/pno/sendSms", CodeMsgBean::class.java, map)
        }
        vb.tvConfirm.setOnClickListener {
            val str_verifies = vb.etVerifies.text.toString()
            // This checks the captured phone rather than the disabled field, so it only fails if
            // UserUtils held an invalid number.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(str_verifies)) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            val map = mapOf("mobile" to phone, "code" to str_verifies)
            presenter.postForm("/api/prv/mobileEdit", RegisterBean::class.java, map)
        }
    }
    /**
     * The timer runs 60,000 ms with 1,000 ms ticks. Integer division shows whole seconds, so a
     * tick at 59,999 ms displays 59.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(1000 * 60, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            vb.tvSend.text = (millisUntilFinished / 1000).toString() + "秒后发送"
            vb.tvSend.isEnabled = false
        }

        override fun onFinish() {
            vb.tvSend.text = "发送验证码"
            vb.tvSend.isEnabled = true
        }
    }

    override fun initData() {

    }

    override fun viewError(t: Throwable?) {
    }

    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is CodeMsgBean -> {
                // The send-code reply: the countdown starts only on code 1.
                ToastUtils.showShort(bean.msg)
                if (bean.code == 1) countDownTimer.start()
            }
            is RegisterBean -> {
                if (bean.code==1){
                    // This stores the same number that was posted with the code.
                    UserUtils.phone = phone
                    finish()
                }else{
                    ToastUtils.showShort(bean.msg)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the binding after the activity is gone.
        countDownTimer.cancel()
    }
}
