/*
 * Builds the novel fragment's sort buttons from the category list, styling each one with pill
 * backgrounds and bold text while checked, and records each category's id by name for the
 * fragment's later use.
 */
package com.pelteno.ui.theater.fragment

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.model.NovCategory
import com.pelteno.R
import com.pelteno.databinding.FragmentNovelBinding

/**
 * 小说分类：第一个是“精选”，其后每个分类一个单选按钮，名称和 id 记进 fragment.typeMap，默认选中第一个
 */
class CategoryCallback(private val fragment: NovelFragment) : INovCallback<List<NovCategory>> {
    override fun onSuccess(data: List<NovCategory>, others: DJXOthers?) {
        // If the fragment no longer has a view, the result is dropped.
        val group = FragmentNovelBinding.bind(fragment.view ?: return).rgSort
        // Clearing first keeps a repeated callback from duplicating buttons.
        group.removeAllViews()
        val names = listOf("精选") + data.map { it.name }
        // Keyed by name, so two categories with the same name leave only the later id; for
        // categories A and B the buttons read 精选, A, B.
        data.forEach { fragment.typeMap[it.name] = it.id }
        names.forEachIndexed { i, name ->
            val button = RadioButton(group.context)
            // RadioGroup.check selects by id, so every button needs a unique one.
            button.id = View.generateViewId()
            button.buttonDrawable = null
            button.text = name
            button.textSize = 15f
            button.setTextColor(group.resources.getColorStateList(R.color.selector_theater_sort_text, null))
            button.setBackgroundResource(R.drawable.selector_theater_sort)
            button.setPadding(SizeUtils.dp2px(13f), 0, SizeUtils.dp2px(13f), 0)
            button.setOnCheckedChangeListener { v, checked -> v.typeface = if (checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT }
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(28f))
            if (i != 0) params.leftMargin = SizeUtils.dp2px(10f)
            group.addView(button, params)
        }
        // 等页面的选中监听装好后再选中第一个
        group.post { group.check(group.getChildAt(0).id) }
    }

    override fun onError(error: DJXError) {
        ToastUtils.showShort(error.msg)
    }
}
