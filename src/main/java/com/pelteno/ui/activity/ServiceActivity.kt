/*
 * Customer service screen showing a greeting, working hours and a phone number that opens the
 * dialler when tapped.
 */
package com.pelteno.ui.activity

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils
import com.pelteno.base.BaseActivity
import com.pelteno.databinding.ActivityServiceBinding

class ServiceActivity : BaseActivity<ActivityServiceBinding>() {
    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Pushes the title bar down by the status bar height so the bar does not cover it.
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)

        SpanUtils.with(vb.tvPhone)
            .appendLine("您好，很高兴为您服务!")
            .appendLine("如果使用遇到问题，可联系人工客服。人工客服的工作时间是9:00-18:00，电话:")
            .appendLine("10000000000")
            .setForegroundColor(Color.parseColor("#87CEFA"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PhoneUtils.dial("10000000000")
                }

                // Left empty so the number keeps its own colour and gets no underline.
                override fun updateDrawState(ds: TextPaint) {
                }
            }).create()
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }
}
