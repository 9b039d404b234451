/*
 * Registration form that loads a three-level region tree and a server config on start, then
 * validates input and posts it to the register endpoint. The config's sms_lock decides whether the
 * SMS block is shown and whether a verification code is required and sent. Sending a code is
 * throttled by a 60-second countdown, and the send button's label doubles as the lock: the send
 * handler proceeds only while the label reads the idle text. All replies arrive in viewSuccess,
 * which tells them apart by bean type.
 */
package com.pelteno.ui.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CityTreeBean
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.ConfigBean
import com.pelteno.bean.RegisterBean
import com.pelteno.databinding.ActivityRegisterBinding
import com.pelteno.ui.custom.AddressDataProvider
import com.pelteno.ui.custom.AddressPicker

class RegisterActivity : BaseMVPActivity<ActivityRegisterBinding>() {
    companion object {
        private const val TAG = "RegisterActivity"
    }

    /**
     * Filled from the cityTree reply and null until it arrives; in that case picking an address
     * updates only the label.
     */
    private var provinceList: ArrayList<CityTreeBean.ProvinceBean>? = null
    //省id
    private var provinceId = 0
    //市id
    private var cityId = 0
    //县id
    private var countyId = 0

    /**
     * False until the config reply says otherwise, so before it arrives the code field is neither
     * checked nor sent.
     */
    private var smsLock = false

    /**
     * Counts down 60 s in 1 s ticks, so 42,700 ms left shows 42 seconds. onFinish restores the
     * exact idle text that the send button compares against.
     */
    val countDownTimer = object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            vb.tvSend.text = "${millisUntilFinished / 1000}秒后发送"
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

        vb.tvLocation.setOnClickListener {
            //选择地址
            val addressPicker = AddressPicker(this, provinceList)
            addressPicker.setOnLinkagePickedListener { province, city, county ->
                Log.i(TAG, "initListener: $province $city $county")
                vb.tvLocation.text = "$province $city $county"
                vb.tvLocation.setTextColor(Color.parseColor("#333333"))
                // Province and city come from the positions in AddressDataProvider.firstIndex and
                // secondIndex, while the county is matched by name. If no county name matches,
                // countyId keeps its earlier value.
                provinceList?.get(AddressDataProvider.firstIndex)?.let {
                    provinceId = it.id
                    it.children.get(AddressDataProvider.secondIndex).let {
                        cityId = it.id
                        it.children.forEach { bean ->
                            if (bean.city_name == county) {
                                countyId = bean.id
                            }
                        }
                    }
                }
                Log.i(TAG, "initListener: $provinceId $cityId $countyId")
            }
            addressPicker.show()
        }

        vb.tvSend.setOnClickListener {
            val phone = vb.etPhone.text.toString()

            // Any label other than the idle text means a countdown is still running.
            if (vb.tvSend.text != "发送验证码") {
                ToastUtils.showShort("请稍后再试")
                return@setOnClickListener
            }

            //判断手机号是否合格
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }

            presenter.postForm("/api/pno/sendSms", CodeMsgBean::class.java, mapOf(
                "mobile" to phone,
                "event" to "register"
            ))
        }

        // Checks run in order and stop at the first failure. Nickname is optional, the invite code
        // is required, and the code is required only when smsLock is set.
        vb.tvRegister.setOnClickListener {
            val nickname = vb.etNickname.text.toString()
            val phone = vb.etPhone.text.toString()
            val verify = vb.etVerify.text.toString()
            val pwd = vb.etPwd.text.toString()
            val pwdAgain = vb.etPwdAgain.text.toString()
            val recommend = vb.etInvite.text.toString()

            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            } else if (smsLock && TextUtils.isEmpty(verify)) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort("请输入密码")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(pwdAgain)) {
                ToastUtils.showShort("请确认密码")
                return@setOnClickListener
            } else if (pwd != pwdAgain) {
                ToastUtils.showShort("两次密码不一致")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(recommend)) {
                ToastUtils.showShort("请输入邀请码")
                return@setOnClickListener
            }

            val map = mutableMapOf<String, Any>(
                "mobile" to phone,
                "password" to pwd,
                "invite" to recommend
            )

            if (!TextUtils.isEmpty(nickname)) map["nickname"] = nickname
            // The code is added only under smsLock, matching the validation above.
            if (smsLock) map["code"] = verify

            presenter.postForm("/api/pno/register", RegisterBean::class.java, map)
        }
    }

    override fun initData() {
        presenter.postForm("/api/pno/cityTree", CityTreeBean::class.java, mapOf("level" to 3))
        presenter.post("/api/pno/config", ConfigBean::class.java)
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is CityTreeBean) {
            if (bean.code == 1) {
                provinceList = bean.data
            }
        } else if (bean is RegisterBean) {
            if (bean.code == 1) {
                ToastUtils.showShort("注册成功")
                finish()
            } else ToastUtils.showShort(bean.msg)
        } else if (bean is CodeMsgBean) {
            Log.i(TAG, "viewSuccess: CodeMsgBean")
            ToastUtils.showShort(bean.msg)
            // The countdown starts only when the server accepted the request, so a failed send
            // leaves the button usable.
            if (bean.code == 1) {
                countDownTimer.start()
            }
        } else if (bean is ConfigBean) {
            if (bean.code == 1) {
                // The server sends the flag as a string; only exactly "1" enables it.
                smsLock = bean.data.sms_lock == "1"
                vb.llSms.visibility = if (smsLock) {
                    View.VISIBLE
                } else View.GONE
            }
        }
    }

    override fun viewError(t: Throwable?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so later ticks do not write to the view after the activity is gone.
        countDownTimer.cancel()
    }
}
