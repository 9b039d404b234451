/*
 * Lists settlement records fetched page by page from /api/prv/jSList with fixed filters, ten per
 * page, into the list passed to the SettleRecordAdapter's constructor. Pull-to-refresh and
 * refreshData start again from page 1 and replace the rows, while load-more advances page and
 * appends. Only a SettleListBean response is handled; anything else leaves the list and the
 * indicators untouched.
 */
package com.pelteno.ui.mine.fragment

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.SettleListBean
import com.pelteno.databinding.FragmentSettleRecordBinding
import com.pelteno.ui.mine.adapter.SettleRecordAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SettleRecordFragment : BaseMVPFragment<FragmentSettleRecordBinding>() {
    private lateinit var adapter: SettleRecordAdapter
    private var page = 1
    private var more = false
    private val list = ArrayList<SettleListBean.DataBean.DataDataBean>()
    override fun initView() {
        vb.recyclerView.layoutManager = GridLayoutManager(context, 1)
        adapter = SettleRecordAdapter(context, list)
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

    /**
     * order_status 3 and source 2 are sent on every page; only page changes between requests.
     */
    override fun initData() {
        presenter.postForm(
            "/api/prv/jSList",
            SettleListBean::class.java,
            mapOf("page" to page, "limit" to 10, "order_status" to 3, "source" to 2)
        )
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is SettleListBean) {
            // Code 1 is success; any other code shows bean.msg and ends the load as failed.
            if (bean.code == 1) {
                if (!more) {
                    list.clear()
                }
                for (dataBean in bean.data.data) {
                    list.add(dataBean)
                }
                // The same list is passed back after being cleared or extended, so it holds every
                // page loaded since the last reset.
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
     * Ends both refresh and load-more, whichever is active; page is not changed.
     */
    private fun finishRefresh(b: Boolean) {
        vb.smartRefresh.finishRefresh(b)
        vb.smartRefresh.finishLoadMore(b)
    }

    /**
     * Refetches from page 1 in replace mode.
     */
    fun refreshData() {
        page = 1
        more = false
        initData()
    }

    companion object {
        private const val TAG = "SettleFlowRecordFragment"
    }
}
