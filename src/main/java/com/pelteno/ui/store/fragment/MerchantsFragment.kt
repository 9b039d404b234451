/*
 * Shows a paged merchant list with pull-to-refresh and load-more, ten shops per page. initData is
 * both the first load and the request reused by both gestures, and it posts the current page.
 * viewSuccess replaces the list when more is false and appends when it is true, then notifies the
 * adapter.
 */
package com.pelteno.ui.store.fragment

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.ShopListBean
import com.pelteno.databinding.FragmentMerchantsBinding
import com.pelteno.ui.store.adapter.MerchantsAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MerchantsFragment:BaseMVPFragment<FragmentMerchantsBinding>() {
    companion object {
        private const val TAG = "MerchantsFragment"
    }

    /**
     * Nullable, so the list notification is skipped if a response arrives before initView creates
     * the adapter.
     */
    private var adapter: MerchantsAdapter?=null
    private var more = false
    private val list = ArrayList<ShopListBean.DataBean.DDBean>()
    private var page = 1
    override fun initView() {
        vb.rvMerchant.layoutManager=GridLayoutManager(context,1)
        adapter= MerchantsAdapter(list,context)
        vb.rvMerchant.adapter=adapter
    }

    override fun initListener() {
        vb.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page=1
                more=false
                initData()
            }

            // The page is raised before the request, so the call posts the next page, for example
            // 2 after the first load.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                more=true
                initData()
            }

        })

    }
    override fun initData() {
        presenter.postForm("/api/pno/shopList", ShopListBean::class.java, mapOf("page" to page,"limit" to 10))
    }

    override fun viewSuccess(bean: Any?) {
        if(bean is ShopListBean){
            if (bean.code==1){
                if (!more){
                    list.clear()
                }
                list.addAll(bean.data.data)
                adapter?.notifyDataSetChanged()
                finishRefresh(true)
            }else{
                ToastUtils.showShort(bean.msg)
                finishRefresh(false)
            }
        }
    }

    override fun viewError(t: Throwable?) {
        Log.e(TAG, "viewError: ", t)
        finishRefresh(false)
    }

    /**
     * Ends both indicators because either gesture may have started the request. A failure passes
     * false to both.
     */
    private fun finishRefresh(success:Boolean){
        vb.smartRefresh.finishRefresh(success)
        vb.smartRefresh.finishLoadMore(success)
    }
}
