/*
 * Shows the user's video viewing history in a vertical list. initView gives the RecyclerView an
 * adapter over an empty list, and initData posts VIDEO_LOOK_LIST through the presenter.
 * viewSuccess replaces the adapter's rows with the nested data list only when the reply is a
 * VideoLookListBean with code 1.
 */
package com.pelteno.ui.mine.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.pelteno.api.VIDEO_LOOK_LIST
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.VideoLookListBean
import com.pelteno.databinding.ActivityBrowseRecordBinding
import com.pelteno.ui.adapter.VideoLookAdapter

class BrowseRecordActivity : BaseMVPActivity<ActivityBrowseRecordBinding>() {
    private lateinit var adapter: VideoLookAdapter

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)

        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = VideoLookAdapter(this, ArrayList())
        vb.recyclerView.adapter = adapter

    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }

    }

    override fun initData() {
        presenter.post(VIDEO_LOOK_LIST, VideoLookListBean::class.java)
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is VideoLookListBean && bean.code == 1) adapter.setList(bean.data.data)
    }

    /**
     * Failures are ignored, so the list keeps whatever it last showed.
     */
    override fun viewError(t: Throwable?) {
    }

}
