/*
 * Renders store category rows. The one row whose position equals index gets a visible underline
 * view and an accent text colour, and every other row hides the line and uses a dark colour. The
 * owning screen changes index and then redraws the whole list to move the highlight.
 */
package com.pelteno.ui.store.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.GoodsCategoryBean
import com.pelteno.databinding.ItemStoreCategoryBinding

class CategoryAdapter(list: List<GoodsCategoryBean.DataBean>, context: Context) : BaseAdapter<GoodsCategoryBean.DataBean>(list, context) {
    companion object {
        private const val TAG = "CategoryAdapter"
    }
    /**
     * Selected row position. Starting at 0 highlights the first row before any click, which
     * matches the screen picking the first category on load.
     */
    var index = 0
    override fun getListSize(size: Int): Int =size
    override fun getViewType(position: Int): Int =position
    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: GoodsCategoryBean.DataBean, position: Int) {
        if(vb is ItemStoreCategoryBinding){
            if (index==position){
                vb.vLine.visibility=View.VISIBLE
                vb.tvName.setTextColor(Color.parseColor("#FFFF6400"))
            }else{
                vb.vLine.visibility=View.GONE
                vb.tvName.setTextColor(Color.parseColor("#333333"))
            }
            vb.tvName.text=bean.name
        }
    }

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding  = ItemStoreCategoryBinding.inflate(from, parent, false)

}
