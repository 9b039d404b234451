/*
 * Search screen that filters content locally: search() starts a new round, clears the results and,
 * once the needed SDK has started, requests the whole catalogue and keeps items whose title, or
 * for novels the author, contains the key ignoring case. Every answer lands in found(), which
 * drops answers from an older round, so a late reply never mixes into a newer search. Tapping a
 * result opens the player or the reader by its type.
 */
package com.pelteno.ui.theater.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams
import com.pelteno.base.BaseActivity
import com.pelteno.base.BaseAdapter
import com.pelteno.databinding.ActivitySearchBinding
import com.pelteno.databinding.ItemSearchBinding
import com.pelteno.ui.activity.CSJDramaActivity
import com.pelteno.utils.InitUtils
import com.pelteno.utils.NovelUtils

/**
 * 剧场搜索：type 0 按剧名搜短剧，1 按书名或作者搜小说（都在 SDK 的片库里找）；
 * 点短剧进播放页，点小说打开阅读器
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    private var type = 0
    /**
     * Holds DJXDrama or NovStory items, the only two types setData and the click handler act on.
     */
    private val hits = ArrayList<Any>()
    private lateinit var adapter: BaseAdapter<Any>
    /** 每次搜索加一，旧搜索晚到的结果丢掉 */
    private var round = 0

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        vb.etSearch.hint = if (type == 0) "免费短剧搜索" else "小说搜索"
        vb.rvResult.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseAdapter<Any>(hits, this) {
            override fun getListSize(size: Int) = size

            override fun getViewType(position: Int) = 0

            override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): ViewBinding =
                ItemSearchBinding.inflate(from, parent, false)

            override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: Any?, position: Int) {
                if (vb !is ItemSearchBinding) return
                if (bean is DJXDrama) {
                    show(vb, bean.coverImage, bean.title, "${bean.type} · 共${bean.total}集", bean.desc)
                } else if (bean is NovStory) {
                    show(vb, bean.coverImageUrl, bean.title, "${bean.categoryName} · ${bean.author}", bean.desc)
                }
            }
        }
        vb.rvResult.adapter = adapter
    }

    private fun show(item: ItemSearchBinding, cover: String?, name: String?, kind: String, desc: String?) {
        Glide.with(this).load(cover).into(item.img)
        item.tvName.text = name
        item.tvType.text = kind
        item.tvDesc.text = desc
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.tvSearch.setOnClickListener { search() }
        vb.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            true
        }
        adapter.setItemClick { _, bean ->
            if (bean is DJXDrama) {
                startActivity(Intent(this, CSJDramaActivity::class.java).apply {
                    putExtra("dramaId", bean.id)
                    putExtra("dramaBean", JSON.toJSONString(bean))
                })
            } else if (bean is NovStory) {
                NovSdk.factory().openReader(NovWidgetReaderParams(bean, NovelUtils.readerConfig(this)))
            }
        }
    }

    override fun initData() {
    }

    private fun search() {
        val key = vb.etSearch.text.toString().trim()
        if (key.isEmpty()) {
            ToastUtils.showShort("请输入搜索内容")
            return
        }
        KeyboardUtils.hideSoftInput(this)
        // The round is captured before any request starts; callbacks compare it with round to tell
        // whether they are still current.
        val now = ++round
        hits.clear()
        // The list is emptied at once so old results vanish while the new search is pending.
        adapter.setList(hits)
        if (type == 0) {
            // If the SDK has not started yet, the search is queued and runs once it does.
            InitUtils.checkShortDrama { searchDramas(key, now) }
        } else {
            InitUtils.checkNovel { searchNovels(key, now) }
        }
    }

    /** 片库没有按名搜索的接口：逐个分类取全部剧，按剧名匹配 */
    private fun searchDramas(key: String, now: Int) {
        DJXSdk.service().requestDramaCategoryList(object : IDJXService.IDJXCallback<List<String>> {
            override fun onSuccess(categories: List<String>, others: DJXOthers?) {
                // Counts outstanding category answers; it is only changed inside runOnUiThread, so
                // every decrement happens on the main thread.
                var left = categories.size
                for (category in categories) {
                    DJXSdk.service().requestDramaByCategory(category, 1, ALL, 0,
                        object : IDJXService.IDJXCallback<List<out DJXDrama>> {
                            override fun onSuccess(list: List<out DJXDrama>, others: DJXOthers?) = runOnUiThread {
                                // With three categories that all answer, the third answer to
                                // arrive takes left from 1 to 0 and is the only one passed as
                                // last, so the empty-result toast waits for all of them.
                                found(now, list.filter { it.title.contains(key, true) }, --left == 0)
                            }

                            override fun onError(error: DJXError) = failed(now, error)
                        })
                }
            }

            override fun onError(error: DJXError) = failed(now, error)
        })
    }

    private fun searchNovels(key: String, now: Int) {
        NovSdk.service().requestStoryFeed(0, ALL, 1, object : INovCallback<List<NovStory>> {
            // The novel search is a single request, so its answer is always the last one; a null
            // author does not match.
            override fun onSuccess(list: List<NovStory>, others: DJXOthers?) = runOnUiThread {
                found(now, list.filter { it.title.contains(key, true) || it.author?.contains(key, true) == true }, true)
            }

            override fun onError(error: DJXError) = failed(now, error)
        })
    }

    private fun found(now: Int, list: List<Any>, last: Boolean) {
        // For example, after searching one key and then another, late answers for the first carry
        // now 1 while round is 2 and are dropped.
        if (now != round) return
        hits.addAll(list)
        adapter.setList(hits)
        // The toast needs both the last answer and an empty list, so hits from an earlier category
        // suppress it.
        if (last && hits.isEmpty()) ToastUtils.showShort("没有找到相关内容")
    }

    private fun failed(now: Int, error: DJXError) = runOnUiThread {
        if (now == round) ToastUtils.showShort(error.msg)
    }

    companion object {
        /** 一次取一个分类（或书库）的全部 */
        private const val ALL = 1000
    }
}
