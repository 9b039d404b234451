/*
 * Renders cash amount options and highlights the one whose position equals index. Each row shows
 * the option name and an optional mark badge. The caller moves the selection by changing index.
 */
package com.pelteno.ui.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelteno.R
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.CashConfigBean
import com.pelteno.databinding.ItemCashConfigBinding

class CashConfigAdapter(list: List<CashConfigBean.DataBean.DataDataBean>, context: Context) :
    BaseAdapter<CashConfigBean.DataBean.DataDataBean>(list, context) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return ItemCashConfigBinding.inflate(from, parent, false)
    }

    override fun getListSize(size: Int): Int = size
    override fun getViewType(position: Int): Int {
        return position
    }

    override fun setData(
        holder: ViewHolder?,
        vb: ViewBinding?,
        bean: CashConfigBean.DataBean.DataDataBean,
        position: Int
    ) {
        if (vb !is ItemCashConfigBinding) return
        vb.apply {
            // Both branches set visibility, so a row's badge state depends only on its own bean. A
            // null or empty mark hides the badge.
            if (TextUtils.isEmpty(bean.mark)) tvMark.visibility = View.GONE
            else {
                tvMark.text = bean.mark
                tvMark.visibility = View.VISIBLE
            }
            tvSum.text = bean.name
            // Only one row can match index, so at most one row gets the selected background.
            if (position == index) {
                rlContent.setBackgroundResource(R.drawable.shape_cash_true)
            } else {
                rlContent.setBackgroundResource(R.drawable.shape_cash_false)
            }
        }
    }

    /**
     * This is the selected position, and it starts at 0, so the first option is highlighted at the
     * start. Rows read it only while being bound, so changing it shows nothing until they are
     * bound again.
     */
    var index = 0
    companion object {
        private const val TAG = "CashConfigAdapter"
    }
}
