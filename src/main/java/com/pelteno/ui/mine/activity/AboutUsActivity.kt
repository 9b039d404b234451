/*
 * Static about page with no network work. initView shows the app version name prefixed with "V".
 * initListener shows the current user id from UserUtils and routes each text row either to
 * WebActivity with a page number or to the OpinionActivity form. initData loads nothing.
 */
package com.pelteno.ui.mine.activity

import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.pelteno.base.BaseActivity
import com.pelteno.databinding.ActivityAboutUsBinding
import com.pelteno.ui.activity.WebActivity
import com.pelteno.utils.UserUtils

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {
    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        vb.tvVersion.text = "V"+AppUtils.getAppVersionName()
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener{finish()}
        vb.tvUserId.text = UserUtils.id.toString()
        vb.tvOpinion.setOnClickListener { WebActivity.start(1) }//意见类
        vb.tvPrivacy.setOnClickListener { WebActivity.start(2) }//隐私类
        vb.tvBrand.setOnClickListener { WebActivity.start(4) }//品牌类
        vb.tvFeedback.setOnClickListener { startActivity(Intent(this, OpinionActivity::class.java)) }
    }

    override fun initData() {

    }
}
