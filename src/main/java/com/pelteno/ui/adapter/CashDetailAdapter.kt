/*
 * Binds CashDetailAdapterBean rows into ItemCashDetailBinding views, filling a name, a time and a
 * sum for each row through the BaseAdapter hooks.
 */
package com.pelteno.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.pelteno.base.BaseAdapter
import com.pelteno.databinding.ItemCashDetailBinding
import com.pelteno.ui.mine.activity.CashDetailAdapterBean

class CashDetailAdapter(context: Context,list: List<CashDetailAdapterBean>) : BaseAdapter<CashDetailAdapterBean>(list, context) {
    override fun getListSize(size: Int): Int {
        return size
    }

    override fun getViewType(position: Int): Int {
        // Returns the position itself, so every row reports its own view type value.
        return position
    }

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return ItemCashDetailBinding.inflate(from, parent, false)
    }

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: CashDetailAdapterBean?, position: Int) {
        if (vb !is ItemCashDetailBinding) {
            return
        }
        vb.tvName.text = bean?.name
        vb.tvTime.text = bean?.time
        // The string template turns the sum into text whatever its type, since the TextView needs
        // a CharSequence.
        vb.tvSum.text = "${bean?.sum}"
    }
}
