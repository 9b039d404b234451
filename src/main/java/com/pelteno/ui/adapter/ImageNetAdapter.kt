/*
 * Feeds a banner with one image page per BannerBean. Each holder wraps a BannerImageBinding and
 * loads data.image through Glide with options fixed at construction.
 */
package com.pelteno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.bean.BannerBean
import com.pelteno.databinding.BannerImageBinding
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * 网络图片轮播，corner 为圆角 dp（0 不切圆角）
 */
class ImageNetAdapter(list: List<BannerBean>, corner: Float) :
    BannerAdapter<BannerBean, ImageNetAdapter.Holder>(list) {
    /**
     * A corner of zero or below takes the else branch, a plain center crop; a positive value such
     * as 8 is converted to pixels and applied after cropping.
     */
    private val options = if (corner > 0) RequestOptions().transform(CenterCrop(), RoundedCorners(BannerUtils.dp2px(corner)))
    else RequestOptions().centerCrop()

    class Holder(val vb: BannerImageBinding) : RecyclerView.ViewHolder(vb.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        Holder(BannerImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindView(holder: Holder, data: BannerBean, position: Int, size: Int) {
        // Glide.with(view) ties the load to the lifecycle of the view's host, and loading into the
        // same view replaces any earlier request when holders are reused.
        Glide.with(holder.vb.image).load(data.image).apply(options).into(holder.vb.image)
    }
}
