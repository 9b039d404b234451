/*
 * Shows a coin total and money value passed in as intent extras, above a paged coinList history of
 * 15 entries per page. viewSuccess turns each entry into a CashDetailAdapterBean holding its
 * description, a signed amount and a formatted time. It then adds it to the list that is shared
 * with the adapter. As in the other list screens, the pull gestures set `page` and `more` before
 * calling initData, and `more` decides whether the list is cleared first.
 */
package com.pelteno.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CoinListBean
import com.pelteno.databinding.ActivityTicketDetailsBinding
import com.pelteno.ui.adapter.CashDetailAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TicketDetailsActivity : BaseMVPActivity<ActivityTicketDetailsBinding>() {
    private val TAG = "TicketDetailsActivity"
    private var page = 1
    private lateinit var adapter: CashDetailAdapter
    private var more = false
    private var list = ArrayList<CashDetailAdapterBean>()

    companion object {
        // Puts the two string extras that initView reads. Starting the activity without them
        // leaves both header texts empty.
        fun startActivity(context: Context, coin: String, coinMoney: String) {
            val intent = Intent(context, TicketDetailsActivity::class.java)
            intent.putExtra("coin", coin)
            intent.putExtra("coinMoney", coinMoney)
            context.startActivity(intent)
        }
    }


    override fun initView() {
        // The margin keeps the title below the transparent status bar, and light mode darkens the
        // status bar icons.
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CashDetailAdapter(this, list)
        vb.recyclerView.adapter = adapter
        vb.tvCoin.text = intent.getStringExtra("coin")
        vb.tvCoinMoney.text = intent.getStringExtra("coinMoney")
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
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
        presenter.postForm(
            "/api/prv/coinList",
            CoinListBean::class.java,
            mapOf("page" to page, "limit" to 15)
        )
    }

    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is CoinListBean -> {
                if (bean.code == 1) {
                    if (!more) list.clear()
                    // The loop variable shadows the response `bean`, so inside the loop `bean` is
                    // a single entry.
                    for (bean in bean.data.data) {
                        // An abs of 1 gives a plus sign and any other value a minus; for example,
                        // a coin of 5 with abs 0 shows "-5".
                        val coin = if (bean.abs == 1) "+${bean.coin}" else "-${bean.coin}"
                        list.add(
                            CashDetailAdapterBean(
                                bean.desc,
                                coin,
                                TimeUtils.millis2String(bean.create_time * 1000L)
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
    }

    override fun viewError(t: Throwable?) {
        // Logs the throwable with its stack trace before stopping both indicators.
        Log.e(TAG, "viewError: ", t)
        finishRefresh(false)
    }

    /**
     * Here a failed load-more keeps the advanced page number.
     */
    private fun finishRefresh(b: Boolean) {
        vb.smartRefresh.finishRefresh(b)
        vb.smartRefresh.finishLoadMore(b)
    }
}
