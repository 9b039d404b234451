/*
 * Renders the daily task list. Each row first shows the task name and a "+" reward, then a when on
 * the task name picks the description, the button label and which extra views are visible. A row
 * whose name matches no case keeps only the name and reward that were set before the when.
 */
package com.pelteno.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ResourceUtils
import com.pelteno.R
import com.pelteno.base.BaseAdapter
import com.pelteno.bean.DailyTaskBean
import com.pelteno.databinding.ItemDailyTaskBinding

class DailyTaskAdapter(context: Context, list: List<DailyTaskBean.DataBean>) : BaseAdapter<DailyTaskBean.DataBean>(list, context) {
    override fun getListSize(size: Int): Int {
        return size
    }

    override fun getViewType(position: Int): Int {
        return position
    }

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return ItemDailyTaskBinding.inflate(from, parent, false)
    }

    override fun setData(holder: ViewHolder?, vb: ViewBinding?, bean: DailyTaskBean.DataBean?, position: Int) {
        if (vb !is ItemDailyTaskBinding) {
            return
        }
        vb.tvName.setText(bean?.name)
        // Sets the default reward text, for example data 20 gives "+20". The watch-drama case
        // overwrites it, and two other cases hide it.
        vb.tvGold.setText("+" + bean?.data.toString())
        when (bean?.name) {
            "看剧领金币" -> {
                vb.tvDesc.text = "观看短剧，增加收益"
                // For this task, data holds a JSON object in text form, and the reward shown is
                // the string stored under key "5".
                val jsonObject = JSONObject.parseObject(bean?.data.toString())
                vb.tvGold.text = "+" + jsonObject.getString("5")
                vb.tvBtn.text = "去观看"
            }
            "分享好友" -> {
                vb.tvDesc.text = "推荐好友可以提升vip等级、加速佣金释放\n获取团队广告收益"
                vb.tvBtn.text = "去分享"
                vb.tvGold.visibility = View.GONE
            }
            "新人福利" -> {
                // This case uses a fixed button label, greys the button text and swaps in the
                // shape_welfare_btn_false background.
                vb.tvBtn.text = "已领取"
                vb.tvBtn.setTextColor(Color.parseColor("#999999"))
                vb.tvBtn.background = ResourceUtils.getDrawable(R.drawable.shape_welfare_btn_false)
                vb.tvDesc.text = "新用户注册，领金币奖励"
            }
            "收藏剧集" -> {
                vb.tvDesc.text = "收藏剧集，领金币"
                vb.tvBtn.text = "去收藏"
            }

            "看小视频领金币" -> {
                vb.tvDesc.text = "每日必做任务，在小视频右上角观看十个广告"
                vb.tvBtn.text = "去观看"
                vb.tvPlan.visibility = View.VISIBLE
                // Shows progress as finished over total, for example finish_nums 3 and nums 10
                // give "(3/10)". The reward view is hidden for this task.
                vb.tvPlan.text = "(${bean?.finish_nums}/${bean?.nums})"
                vb.tvGold.visibility = View.GONE
            }
        }

    }
}
