/*
 * Binds store order rows: order time, goods name, a status label, a two-part price and a rounded
 * goods image. order_status drives both the label from statusMap and which action button is
 * visible.
 */
package com.pelteno.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.OrderListBean.DataBean.DataDataBean
import com.pelteno.databinding.ItemStoreOrderBinding
import java.text.DecimalFormat

class OrderAdapter(list: List<DataDataBean>, context: Context?) :
    BaseAdapter<DataDataBean>(list, context) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater?,
        parent: ViewGroup?
    ): ViewBinding {
        return ItemStoreOrderBinding.inflate(from!!, parent, false)
    }

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: DataDataBean, position: Int) {
        if (vb !is ItemStoreOrderBinding) return
        vb.apply {
            tvTime.text = "下单时间：${bean.create_time_text}"
            tvTitle.text = bean.goods_info.name
            // An order_status missing from statusMap shows an empty label.
            tvStatus.text = statusMap[bean.order_status] ?: ""
            // "#.##" drops trailing zeros and keeps at most two decimals. For example 12.0 becomes
            // "12", 12.5 becomes "12.5" and 3.456 becomes "3.46".
            val fmtStr = DecimalFormat("#.##")
            // The ticket count comes from toFloat().toInt(), which truncates, so "3.9" shows as 3.
            // It is followed by the formatted pay amount, and each part has its own size and bold
            // style.
            SpanUtils.with(tvPrice)
                .append(bean.shop_money.toFloat().toInt().toString()).setFontSize(17, true)
                .setBold().append("张水票+").setFontSize(11, true)
                .append(fmtStr.format(bean.pay_money.toFloat())).setFontSize(17, true).setBold()
                .append("元").setFontSize(11, true).create()
            // The image path is appended straight after a fixed host prefix with no separator
            // added. Corners are rounded with an 8-pixel radius.
            Glide.with(context)
                .load("https://shop.example${bean.goods_info.image}")
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(vb.imgGood)
            // Statuses 1 to 4 each set all three buttons. Status 1 shows pay, 2 shows the QR
            // button, 3 shows delete and 4 shows none. Any other value leaves the visibility the
            // row already had.
            when (bean.order_status) {
                1 -> {
                    tvPay.visibility = View.VISIBLE
                    tvDel.visibility = View.GONE
                    tvShowQr.visibility = View.GONE
                }
                2 -> {
                    tvPay.visibility = View.GONE
                    tvDel.visibility = View.GONE
                    tvShowQr.visibility = View.VISIBLE
                }
                3 -> {
                    tvPay.visibility = View.GONE
                    tvDel.visibility = View.VISIBLE
                    tvShowQr.visibility = View.GONE
                }
                4 -> {
                    tvPay.visibility = View.GONE
                    tvDel.visibility = View.GONE
                    tvShowQr.visibility = View.GONE
                }
            }
        }
    }

    override fun getListSize(size: Int): Int = size
    override fun getViewType(position: Int): Int {
        return position
    }

    companion object {
        private const val TAG = "OrderAdapter"
        /**
         * These keys match the cases in setData's when block.
         */
        private val statusMap = mapOf(
            1 to "待支付",
            2 to "待核销",
            3 to "已完成",
            4 to "已删除"
        )
    }
}
