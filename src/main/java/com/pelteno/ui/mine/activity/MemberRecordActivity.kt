/*
 * Shows the member record list under a white status bar with dark status-bar icons. The title bar
 * is pushed down by the status bar height, and the back image closes the screen.
 */
package com.pelteno.ui.mine.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.databinding.ActivityMemberRecordBinding

class MemberRecordActivity : BaseMVPActivity<ActivityMemberRecordBinding>() {
    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        vb.recyclerView.layoutManager = LinearLayoutManager(this)

    }

    override fun initListener() {
        vb.imgBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    override fun viewSuccess(bean: Any?) {
    }

    override fun viewError(throwable: Throwable?) {
    }

}
