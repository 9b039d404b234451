/*
 * Shows flow record rows, copying each bean's name, money and time strings into the row as they
 * are. No formatting or conversion is applied.
 */
package com.pelteno.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.SettleFlowRecordBean
import com.pelteno.databinding.ItemFlowRecordBinding

class FlowRecordAdapter(context: Context, list: ArrayList<SettleFlowRecordBean>) :
    BaseAdapter<SettleFlowRecordBean>(list, context) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater?,
        parent: ViewGroup?
    ): ViewBinding {
        return ItemFlowRecordBinding.inflate(from!!, parent, false)
    }

    override fun getListSize(size: Int): Int = size

    /**
     * Returning the position gives every row its own view type.
     */
    override fun getViewType(position: Int): Int = position
    override fun setData(
        holder: ViewHolder?,
        vb: ViewBinding?,
        bean: SettleFlowRecordBean,
        position: Int
    ) {
        if (vb !is ItemFlowRecordBinding) return
        vb.apply {
            tvTitle.text = bean.name
            // Money and time are shown as the server strings, so any formatting must already be in
            // the bean.
            tvValue.text = bean.money
            tvTime.text = bean.time
        }
    }

}
