/*
 * Order screen with four tabbed pages, each an order list built with its tab index as argument;
 * initView wires the pager and the tab bar and gives every tab a custom view, and the tab listener
 * restyles a tab whenever the selection changes.
 */
package com.pelteno.ui.mine.activity

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.pelteno.base.BaseActivity
import com.pelteno.databinding.ActivityOrderBinding
import com.pelteno.databinding.LayoutStoreTabBinding
import com.pelteno.ui.mine.fragment.OrderListFragment

/**
 * 我的订单：全部 / 待支付 / 待核销 / 已完成，每页一个 OrderListFragment(订单状态，0 为全部)
 */
class OrderActivity : BaseActivity<ActivityOrderBinding>() {
    private val tabName = arrayOf("全部", "待支付", "待核销", "已完成")

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        // Index i becomes the list's argument, so the order of tabName fixes which status each
        // page shows.
        val fragments = tabName.indices.map { OrderListFragment(it) }
        // A limit equal to the page count keeps all four pages alive once created.
        vb.viewPager.offscreenPageLimit = fragments.size
        vb.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be set after
        // this call or they would be lost.
        vb.tabLayout.setupWithViewPager(vb.viewPager)
        for (i in tabName.indices) {
            val tabVb = LayoutStoreTabBinding.inflate(layoutInflater)
            tabVb.text.text = tabName[i]
            // The adapter count equals tabName's size, so each index has a tab.
            val tab = vb.tabLayout.getTabAt(i)!!
            tab.customView = tabVb.root
            // Initial styling: only the selected tab, the pager's first page, gets the dark text
            // and the underline.
            styleTab(tab)
        }
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initData() {}

    /**
     * Needs the custom view set in initView; the binding is bound again on each call rather than
     * stored.
     */
    private fun styleTab(tab: TabLayout.Tab) {
        val tabVb = LayoutStoreTabBinding.bind(tab.customView!!)
        tabVb.text.setTextColor(Color.parseColor(if (tab.isSelected) "#333333" else "#999999"))
        tabVb.lineBottom.visibility = if (tab.isSelected) View.VISIBLE else View.GONE
    }
}
