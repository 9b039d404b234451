/*
 * Adapter that inflates ItemTicketDetailBinding for each row of a list of strings and fills the
 * row through BaseAdapter's setData hook.
 */
package com.pelteno.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.pelteno.base.BaseAdapter
import com.pelteno.databinding.ItemTicketDetailBinding

class TicketDetailsAdapter(context: Context, list: List<String>) :
    BaseAdapter<String>(list, context) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return ItemTicketDetailBinding.inflate(from, parent, false)
    }

    /**
     * Every row gets the same fixed name, time and amount texts; bean and position are not read,
     * so the list only decides how many rows appear.
     */
    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: String?, position: Int) {
        if (vb is ItemTicketDetailBinding) {
            vb.tvName.text = "邀请好友分佣奖励"
            vb.tvTime.text = "2025.03.20  12:00:00"
            vb.tvSum.text = "+20"
        }
    }

    override fun getListSize(size: Int): Int {
        return size
    }

    override fun getViewType(position: Int): Int {
        return position
    }
}
