/*
 * Shows withdrawal records. Each row gets a title with the amount, the creation time and a status
 * label. The label's text comes from statusMap and its color from a when on the same status code.
 */
package com.pelteno.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.TimeUtils
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.CashDetailBean
import com.pelteno.databinding.ItemTiXianBinding

import java.text.DecimalFormat

class TiXianDetailAdapter(context: Context, list: List<CashDetailBean.DataBean.DataDataBean>) : BaseAdapter<CashDetailBean.DataBean.DataDataBean>(list, context) {
    override fun getListSize(size: Int): Int {
        return size
    }

    override fun getViewType(position: Int): Int {
        return position
    }

    companion object {
        /**
         * Only codes 1 to 5 have a label; any other code finds no entry, and the label is set to
         * null.
         */
        val statusMap = mapOf<Int, String>(
            1 to "审核中",
            2 to "请确认",
            3 to "已拒绝",
            4 to "已到账",
            5 to "到账异常"
        )
    }

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return ItemTiXianBinding.inflate(from, parent, false)
    }

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: CashDetailBean.DataBean.DataDataBean, position: Int) {
        if (vb !is ItemTiXianBinding) {
            return
        }
        // The #.## pattern drops trailing zeros and keeps at most two decimals, so 12.50 shows as
        // 12.5 and 5.00 as 5.
        vb.tvName.text = "提现${DecimalFormat("#.##").format(bean.money.toFloat())}元"
        // create_time is in seconds. Multiplying by the Long 1000L keeps the product in Long,
        // since a value like 1700000000 times 1000 would overflow an Int.
        vb.tvTime.text = TimeUtils.millis2String(bean.create_time * 1000L)
        vb.tvValue.text = statusMap[bean.status]
        // Codes 1 and 2 share one color and codes 3 and 5 share another. Code 4 uses the same
        // color as unknown codes.
        val color = when (bean.status) {
            1 -> Color.parseColor("#FF007CFF")
            2 -> Color.parseColor("#FF007CFF")
            3 -> Color.parseColor("#FFFF3000")
            4 -> Color.parseColor("#FF333333")
            5 -> Color.parseColor("#FFFF3000")
            else -> Color.parseColor("#FF333333")
        }
        vb.tvValue.setTextColor(color)

    }
}
