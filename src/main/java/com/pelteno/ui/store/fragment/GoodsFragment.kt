/*
 * Shows a category list beside a goods list and keeps the two in step through shared paging state.
 * Loading first fetches the categories. A successful category response selects the first
 * category's id and requests page 1 of its goods. Later category clicks, pull-to-refresh and
 * load-more all reuse that goods request with the current cid and page. The more flag tells the
 * response handler whether to replace the goods list or append to it.
 */
package com.pelteno.ui.store.fragment

import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.GoodsBean
import com.pelteno.bean.GoodsCategoryBean
import com.pelteno.databinding.FragmentGoodsBinding
import com.pelteno.ui.store.activity.GoodsDetailsActivity
import com.pelteno.ui.store.adapter.CategoryAdapter
import com.pelteno.ui.store.adapter.GoodsAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GoodsFragment:BaseMVPFragment<FragmentGoodsBinding>() {
    companion object {
        private const val TAG = "GoodsFragment"
    }
    /**
     * Both adapters are lateinit and are read by initListener, so initView must run first or that
     * access throws.
     */
    private lateinit var adapter: GoodsAdapter
    private lateinit var cateAdapter: CategoryAdapter
    private var cid=0
    /**
     * Set true by load-more and false by refresh, a category change or a new category list.
     * viewSuccess appends when it is true and replaces when it is false.
     */
    private var more = false
    private val list = ArrayList<GoodsBean.DataBean.DataDataBean>()
    private var page = 1
    private val cateList = ArrayList<GoodsCategoryBean.DataBean>()
    override fun initView() {
        vb.rvGoods.layoutManager=GridLayoutManager(context,1)
        adapter= GoodsAdapter(list,context)
        vb.rvGoods.adapter=adapter
        vb.rvCategory.layoutManager=LinearLayoutManager(context)
        cateAdapter= CategoryAdapter(cateList,context)
        vb.rvCategory.adapter=cateAdapter
    }

    override fun initListener() {
        vb.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page=1
                more=false
                requestById()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page, for example from 1 to 2, so the next ten items are requested
                // and then appended.
                page++
                more=true
                requestById()
            }

        })
        adapter.setItemClick { position, bean ->
            val intent = Intent(context, GoodsDetailsActivity::class.java)
            intent.putExtra("goodsId",bean.id)
            startActivity(intent)
        }
        cateAdapter.setItemClick{ position, bean ->
            cateAdapter.index=position
            cateAdapter.notifyDataSetChanged()
            cid=bean.id
            // a new category starts again from its first page
            page=1
            more=false
            requestById()
        }
    }
    override fun initData() {
        presenter.post("api/pno/goodsCatList",GoodsCategoryBean::class.java)
    }

    private fun requestById(){
        presenter.postForm("/api/pno/goods", GoodsBean::class.java, mapOf("page" to page,"limit" to 10,"cat_id" to cid))
    }
    override fun viewSuccess(bean: Any?) {
        if(bean is GoodsBean){
            if (bean.code==1){
                // After a load-more from page 1 to page 2, the ten new items are added to the
                // existing ten, giving twenty. On refresh the list is emptied first.
                if (!more){
                    list.clear()
                }
                list.addAll(bean.data.data)
                adapter.setList(list)
                finishRefresh(true)
            }else{
                ToastUtils.showShort(bean.msg)
                finishRefresh(false)
            }
        }else if(bean is GoodsCategoryBean){
            if (bean.code==1){
                cateList.clear()
                cateList.addAll(bean.data)
                cateAdapter.setList(cateList)
                // With an empty category list no goods request is made and cid keeps its previous
                // value.
                if (cateList.size>=1){
                    cid=cateList[0].id
                    page=1
                    more=false
                    requestById()
                }
            }else{
                ToastUtils.showShort(bean.msg)
            }
        }
    }

    override fun viewError(t: Throwable?) {
        Log.e(TAG, "viewError: ", t)
        finishRefresh(false)
    }

    /**
     * Closes both the refresh and the load-more indicators, since this handler does not track
     * which gesture started the request.
     */
    private fun finishRefresh(success:Boolean){
        vb.smartRefresh.finishRefresh(success)
        vb.smartRefresh.finishLoadMore(success)
    }
}
