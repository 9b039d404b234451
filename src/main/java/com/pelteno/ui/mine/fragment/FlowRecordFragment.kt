/*
 * Shows a paged list of money-log records fetched from /api/prv/userMoneyLogList with type 60 and
 * ten per page. Pull-to-refresh and load-more both set page and more, then call initData;
 * viewSuccess or viewError ends the gesture through finishRefresh. The list field is shared with
 * the adapter: a refresh clears it, a load-more appends to it, and setList hands it over again
 * after each successful page.
 */
package com.pelteno.ui.mine.fragment

import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.CashDetailBean
import com.pelteno.bean.SettleFlowRecordBean
import com.pelteno.databinding.FragmentFlowRecordBinding
import com.pelteno.ui.mine.adapter.FlowRecordAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FlowRecordFragment : BaseMVPFragment<FragmentFlowRecordBinding>() {
    companion object {
        private const val TAG = "FlowRecordFragment"
    }

    private lateinit var adapter: FlowRecordAdapter
    private val list: ArrayList<SettleFlowRecordBean> = ArrayList<SettleFlowRecordBean>()
    private var page = 1
    /**
     * True while the pending request is a load-more, so viewSuccess keeps the existing rows and
     * finishRefresh rolls page back on failure.
     */
    private var more = false

    override fun initView() {
        vb.recyclerView.layoutManager = GridLayoutManager(context, 1)
        adapter = FlowRecordAdapter(context, list)
        vb.recyclerView.adapter = adapter
    }

    override fun initListener() {
        vb.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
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
        val map = mapOf(
            "page" to page,
            "limit" to 10,
            "type" to "60"
        )
        presenter.postForm("/api/prv/userMoneyLogList", CashDetailBean::class.java, map)
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is CashDetailBean) {
            if (bean.code == 1) {
                if (!more) {
                    list.clear()
                }
                // create_time is in seconds and is multiplied into milliseconds for TimeUtils,
                // e.g. 90 becomes 90000.
                for (data in bean.data.data) {
                    list.add(
                        SettleFlowRecordBean(
                            data.memo,
                            TimeUtils.millis2String(data.create_time * 1000L),
                            data.money
                        )
                    )
                }
                adapter.setList(list)
                finishRefresh(true)
            } else {
                ToastUtils.showShort(bean.msg)
                finishRefresh(false)
            }
        }
    }

    override fun viewError(t: Throwable?) {
        Log.e(TAG, "viewError: ", t)
        finishRefresh(false)
    }

    private fun finishRefresh(success: Boolean) {
        if (!success && more) page-- // a failed load-more gives its page back
        vb.smartRefresh.finishRefresh(success)
        vb.smartRefresh.finishLoadMore(success)
    }

    /**
     * Reloads with the current page and more values; it does not reset them to the first page.
     */
    fun refreshData() {
        initData()
    }
}
