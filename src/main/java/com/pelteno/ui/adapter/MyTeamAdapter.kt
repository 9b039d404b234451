/*
 * Lists invited team members. setData loads each member's avatar with rounded corners and fills in
 * the nickname, mobile, team count and team amount. It shows the VIP frame only for a nonzero
 * level. Here the bean parameter is non-null, so its fields are read directly without safe calls.
 */
package com.pelteno.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.R
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.InviteLogBean
import com.pelteno.databinding.ItemMyTeamBinding

class MyTeamAdapter(context: Context, list: List<InviteLogBean.DataBean.DataDataBean>) : BaseAdapter<InviteLogBean.DataBean.DataDataBean>(list, context) {
    override fun getListSize(size: Int): Int {
        return size
    }

    override fun getViewType(position: Int): Int {
        return position
    }

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return ItemMyTeamBinding.inflate(from, parent, false)
    }

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: InviteLogBean.DataBean.DataDataBean, position: Int) {
        if (vb !is ItemMyTeamBinding) {
            return
        }
        // The same default avatar is shown as the placeholder while loading, as the fallback when
        // avatar is null, and on error. CenterCrop runs before RoundedCorners, so the 22dp radius
        // applies to the cropped image.
        Glide.with(context).load(bean.avatar)
            .placeholder(R.mipmap.avatar_def)
            .fallback(R.mipmap.avatar_def)
            .error(R.mipmap.avatar_def)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(22.0f)))).into(vb.imgAvatar)
        vb.tvName.text = bean.nickname
        vb.tvPhone.text = bean.mobile
        vb.tvNum.text = bean.teamNums.toString()
        vb.tvActiveNum.text = bean.teamAmount.toString()
        // Both branches set the visibility, so a reused view never keeps the previous member's
        // state.
        if(bean.level==0){
            vb.flVip.visibility=View.GONE
        }else{
            vb.flVip.visibility=View.VISIBLE
        }
    }
}
