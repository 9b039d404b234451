/*
 * Shows a paged list of novel stories in a pull-to-refresh RecyclerView and opens the reader for a
 * tapped item. initView binds the adapter to novelList and asks for the category list once
 * InitUtils.checkNovel runs its block. A sort radio button, a refresh or a load-more then resets
 * or advances page and calls getNovel. getNovel chooses the featured feed or a category query by
 * typeId, and its callbacks replace or extend novelList, depending on loadMore, before closing the
 * refresh indicator. initData fetches server config, whose read_max_nums becomes
 * NovelUtils.addChapter.
 */
package com.pelteno.ui.theater.fragment

import android.util.Log
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.ConfigBean
import com.pelteno.databinding.FragmentNovelBinding
import com.pelteno.ui.adapter.CSJNovelAdapter
import com.pelteno.utils.InitUtils
import com.pelteno.utils.NovelUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class NovelFragment : BaseMVPFragment<FragmentNovelBinding>() {
    companion object {
        private const val TAG = "NovelFragment"
    }


    /**
     * True only while the pending request is a load-more. The results are then appended instead of
     * replacing the list, and a failure rolls page back in finishSmart.
     */
    private var loadMore = false
    private var page = 1
    private var typeId: Int? = 0
    /**
     * Same list instance handed to the adapter at construction; the request callbacks change it in
     * place and pass it back through setList.
     */
    private var novelList = ArrayList<NovStory>()
    private lateinit var adapter: CSJNovelAdapter

    override fun viewError(t: Throwable?) {

    }

    override fun initView() {
        vb.rvDrama.layoutManager = LinearLayoutManager(context)
        adapter = CSJNovelAdapter(novelList, context)
        vb.rvDrama.adapter = adapter
        // The featured label maps to id 1, the value getNovel sends to the feed request instead of
        // a category query.
        typeMap["精选"]=1
        InitUtils.checkNovel {
            NovSdk.service()?.requestCategoryList(CategoryCallback(this))
        }

    }

    override fun initListener() {
        vb.rgSort.setOnCheckedChangeListener { group, checkedId ->
            var name = vb.rgSort.findViewById<RadioButton>(checkedId).text.toString()
            Log.i(TAG, "initListener: $name")
            Log.i(TAG, "initListener: ${typeMap[name]}")
            // A label with no entry in typeMap makes typeId null, which falls into the category
            // branch of getNovel.
            typeId = typeMap[name]
            // A new sort always starts again from the first page and replaces the current rows.
            page = 1
            loadMore = false
            getNovel()

        }

        vb.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadMore = false
                getNovel()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request so it asks for the next page; if it fails,
                // finishSmart takes it back, e.g. page 3 failing returns to 2 and the next
                // load-more asks for 3 again.
                page++
                loadMore = true
                getNovel()
            }

        })

        adapter.setItemClick { position, item ->
            NovSdk.factory()?.openReader(
                NovWidgetReaderParams(item, NovelUtils.readerConfig(context))
            )
        }
    }

    override fun initData() {
        presenter.post("/api/pno/config", ConfigBean::class.java)
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is ConfigBean) {
            when (bean.code) {
                1 -> {
                    // Number of chapters each successful unlock adds to NovelUtils.freeChapter.
                    NovelUtils.addChapter =
                        bean.data.read_max_nums.toInt()
                }
            }
        }
    }

    val typeMap = mutableMapOf<String,Int>()

    fun getNovel() {
        Log.i(TAG, "getNovel: $typeId")
        // typeId 为 1 时请求精选推荐流，否则按分类请求
        if (typeId == 1) {
            NovSdk.service()?.requestStoryFeed(
                1,
                10,
                page,
                object : INovCallback<List<NovStory>> {
                    override fun onError(error: DJXError) {
                        Log.i(TAG, "onError: $error")
                        ToastUtils.showShort(error.msg)
                        finishSmart(false)
                    }

                    override fun onSuccess(data: List<NovStory>, others: DJXOthers?) {
                        Log.i(TAG, "onSuccess: $data")
                        // A refresh or new sort clears before adding, so the first page replaces
                        // the old rows, while a load-more appends.
                        if (!loadMore) novelList.clear()
                        novelList.addAll(data)
                        adapter.setList(novelList)
                        finishSmart(true)
                    }

                })
        } else {
            NovSdk.service()?.requestStoryByCategory(
                typeId,
                0,
                page,
                10,
                object : INovCallback<List<NovStory>> {
                    override fun onError(error: DJXError) {
                        Log.i(TAG, "onError: $error")
                        ToastUtils.showShort(error.msg)
                        finishSmart(false)
                    }

                    override fun onSuccess(data: List<NovStory>, others: DJXOthers?) {
                        Log.i(TAG, "onSuccess: $data")
                        if (!loadMore) novelList.clear()
                        novelList.addAll(data)
                        adapter.setList(novelList)
                        // An empty category page puts load-more into the no-more-data state rather
                        // than going through finishSmart; the feed branch has no such check.
                        if (data.isEmpty()) {
                            vb.smartRefresh.finishLoadMoreWithNoMoreData()
                        } else {
                            finishSmart(true)
                        }
                    }

                })
        }
    }

    /**
     * Shared by the refresh and load-more paths, so it finishes both; success tells whether the
     * request succeeded.
     */
    private fun finishSmart(success: Boolean) {
        if (!success && loadMore) page-- // a failed load-more gives its page back
        vb.smartRefresh.finishRefresh(success)
        vb.smartRefresh.finishLoadMore(success)
    }
}
