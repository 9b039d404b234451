package com.pelteno.ui.mine.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.databinding.ActivityBrowseRecordBinding

class BrowseRecordActivity : BaseMVPActivity<ActivityBrowseRecordBinding>() {

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Push the title bar down by the status bar height so it is not drawn under the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        // Use dark status bar icons, because light ones would not show on white.
        BarUtils.setStatusBarLightMode(this, true)

        vb.recyclerView.layoutManager = LinearLayoutManager(this)

    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }

    }

    override fun initData() {
    }

    override fun viewSuccess(bean: Any?) {
    }

    override fun viewError(t: Throwable?) {
    }

}
