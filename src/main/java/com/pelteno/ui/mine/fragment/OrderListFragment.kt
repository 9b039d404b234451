/*
 * Lists orders for one status, fetched page by page through the presenter and shown by an
 * OrderAdapter built on ordersList. Pull-to-refresh resets to page 1 in replace mode, while
 * load-more advances page and sets more so that viewSuccess appends instead of clearing. An
 * OrderUpdateStatusEvent, handled on the main thread, triggers the same reload when its status
 * concerns this page. Tapping an order opens its details by id.
 */
package com.pelteno.ui.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPFragment
import com.pelteno.base.BindEventBus
import com.pelteno.bean.OrderListBean
import com.pelteno.databinding.FragmentOrderListBinding
import com.pelteno.ui.mine.activity.OrderDetailsActivity
import com.pelteno.ui.mine.adapter.OrderAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class OrderListFragment() :
    BaseMVPFragment<FragmentOrderListBinding>() {
    /**
     * The order status listed (0 for all) is kept in the arguments, so a page the system
     * recreates lists the same orders.
     */
    constructor(orderType: Int) : this() {
        arguments = Bundle().apply { putInt("orderType", orderType) }
    }
    /**
     * Read on each access. getInt gives 0, meaning all orders, when the key is absent, and
     * requireArguments throws if the fragment has no arguments at all.
     */
    val orderType get() = requireArguments().getInt("orderType")
    private val ordersList = ArrayList<OrderListBean.DataBean.DataDataBean>()
    private lateinit var orderAdapter: OrderAdapter
    private var page = 1
    /**
     * False replaces the list with the next response, and true appends to it.
     */
    private var more = false
    override fun initView() {
        vb.rvOrder.layoutManager = GridLayoutManager(context, 1)
        orderAdapter = OrderAdapter(ordersList, context)
        vb.rvOrder.adapter = orderAdapter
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
        orderAdapter.setItemClick { i, bean ->
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra("id", bean.id)
            startActivity(intent)
        }
    }

    /**
     * Uses the current page and orderType; for example orderType 2 on page 3 sends page 3, limit
     * 10, order_status 2.
     */
    override fun initData() {
        presenter.postForm(
            "/api/prv/orderList",
            OrderListBean::class.java,
            mapOf("page" to page, "limit" to 10, "order_status" to orderType)
        )
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is OrderListBean) {
            // Only code 1 counts as success; otherwise the server message is shown and the load
            // ends as failed.
            if (bean.code == 1) {
                if (!more) {
                    ordersList.clear()
                }
                ordersList.addAll(bean.data.data)
                orderAdapter.setList(ordersList)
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
     * Ends both indicators, whichever gesture started the load. For example, load-more moves page
     * from 2 to 3; if that load fails, page returns to 2, so the next load-more asks for 3 again.
     */
    private fun finishRefresh(b: Boolean) {
        if (!b && more) page-- // a failed load-more gives its page back
        vb.smartRefresh.finishRefresh(b)
        vb.smartRefresh.finishLoadMore(b)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshList(event: OrderUpdateStatusEvent) {
        Log.d(TAG, "当前页：" + orderType + "-----要刷新的类型：" + event.status)
        // Only reload when this page shows all orders or the status that changed
        if (orderType != 0 && orderType != event.status) {
            return
        }
        page = 1
        more = false
        initData()
    }

    companion object {
        private const val TAG = "OrderListFragment"
    }
}
