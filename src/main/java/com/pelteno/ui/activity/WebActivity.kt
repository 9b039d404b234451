/*
 * Shows an HTML page in a WebView. The page is either passed in directly as title and content
 * extras, or fetched from the agreementHook endpoint by a key chosen through the static type set
 * by start. A type of -1 marks the direct case and stops initData from fetching, so initData
 * relies on initView having run first.
 */
package com.pelteno.ui.activity

import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.H5Bean
import com.pelteno.databinding.ActivityWebBinding

class WebActivity : BaseMVPActivity<ActivityWebBinding>() {
    companion object {
        private const val TAG = "WebActivity"
        /**
         * Shared across launches; after a direct-content launch it stays -1 until start sets it
         * again.
         */
        var type = 0
        fun start(type: Int) {
            this.type = type
            ActivityUtils.getTopActivity().apply {
                startActivity(Intent(this, WebActivity::class.java))
            }
        }
    }

    /**
     * Maps type to the hook key, so type 1 sends user_agreement. A type outside 0 to 4 yields null
     * and leaves the title unchanged.
     */
    val map = mapOf<Int, String>(
        0 to "welfare_rules",
        1 to "user_agreement",
        2 to "user_privacy",
        3 to "app_filings",
        4 to "brand_introduce"
    )

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)

        val title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content")
        if (title != null && content != null) {
            type = -1
            vb.tvTitle.text = title
            vb.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        } else when(type) {
            0 -> vb.tvTitle.text = "福利规则说明"
            1 -> vb.tvTitle.text = "用户协议"
            2 -> vb.tvTitle.text = "隐私协议"
            3 -> vb.tvTitle.text = "APP备案信息"
            4 -> vb.tvTitle.text = "品牌介绍"
        }
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        if (type != -1) {
            presenter.postForm("/api/pno/agreementHook", H5Bean::class.java, mapOf("hook" to map[type]))
        }
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is H5Bean) {
            // A null data field loads an empty page.
            if (bean.code != 1) ToastUtils.showShort(bean.msg)
            else vb.webView.loadDataWithBaseURL(null, bean.data ?: "", "text/html", "UTF-8", null)
        }
    }

    override fun viewError(t: Throwable?) {
    }
}
