/*
 * Lists the videos the user has liked in a three-column grid and opens the drama screen for a
 * tapped tile. initView wires a LikeAdapter to the activity's list, and initListener attaches the
 * tap handler to it. initData requests page 1 with up to 100 items. viewSuccess replaces the list
 * contents in place and tells the adapter to redraw.
 */
package com.pelteno.ui.mine

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.LikeBean
import com.pelteno.databinding.ActivityLikeBinding
import com.pelteno.ui.activity.CSJDramaActivity
import com.pelteno.ui.adapter.LikeAdapter

class LikeActivity : BaseMVPActivity<ActivityLikeBinding>() {
    private lateinit var adapter : LikeAdapter
    private val list = ArrayList<LikeBean.DataBean.DataDataBean>()
    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        vb.recyclerView.layoutManager = GridLayoutManager(this,3)
        adapter = LikeAdapter(this,list)
        vb.recyclerView.adapter = adapter
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener{finish()}
        adapter.setItemClick { position, bean ->
            startActivity(Intent(this, CSJDramaActivity::class.java).apply {
                // dramaId goes in as a Long and type as a String, so the receiving screen must
                // read each with the matching getter.
                putExtra("dramaId",bean.vid.toLong())
                putExtra("type","1")
            })
        }
    }

    override fun initData() {
        presenter.postForm("/api/prv/videoloveList",LikeBean::class.java, mapOf<String, Any>(
            "page" to 1
            ,"limit" to 100
        ))
    }

    override fun viewError(t: Throwable?) {

    }

    override fun viewSuccess(bean: Any?) {
        if (bean is LikeBean){
            if (bean.code==1){
                list.clear()
                list.addAll(bean.data.data)
                vb.recyclerView.adapter?.notifyDataSetChanged()
            }else{
                // Any other code shows the server message and leaves the current grid as it is.
                ToastUtils.showShort(bean.msg)
            }
        }
    }
}
