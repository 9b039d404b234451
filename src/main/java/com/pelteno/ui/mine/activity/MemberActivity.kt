/*
 * Shows the member screen under a transparent status bar, with the title bar pushed down by the
 * status bar height so the bar does not cover it. Tapping the record text opens
 * MemberRecordActivity.
 */
package com.pelteno.ui.mine.activity

import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.databinding.ActivityMemberBinding

class MemberActivity : BaseMVPActivity<ActivityMemberBinding>() {
    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
    }

    override fun initListener() {
        vb.tvRecord.setOnClickListener {
            startActivity(Intent(this, MemberRecordActivity::class.java))
        }
    }

    override fun initData() {

    }

    override fun viewSuccess(bean: Any?) {
    }

    override fun viewError(throwable: Throwable?) {

    }

}
