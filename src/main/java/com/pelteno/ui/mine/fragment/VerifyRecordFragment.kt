/*
 * Lists orders with status 3 and source 2 in an OrderAdapter, ten per page, kept in list.
 * Pull-to-refresh, refreshData and reloadData all reset to page 1 in replace mode before
 * requesting, while load-more advances page and sets more so that viewSuccess appends. reloadData
 * builds its request itself instead of calling initData, so any change to the request in one must
 * be copied to the other.
 */
package com.pelteno.ui.mine.fragment

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.OrderListBean
import com.pelteno.databinding.FragmentVerifyRecordBinding
import com.pelteno.ui.mine.adapter.OrderAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class VerifyRecordFragment : BaseMVPFragment<FragmentVerifyRecordBinding>() {
    private lateinit var adapter: OrderAdapter
    private var page = 1
    /**
     * False clears list on the next success, and true appends the new page to it.
     */
    private var more = false
    /**
     * Passed to the adapter's constructor and again to setList after each successful response.
     */
    private val list = ArrayList<OrderListBean.DataBean.DataDataBean>()

    override fun initView() {
        vb.recyclerView.layoutManager = GridLayoutManager(context, 1)
        adapter = OrderAdapter(list, context)
        vb.recyclerView.adapter = adapter
    }

    override fun initListener() {
        vb.smartRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                more = false
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                more = true
                initData()
            }

        })
    }

    override fun initData() {
        presenter.postForm(
            "/api/prv/orderList",
            OrderListBean::class.java,
            mapOf("page" to page, "limit" to 10, "order_status" to 3, "source" to 2)
        )
    }

    /**
     * Like refreshData, this resets to page 1 in replace mode before requesting, so the list is
     * rebuilt from the start.
     */
    fun reloadData() {
        page = 1
        more = false
        presenter.postForm(
            "/api/prv/orderList",
            OrderListBean::class.java,
            mapOf("page" to page, "limit" to 10, "order_status" to 3, "source" to 2)
        )
    }

    /**
     * Only an OrderListBean with code 1 changes the list; other codes show bean.msg and end the
     * load as failed.
     */
    override fun viewSuccess(bean: Any?) {
        if (bean is OrderListBean) {
            if (bean.code == 1) {
                if (!more) {
                    list.clear()
                }
                list.addAll(bean.data.data)
                adapter.setList(list)
                finishRefresh(true)
            } else {
                ToastUtils.showShort(bean.msg)
                finishRefresh(false)
            }
        }
    }

    override fun viewError(t: Throwable) {
        Log.e(TAG, "viewError: ", t)
        finishRefresh(false)
    }

    /**
     * Ends both indicators with the same result, so one helper serves refresh and load-more; page
     * stays as it is.
     */
    private fun finishRefresh(b: Boolean) {
        vb.smartRefresh.finishRefresh(b)
        vb.smartRefresh.finishLoadMore(b)
    }

    fun refreshData() {
        page = 1
        more = false
        initData()
    }


    companion object {
        private const val TAG = "VerifyRecordFragment"
    }
}
