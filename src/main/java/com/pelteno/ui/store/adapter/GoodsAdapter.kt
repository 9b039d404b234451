/*
 * Binds goods rows. Each row loads the item image by appending the bean's image path to a fixed
 * host and shows the name. It then builds one styled price line that mixes a whole coin count with
 * a two-decimal money amount, using font size 16 for the numbers and 12 for the labels.
 */
package com.pelteno.ui.store.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.GoodsBean
import com.pelteno.databinding.ItemStoreGoodsBinding
import java.text.DecimalFormat

class GoodsAdapter(list: List<GoodsBean.DataBean.DataDataBean>, context: Context) : BaseAdapter<GoodsBean.DataBean.DataDataBean>(list, context) {
    companion object {
        private const val TAG = "GoodsAdapter"
    }

    override fun getListSize(size: Int): Int =size
    override fun getViewType(position: Int): Int =position
    @SuppressLint("SetTextI18n")
    override fun setData(
        holder: ViewHolder?,
        vb: ViewBinding?,
        bean: GoodsBean.DataBean.DataDataBean,
        position: Int
    ) {
        if(vb is ItemStoreGoodsBinding){
            Glide.with(context)
                .load("https://img.store.example"+bean.image)
                .into(vb.imageView)
            vb.tvTitle.text=bean.name
            // Coin is parsed through Float so decimal strings are accepted, then truncated toward
            // zero, so "12.9" gives 12. Any parse failure is logged and the row shows 0.
            var coin=0
            try {
                coin= bean.coin.toFloat().toInt()
            }catch (e:Exception){
                Log.e(TAG, "setData: ", e)
                coin=0
            }
            // The pattern "0.00" always prints two decimals, so money "5" shows as 5.00 and
            // "3.456" as 3.46.
            val df =DecimalFormat("0.00")
            SpanUtils.with(vb.tvPrice).append(coin.toString()).setFontSize(16,true)
                .append("张水票+").setFontSize(12, true).append(df.format(bean.money.toFloat())).setFontSize(16,true).append("元").setFontSize(12, true).create()
        }
    }

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding  = ItemStoreGoodsBinding.inflate(from, parent, false)

}
