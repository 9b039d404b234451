/*
 * Binds saved addresses to item rows: name, phone, one joined address line and a default badge.
 * Taps on the edit icon are passed to a listener supplied by the caller.
 */
package com.pelteno.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.AddressListBean.DataBean.DataDataBean
import com.pelteno.databinding.ItemAddressListBinding

class AddressManageAdapter(list: List<DataDataBean>, context: Context?) :
    BaseAdapter<DataDataBean>(
        list,
        context
    ) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater?,
        parent: ViewGroup?
    ): ViewBinding {
        return ItemAddressListBinding.inflate(from!!, parent, false)
    }

    override fun getListSize(size: Int): Int = size

    override fun getViewType(position: Int): Int {
        // Each position reports its own view type, so no two rows share a type.
        return position
    }

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: DataDataBean, position: Int) {
        if (vb !is ItemAddressListBinding) return
        vb.apply {
            tvName.text = bean.name
            tvTel.text = bean.mobile
            // The four parts are joined with no separator, for example province, city, district
            // and street run together.
            tvAddress.text = "${bean.province}${bean.city}${bean.district}${bean.address}"
            tvDef.visibility = if (bean.defaultX == 1) View.VISIBLE else View.GONE
            // The listener is read when the tap happens, so one set after binding still works.
            // While it is null, taps do nothing.
            this.imgEdit.setOnClickListener { editListener?.onClick(position, bean) }
        }
    }

    private var editListener: OnItemClickListener<DataDataBean>? = null

    fun setEditListener(listener: OnItemClickListener<DataDataBean>) {
        editListener = listener
    }

    companion object {
        private const val TAG = "AddressManageAdapter"
    }
}
