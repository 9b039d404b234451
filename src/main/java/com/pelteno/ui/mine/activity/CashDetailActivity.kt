/*
 * Shows two money logs under a tab bar, both drawn from one shared list of CashDetailAdapterBean
 * rows. Each tab posts a different endpoint, and viewSuccess turns the typed reply into name,
 * signed amount and time strings. Both branches clear the list first, so the screen shows
 * whichever reply arrived last. The header totals are read once from MineFragment.data.
 */
package com.pelteno.ui.mine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.BalanceBean
import com.pelteno.bean.WalletBean
import com.pelteno.databinding.ActivityCashDetailBinding
import com.pelteno.ui.adapter.CashDetailAdapter
import com.pelteno.ui.fragment.MineFragment

class CashDetailActivity : BaseMVPActivity<ActivityCashDetailBinding>() {

    private var list = ArrayList<CashDetailAdapterBean>()

    private lateinit var adapter: CashDetailAdapter

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)

        // When MineFragment.data is null the text is set to null, and the view shows nothing.
        vb.tvGold.text = MineFragment.data?.give_money
        vb.tvCash.text = MineFragment.data?.to_amount

        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CashDetailAdapter(this, list)
        vb.recyclerView.adapter = adapter
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only a change of tab posts; tapping the current tab again reaches onTabReselected,
            // which does nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> presenter.post("/api/prv/moneyGiveLog", WalletBean::class.java)
                    1 -> presenter.post("/api/prv/moneyToLog", BalanceBean::class.java)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun initData() {
        // Loads the same log that tab 0 requests, before any tab event fires.
        presenter.post("/api/prv/moneyGiveLog", WalletBean::class.java)
    }

    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is WalletBean -> {
                if (bean.code == 1){
                    list.clear()
                    bean.data.data.forEach {
                        // An abs of 1 marks income, so a coin of "5" becomes "+5"; any other abs
                        // gives "-5".
                        val coin = if (it.abs == 1) "+" + it.coin else "-" + it.coin
                        // create_time is multiplied by 1000 because millis2String takes
                        // milliseconds; a value of 60 becomes 60000 ms.
                        list.add(CashDetailAdapterBean(it.desc, coin, TimeUtils.millis2String(it.create_time * 1000L)))
                        adapter.notifyDataSetChanged()
                    }
                }else{
                    ToastUtils.showShort(bean.msg)
                }
            }
            is BalanceBean -> {
                if (bean.code == 1){
                    list.clear()
                    bean.data.data.forEach {
                        val coin = if (it.abs == 1) "+" + it.coin else "-" + it.coin
                        // This log comes with its time already formatted, so it is used as given.
                        list.add(CashDetailAdapterBean(it.desc, coin, it.create_time_text))
                    }
                    adapter.notifyDataSetChanged()
                }else{
                    ToastUtils.showShort(bean.msg)
                }
            }
        }
    }

    override fun viewError(t: Throwable?) {

    }

    companion object {
        private const val TAG = "CashDetailActivity"
    }

}
