/*
 * Shows watched videos as a simple list. BaseAdapter takes the list size and a per-position view
 * type, inflates ItemVideoLookBinding and calls setData, which loads a rounded cover image and
 * sets its name.
 */
package com.pelteno.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.VideoLookListBean
import com.pelteno.databinding.ItemVideoLookBinding

class VideoLookAdapter(context: Context, list: List<VideoLookListBean.DataBean.DataDataBean>) : BaseAdapter<VideoLookListBean.DataBean.DataDataBean>(list, context) {
    override fun getListSize(size: Int): Int {
        return size
    }

    override fun getViewType(position: Int): Int {
        return position
    }

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return ItemVideoLookBinding.inflate(from, parent, false)
    }

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: VideoLookListBean.DataBean.DataDataBean?, position: Int) {
        if (vb !is ItemVideoLookBinding ) {
            return
        }
        // The cover URL is a fixed host plus the relative img path. Its corners are rounded by 6dp
        // converted to pixels, slightly more than the 5dp used by the collect and like lists.
        Glide.with(context).load("https://media.example"+bean?.img)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(6.0f)))).into(vb.img)
        vb.tv.text=bean?.name
    }


}
