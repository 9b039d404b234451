/*
 * Shows a paged list of the user's addresses, ten per page, with pull-to-refresh and load-more,
 * plus add and edit buttons that open AddressEditActivity. The shared state is page and more:
 * refresh resets to page 1 and replaces the list, while load-more bumps page and appends.
 * finishRefresh ends both gestures and rolls page back after a failed load-more. onResume reloads
 * page 1, so edits made in the other screen appear on return. When started with type 1, tapping a
 * row returns it to the caller as JSON.
 */
package com.pelteno.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.AddressListBean
import com.pelteno.databinding.ActivityAddressManageBinding
import com.pelteno.ui.mine.adapter.AddressManageAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class AddressManageActivity : BaseMVPActivity<ActivityAddressManageBinding>() {
    companion object{
        private const val TAG = "AddressManageActivity"
    }
    private lateinit var adapter : AddressManageAdapter
    private val list = ArrayList<AddressListBean.DataBean.DataDataBean>()
    private var more = false//是否是加载更多
    private var type = 0// 1：点击地址后返回所选地址
    private var page = 1
    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        adapter = AddressManageAdapter(list,this)
        vb.recyclerView.adapter = adapter
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        type = intent.getIntExtra("type",0)
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener{finish()}
        vb.smartRefresh.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                more = false
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                more=true
                initData()
            }
        })
        adapter.setItemClick { position, bean ->
            if (type==1){
                val intent = Intent()
                // The caller receives the row as a fastjson string under "data" and must parse it
                // back into the bean type.
                intent.putExtra("data",JSON.toJSONString(bean))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        adapter.setEditListener { position, bean ->
            val intent = Intent(this@AddressManageActivity,AddressEditActivity::class.java)
            intent.putExtra("id",bean.id)
            startActivity(intent)
        }
        vb.tvAdd.setOnClickListener { startActivity(Intent(this@AddressManageActivity,AddressEditActivity::class.java)) }
    }

    override fun initData() {
        presenter.postForm("/api/prv/addressList",AddressListBean::class.java, mapOf<String, Any>(
            "page" to page
            ,"limit" to 10
        ))
    }

    override fun viewError(t: Throwable?) {
        finishRefresh(false)
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is AddressListBean){
            if (bean.code==1){
                // Example: load-more from page 2 to page 3 keeps the existing twenty rows and adds
                // up to ten more, while a refresh or resume clears the list first.
                if (!more){
                    list.clear()
                }
                list.addAll(bean.data.data)
                adapter.setList(list)
                finishRefresh(true)
            }else{
                ToastUtils.showShort(bean.msg)
                finishRefresh(false)
            }
        }
    }

    private fun finishRefresh(b: Boolean){
        if (!b && more) page-- // a failed load-more gives its page back
        vb.smartRefresh.finishRefresh(b)
        vb.smartRefresh.finishLoadMore(b)
    }

    override fun onResume() {
        super.onResume()
        page = 1
        more = false
        initData()
    }
}
