/*
 * Shows liked items as rows, following the same flow as the collect list. BaseAdapter gets the
 * size and view type, inflates ItemLikeBinding and calls setData, which loads a rounded image and
 * fills in the name and the video name.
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
import com.pelteno.bean.LikeBean
import com.pelteno.databinding.ItemLikeBinding

class LikeAdapter(context: Context, list: List<LikeBean.DataBean.DataDataBean>) : BaseAdapter<LikeBean.DataBean.DataDataBean>(list, context) {
    override fun getListSize(size: Int): Int {
        return size
    }

    override fun getViewType(position: Int): Int {
        return position
    }

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return ItemLikeBinding.inflate(from, parent, false)
    }

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: LikeBean.DataBean.DataDataBean?, position: Int) {
        if (vb !is ItemLikeBinding) {
            return
        }
        // Builds the image URL by appending the relative img path to a fixed host. The corners are
        // rounded by 5dp, turned into device pixels through SizeUtils.
        Glide.with(context).load("https://media.example"+bean?.img)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(5.0f)))).into(vb.img)
        vb.tvName.text = bean?.name
        vb.tvSet.text = bean?.video_name
    }
}
