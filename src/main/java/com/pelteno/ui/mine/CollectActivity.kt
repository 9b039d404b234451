/*
 * Shows the user's collected videos in a three-column grid and opens a video's drama screen when a
 * tile is tapped. initView builds the adapter over this activity's own list, and initListener then
 * hooks the tap handler onto that adapter. initData posts one form request for page 1 with up to
 * 100 records. viewSuccess refills the same list in place and notifies the adapter, so the adapter
 * never needs a new list reference.
 */
package com.pelteno.ui.mine

import android.content.Intent
import android.graphics.Color
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CollectBean
import com.pelteno.databinding.ActivityCollectBinding
import com.pelteno.ui.activity.CSJDramaActivity
import com.pelteno.ui.adapter.CollectAdapter

class CollectActivity : BaseMVPActivity<ActivityCollectBinding>() {

    companion object{
        private const val TAG = "CollectActivity"
    }
    /**
     * Assigned in initView and read in initListener, so initView must run first or the lateinit
     * access throws.
     */
    private lateinit var adapter : CollectAdapter
    private val list = ArrayList<CollectBean.DataBean.DataDataBean>()
    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        vb.recyclerView.layoutManager = GridLayoutManager(this,3)
        adapter = CollectAdapter(this,list)
        vb.recyclerView.adapter = adapter
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener{finish()}
        adapter.setItemClick { position, bean ->
            startActivity(Intent(this, CSJDramaActivity::class.java).apply {
                putExtra("dramaId",bean.vid.toLong())
                putExtra("type","1")
            })
        }
    }

    override fun initData() {
        presenter.postForm("/api/prv/videorecordList",CollectBean::class.java, mapOf<String, Any>(
            "page" to 1
            ,"limit" to 100
        ))
    }

    override fun viewError(t: Throwable?) {

    }

    override fun viewSuccess(bean: Any?) {
        if (bean is CollectBean){
            if (bean.code==1){
                list.clear()
                // Old rows are dropped before the new ones are added, so a repeated response
                // replaces the grid rather than doubling it.
                list.addAll(bean.data.data)
                Log.i(TAG, "viewSuccess: ${list.size}")
                vb.recyclerView.adapter?.notifyDataSetChanged()
            }else{
                ToastUtils.showShort(bean.msg)
            }
        }
    }
}
