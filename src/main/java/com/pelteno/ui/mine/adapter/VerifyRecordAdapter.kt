/*
 * Adapter that inflates ItemVerifyRecordBinding for every row of a list of strings, and passes the
 * list size and the position straight through BaseAdapter's hooks.
 */
package com.pelteno.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.pelteno.base.BaseAdapter
import com.pelteno.databinding.ItemStoreOrderBinding
import com.pelteno.databinding.ItemVerifyRecordBinding

class VerifyRecordAdapter(context: Context, list: List<String>) :
    BaseAdapter<String>(list, context) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater?,
        parent: ViewGroup?
    ): ViewBinding {
        // The !! throws if BaseAdapter passes a null inflater; the row is not attached to parent
        // here, which leaves that to the RecyclerView.
        return ItemVerifyRecordBinding.inflate(from!!, parent, false)
    }

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: String?, position: Int) {
        if (vb is ItemStoreOrderBinding) {
            val binding = vb
        }
    }

    override fun getListSize(size: Int): Int {
        return size
    }

    override fun getViewType(position: Int): Int {
        return position
    }
}
