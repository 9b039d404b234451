/*
 * Goods-by-group screen: initData fetches the groups, viewSuccess turns them into tabs, and
 * selecting a tab loads that group's goods page by page into a two-column grid. The page and more
 * fields are shared by the tab listener, the refresh listener and viewSuccess: a fresh load
 * replaces the list, a load-more appends to it.
 */
package com.pelteno.ui.store.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.GoodsBean
import com.pelteno.bean.GoodsGroupBean
import com.pelteno.databinding.ActivityMoreBinding
import com.pelteno.databinding.LayoutMoreTabBinding
import com.pelteno.ui.store.adapter.GoodsAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 更多商品：商品分组做标签，选中分组的商品分页列出，点商品进详情
 */
class MoreActivity : BaseMVPActivity<ActivityMoreBinding>() {
    private lateinit var adapter: GoodsAdapter
    private val groups = ArrayList<GoodsGroupBean.DataBean>()
    private val dataList = ArrayList<GoodsBean.DataBean.DataDataBean>()
    private var page = 1
    /**
     * True while the pending request is a load-more, telling viewSuccess to append instead of
     * replacing the list.
     */
    private var more = false

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        vb.recyclerView.layoutManager = GridLayoutManager(this, 2)
        adapter = GoodsAdapter(dataList, this)
        vb.recyclerView.adapter = adapter
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        // This listener has to be in place before the group list arrives, since selecting the
        // first tab is what triggers the first goods load.
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTab(tab)
                page = 1
                more = false
                loadGoods()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        vb.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                more = false
                loadGoods()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more asks for the next page, for example page 2 after one page of 10, and
                // its items are appended.
                page++
                more = true
                loadGoods()
            }
        })
        adapter.setItemClick { _, bean ->
            startActivity(Intent(this, GoodsDetailsActivity::class.java).putExtra("goodsId", bean.id))
        }
    }

    override fun initData() {
        presenter.post("/api/pno/goodsGroup", GoodsGroupBean::class.java)
    }

    private fun loadGoods() {
        // Tabs are added in the same order as groups, so the selected tab index indexes groups
        // directly; -1 means there is no tab, as after an empty group list.
        val position = vb.tabLayout.selectedTabPosition
        if (position < 0) return
        presenter.postForm("/api/pno/goodsGroupInfo", GoodsBean::class.java,
            mapOf("id" to groups[position].id, "page" to page, "limit" to 10))
    }

    private fun styleTab(tab: TabLayout.Tab) {
        val tabVb = LayoutMoreTabBinding.bind(tab.customView!!)
        tabVb.text.setTextColor(Color.parseColor(if (tab.isSelected) "#333333" else "#999999"))
        tabVb.lineBottom.visibility = if (tab.isSelected) View.VISIBLE else View.GONE
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is GoodsGroupBean) {
            if (bean.code == 1) {
                // Clearing before adding keeps groups and tabs the same length and order after a
                // reload.
                groups.clear()
                groups.addAll(bean.data)
                vb.tabLayout.removeAllTabs()
                // The first tab added is selected, which loads its goods.
                for (group in groups) {
                    val tabVb = LayoutMoreTabBinding.inflate(layoutInflater)
                    tabVb.text.text = group.name
                    vb.tabLayout.addTab(vb.tabLayout.newTab().setCustomView(tabVb.root))
                }
            } else {
                ToastUtils.showShort(bean.msg)
            }
        } else if (bean is GoodsBean) {
            if (bean.code == 1) {
                if (!more) {
                    dataList.clear()
                }
                // With page 1 holding 10 items, a page-2 response of 10 brings the list to 20; on
                // a fresh load the list is emptied first.
                dataList.addAll(bean.data.data)
                adapter.setList(dataList)
            } else {
                ToastUtils.showShort(bean.msg)
            }
            // Reached for both success and error codes, so the refresh or load-more spinner stops
            // either way.
            finishRefresh(bean.code == 1)
        }
    }

    /**
     * Both finish calls are made because one request path serves pull-to-refresh and load-more,
     * and whichever is running must be stopped.
     */
    private fun finishRefresh(success: Boolean) {
        vb.smartRefresh.finishRefresh(success)
        vb.smartRefresh.finishLoadMore(success)
    }

    override fun viewError(t: Throwable?) {
        finishRefresh(false)
    }
}
