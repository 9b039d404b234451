/*
 * Binds each NovStory to an item_theater_novel row. Glide loads the cover with a 4 dp rounded
 * crop, and the text views get the title, the synopsis and a category-author line.
 */
package com.pelteno.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.nov.api.model.NovStory
import com.pelteno.base.BaseAdapter
import com.pelteno.databinding.ItemTheaterNovelBinding

/**
 * 小说列表：封面、书名、简介、分类与作者
 */
class CSJNovelAdapter(list: List<NovStory>, context: Context) : BaseAdapter<NovStory>(list, context) {
    private val options = RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))

    override fun getListSize(size: Int): Int = size

    override fun getViewType(position: Int): Int = 0

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): ViewBinding =
        ItemTheaterNovelBinding.inflate(from, parent, false)

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: NovStory, position: Int) {
        // A null or foreign binding leaves the row as it was.
        if (vb !is ItemTheaterNovelBinding) return
        Glide.with(context).load(bean.coverImageUrl).apply(options).into(vb.imageView)
        vb.tvName.text = bean.title
        vb.tvDesc.text = bean.desc
        // Null parts are dropped before joining. Category and author together give "category ·
        // author", only one of them gives that part alone with no separator, and two nulls leave
        // the text empty.
        vb.tvType.text = listOfNotNull(bean.categoryName, bean.author).joinToString(" · ")
    }
}
