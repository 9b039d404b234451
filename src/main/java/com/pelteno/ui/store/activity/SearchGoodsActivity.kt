/*
 * Searches goods by keyword and shows the results in a two-column grid, with pull-to-refresh and
 * load-more paging of 10 items per request. The page and more fields together describe the request
 * in flight. The search button, the keyboard search action and pull-to-refresh all reset them to
 * page 1 with more false, while load-more increments page and sets more true. viewSuccess replaces
 * the list on a fresh search and appends to it on load-more, and finishRefresh stops the
 * indicators. Tapping a result opens GoodsDetailsActivity with the item's id.
 */
package com.pelteno.ui.store.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.GoodsBean
import com.pelteno.databinding.ActivitySearchGoodsBinding
import com.pelteno.ui.store.adapter.GoodsAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchGoodsActivity : BaseMVPActivity<ActivitySearchGoodsBinding>() {

    companion object {
        private const val TAG = "SearchGoodsActivity"
    }

    private lateinit var adapter: GoodsAdapter
    /**
     * One-based page number of the latest request.
     */
    private var page: Int = 1
    /**
     * True while the pending reply belongs to a load-more, so it is appended instead of replacing
     * the list.
     */
    private var more: Boolean = false
    /**
     * The same list is handed to the adapter here and again on every setList call.
     */
    private val dataList = ArrayList<GoodsBean.DataBean.DataDataBean>()

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.llSearch)

        vb.rvResult.layoutManager = GridLayoutManager(this, 2)
        adapter = GoodsAdapter(dataList, this)
        vb.rvResult.adapter = adapter

        vb.etSearch.requestFocus()
        vb.etSearch.hint = "搜索自己喜欢的商品吧~"
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }

        vb.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The clear icon shows only while the field has text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    vb.imgX.visibility = View.GONE
                } else {
                    vb.imgX.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // page and more are left alone here, because every later search sets them again before it
        // posts.
        vb.imgX.setOnClickListener {
            vb.etSearch.text.clear()
            dataList.clear()
            adapter.setList(dataList)
        }

        vb.tvSearch.setOnClickListener {
            page = 1
            more = false
            search()
        }

        // Only the keyboard's search action is handled and consumed, and every other action
        // returns false.
        vb.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                more = false
                search()
                true
            } else {
                false
            }
        }

        vb.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                more = false
                search()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, page 2 becomes 3.
                page++
                more = true
                search()
            }

        })

        adapter.setItemClick { _, bean ->
            val intent = Intent(this, GoodsDetailsActivity::class.java)
            intent.putExtra("goodsId", bean.id)
            startActivity(intent)
        }
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is GoodsBean) {
            if (bean.code == 1) {
                if (!more) {
                    dataList.clear()
                }
                dataList.addAll(bean.data.data)
                adapter.setList(dataList)
                finishRefresh(true)
            } else {
                ToastUtils.showShort(bean.msg)
                finishRefresh(false)
            }
        }
    }

    /**
     * Drops focus and hides the keyboard before posting the current field text as the keyword.
     */
    private fun search() {
        vb.etSearch.clearFocus()
        KeyboardUtils.hideSoftInput(this)
        presenter.postForm("/api/pno/goods", GoodsBean::class.java, mapOf("page" to page, "limit" to 10, "keyword" to vb.etSearch.text))
    }

    private fun finishRefresh(success: Boolean) {
        // For example, a load-more that raised page from 2 to 3 and then failed sets it back to 2,
        // so the next load-more asks for page 3 again.
        if (!success && more) page-- // a failed load-more gives its page back
        vb.smartRefresh.finishRefresh(success)
        vb.smartRefresh.finishLoadMore(success)
    }

    override fun initData() {
    }

    override fun viewError(t: Throwable?) {
        // A network error counts as a failure, so the indicators stop and a load-more page is
        // rolled back.
        finishRefresh(false)
    }

}
