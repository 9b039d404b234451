/*
 * Shows one list of money records from one of two sources, chosen by the "type" argument: settled
 * orders or money log entries. Either response is converted into SettleFlowRecordBean rows of
 * label, time and amount, kept in list, which is passed to the adapter's constructor.
 * Pull-to-refresh resets to page 1 and replaces the rows, while load-more advances page and
 * appends. viewSuccess tells the sources apart by the response's class.
 */
package com.pelteno.ui.mine.fragment

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.CashDetailBean
import com.pelteno.bean.OrderListBean
import com.pelteno.bean.SettleFlowRecordBean
import com.pelteno.databinding.FragmentSettleFlowRecordBinding
import com.pelteno.ui.mine.adapter.FlowRecordAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SettleFlowRecordFragment : BaseMVPFragment<FragmentSettleFlowRecordBinding>() {
    private lateinit var adapter: FlowRecordAdapter
    private var page = 1
    private var more = false
    private var type = 0
    private val list = ArrayList<SettleFlowRecordBean>()
    override fun initView() {
        // A missing argument gives 0, the settled-orders source. type is only read here, so an
        // initData call made before initView would use source 0.
        type = arguments?.getInt("type") ?: 0
        vb.recyclerView.layoutManager = GridLayoutManager(context, 1)
        adapter = FlowRecordAdapter(context, list)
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
     * Both sources request 15 rows per page, and any type other than 0 or 1 sends nothing.
     */
    override fun initData() {
        Log.i(TAG, "initData: $type")
        // 0: settled orders, 1: money log entries
        when (type) {
            1 -> {
                presenter.postForm(
                    "/api/prv/userMoneyLogList",
                    CashDetailBean::class.java,
                    mapOf("page" to page, "limit" to 15, "type" to "60")
                )
            }

            0 -> {
                presenter.postForm(
                    "/api/prv/orderList",
                    OrderListBean::class.java,
                    mapOf(
                        "page" to page,
                        "limit" to 15,
                        "order_status" to 3,
                        "source" to 2
                    )
                )
            }
        }
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is OrderListBean) {
            if (bean.code == 1) {
                if (!more) {
                    list.clear()
                }
                // Each order becomes a row with a fixed label, its finish_time_text as time and
                // its shop_money as amount.
                for (dataBean in bean.data.data) {
                    list.add(
                        SettleFlowRecordBean(
                            "结算",
                            dataBean.finish_time_text,
                            dataBean.shop_money
                        )
                    )
                }
                // list is changed in place, so the whole adapter is notified instead of being
                // handed a list.
                adapter.notifyDataSetChanged()
                finishRefresh(true)
            } else {
                ToastUtils.showShort(bean.msg)
                finishRefresh(false)
            }
        } else if (bean is CashDetailBean) {
            if (bean.code == 1) {
                if (!more) {
                    list.clear()
                }
                for (dataBean in bean.data.data) {
                    // create_time is multiplied by 1000 because millis2String takes milliseconds,
                    // so a create_time of 60 becomes 60000 ms.
                    list.add(
                        SettleFlowRecordBean(
                            dataBean.memo,
                            TimeUtils.millis2String(dataBean.create_time * 1000L),
                            dataBean.money
                        )
                    )
                }
                adapter.notifyDataSetChanged()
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
     * Ends whichever indicator is active with the given result; page is left as it is.
     */
    private fun finishRefresh(b: Boolean) {
        vb.smartRefresh.finishRefresh(b)
        vb.smartRefresh.finishLoadMore(b)
    }

    /**
     * Repeats the request with the current page and more unchanged, so after a load-more its
     * result is appended rather than replacing the rows.
     */
    fun refreshData() {
        initData()
    }

    companion object {
        private const val TAG = "SettleFlowRecordFragment"
    }
}
