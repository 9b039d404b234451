/*
 * Binds merchant rows with a rounded image, the name, phone text that opens the dialer on tap, an
 * address copied to the clipboard on tap, and a straight-line distance to the shop. The start
 * point is the latitude and longitude held statically on MainActivity. Each bind reads those
 * values at that moment, so a row shows the distance from whatever position they held when it was
 * drawn.
 */
package com.pelteno.ui.store.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.ShopListBean
import com.pelteno.databinding.ItemStoreMerchantBinding
import com.pelteno.ui.activity.MainActivity
import java.math.RoundingMode
import java.text.DecimalFormat

class MerchantsAdapter(list: List<ShopListBean.DataBean.DDBean>, context: Context) : BaseAdapter<ShopListBean.DataBean.DDBean>(list, context) {
    companion object {
        private const val TAG = "MerchantsAdapter"
    }
    override fun getListSize(size: Int): Int = size
    override fun getViewType(position: Int): Int = position
    @SuppressLint("SetTextI18n")
    override fun setData(
        holder: ViewHolder?,
        vb: ViewBinding?,
        bean: ShopListBean.DataBean.DDBean,
        position: Int
    ) {
        if(vb is ItemStoreMerchantBinding){
            // Corners are rounded by 8dp, converted to pixels for the current screen density.
            Glide.with(context).load("https://img.store.example"+bean.image)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(8f))))
                .into(vb.imageView)
            vb.tvName.text=bean.name
            vb.tvTel.text="电话："+bean.mobile
            vb.tvTel.setOnClickListener {
                PhoneUtils.dial(bean.mobile)
            }

            calculateLineDistance(bean, vb)
            // The full address joins province, city, district, twon and street with no separators.
            // The click handler rebuilds the same string, without the label, for copying.
            vb.tvAddress.text="地址："+bean.province+bean.city+bean.district+bean.twon+bean.address
            vb.tvAddress.setOnClickListener {
                ClipboardUtils.copyText(bean.province+bean.city+bean.district+bean.twon+bean.address)
                ToastUtils.showShort("已复制")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun calculateLineDistance(
        bean: ShopListBean.DataBean.DDBean,
        vb:ItemStoreMerchantBinding
    ) {
        Log.i(TAG, "onGranted: 我的位置：${MainActivity.latitude}")
        Log.i(TAG, "onGranted: 我的位置：${MainActivity.longitude}")
        val start = LatLng(MainActivity.latitude, MainActivity.longitude)
        // Shop coordinates default to 0.0. Both parses share one try, so if latitude parses and
        // longitude fails, latitude keeps its parsed value and longitude stays 0.0.
        var latitude = 0.0
        var longitude = 0.0
        try {
            latitude = bean.latitude.toDouble()
            longitude = bean.longitude.toDouble()
        }catch (e:Exception){
            Log.e(TAG, "onGranted: ", e)
        }
        Log.i(TAG, "onGranted: 商家位置：$latitude")
        Log.i(TAG, "onGranted: 商家位置：$longitude")
        val end = LatLng(latitude,  longitude)
        val distance: Float = AMapUtils.calculateLineDistance(start, end)
        Log.i(TAG, "onGranted: $distance")
        // Formats to at most two decimals, truncated rather than rounded, with trailing zeros
        // dropped.
        val df =DecimalFormat("#.##")
        df.roundingMode=RoundingMode.DOWN
        // Only distances strictly over 1000 m switch to kilometres, so 1234.567 m becomes 1.234567
        // and shows as 1.23. Exactly 1000 m stays in metres and shows as 1000.
        if (distance>1000f){
            val d=df.format(distance/1000f)
            Log.i(TAG, "onGranted: $d")
            vb.tvShop.text="距商家${d}公里"
        }else{
            val d=df.format(distance)
            Log.i(TAG, "onGranted: $d")
            vb.tvShop.text="距商家${d}米"
        }
    }

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding  = ItemStoreMerchantBinding.inflate(from, parent, false)

}
