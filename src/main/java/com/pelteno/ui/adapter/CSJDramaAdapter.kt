/*
 * Fills one item_theater_drama row for each drama in the list handed to BaseAdapter, loading the
 * cover with Glide and showing the title and type.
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
import com.bytedance.sdk.djx.model.DJXDrama
import com.pelteno.base.BaseAdapter
import com.pelteno.databinding.ItemTheaterDramaBinding

/**
 * 短剧宫格：封面、剧名、分类
 */
class CSJDramaAdapter(list: List<DJXDrama>, context: Context) : BaseAdapter<DJXDrama>(list, context) {
    /**
     * Built once per adapter: the cover is center-cropped first and then given 6 dp rounded
     * corners converted to pixels, so the corners stay round after cropping.
     */
    private val options = RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))

    override fun getListSize(size: Int): Int = size

    /**
     * Every position uses view type 0, so all rows share one binding class.
     */
    override fun getViewType(position: Int): Int = 0

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): ViewBinding =
        ItemTheaterDramaBinding.inflate(from, parent, false)

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: DJXDrama, position: Int) {
        // Returns without binding when vb is null or of another binding type.
        if (vb !is ItemTheaterDramaBinding) return
        Glide.with(context).load(bean.coverImage).apply(options).into(vb.imageView)
        vb.tvName.text = bean.title
        vb.tvType.text = bean.type
    }
}
