/*
 * Account settings hub that opens ModifyPhoneActivity and ModifyTutelagePwdActivity and shows the
 * stored phone number. Its presenter callbacks are empty, and initData loads nothing.
 */
package com.pelteno.ui.mine.activity

import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.BarUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.databinding.ActivityAccountBinding
import com.pelteno.utils.UserUtils

class AccountActivity : BaseMVPActivity<ActivityAccountBinding>() {
    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener{finish()}
        vb.llPhone.setOnClickListener { startActivity(Intent(this,ModifyPhoneActivity::class.java)) }
        vb.tvPwd.setOnClickListener { startActivity(Intent(this,ModifyTutelagePwdActivity::class.java)) }
    }

    override fun initData() {

    }

    override fun viewError(t: Throwable?) {

    }

    override fun viewSuccess(bean: Any?) {

    }

    override fun onResume() {
        // The phone is read from UserUtils on every resume rather than once in initView, so the
        // text shows whatever UserUtils holds when returning from the screens opened here.
        super.onResume()
        vb.tvPhone.text = UserUtils.phone
    }

}
