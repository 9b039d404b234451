/*
 * Renders withdrawal settlement records. Each row shows the request date, a status label and
 * colour, the ticket amount, the amount actually paid out, and the fee rate as a percentage.
 */
package com.pelteno.ui.mine.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.TimeUtils
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.SettleListBean
import com.pelteno.databinding.ItemSettleRecordBinding
import java.text.DecimalFormat

class SettleRecordAdapter(context: Context, list: ArrayList<SettleListBean.DataBean.DataDataBean>) :
    BaseAdapter<SettleListBean.DataBean.DataDataBean>(list, context) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater?,
        parent: ViewGroup?
    ): ViewBinding {
        return ItemSettleRecordBinding.inflate(from!!, parent, false)
    }

    override fun setData(
        holder: ViewHolder?,
        vb: ViewBinding?,
        bean: SettleListBean.DataBean.DataDataBean,
        position: Int
    ) {
        if (vb !is ItemSettleRecordBinding) return
        // "0.00" always gives two decimals, so 5 becomes "5.00".
        val fmt = DecimalFormat("0.00")

        val money = fmt.format(bean.money.toFloat())
        // create_time is treated as seconds. Multiplying by 1000L turns it into milliseconds and
        // makes the product a Long.
        val time = TimeUtils.millis2String(bean.create_time * 1000L)
        vb.apply {
            tvTxTime.text = "申请提现日期：$time"
            tvStatus.text = statusMap[bean.status]
            // The same formatted number is shown as both the ticket count and the yuan amount,
            // which treats them as one to one.
            tvMoney.text = "水票数量：${money}张 ≈ ${money}元"
            tvFactMoney.text = "实际到账：${fmt.format(bean.fact_money.toFloat())}元"
            // lv is a fraction and the percentage is truncated. For example 0.5 shows 50% and
            // 0.125 shows 12%.
            tvLv.text = "手续费：${(bean.lv.toFloat() * 100).toInt()}%"
            // Status 2 and 4 turn green and status 3 and 5 turn red. Status 1 and unknown values
            // keep the colour the view already has.
            when (bean.status) {
                2, 4 -> tvStatus.setTextColor(Color.parseColor("#FF00B156"))
                3, 5 -> tvStatus.setTextColor(Color.parseColor("#FFFF251F"))
            }
        }
    }

    override fun getListSize(size: Int): Int = size
    override fun getViewType(position: Int): Int = position

    companion object {
        /**
         * An unknown status gets a null label, which shows as empty text.
         */
        private val statusMap = mapOf(
            1 to "待审核",
            2 to "审核通过",
            3 to "审核失败",
            4 to "已到账",
            5 to "到账异常"
        )
    }
}
