/*
 * Shows a seven-day sign-in strip and a list of daily coin tasks, loading both from the server
 * through the presenter and redrawing them as replies arrive in viewSuccess. initView must run
 * before initListener, because the listeners use the adapter and the three view lists that
 * initView builds. Tapping today's cell posts a sign request, and its reply shows the message and
 * reloads the sign list. The task list is fetched again whenever the resume and visibility flags
 * are both true; onResume, onPause and setUserVisibleHint keep those flags current.
 */
package com.pelteno.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.R
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.DailyTaskBean
import com.pelteno.bean.SignListBean
import com.pelteno.databinding.FragmentWelfareBinding
import com.pelteno.ui.activity.LoginPwdActivity
import com.pelteno.ui.activity.MainActivity
import com.pelteno.ui.activity.WebActivity
import com.pelteno.ui.adapter.DailyTaskAdapter
import com.pelteno.ui.mine.activity.InviteActivity
import com.pelteno.utils.UserUtils
import java.util.Calendar

class WelfareFragment : BaseMVPFragment<FragmentWelfareBinding>() {
    private val dataList = ArrayList<DailyTaskBean.DataBean>()

    private lateinit var adapter: DailyTaskAdapter

    private var day = 0

    private lateinit var dayList: ArrayList<TextView>

    private lateinit var goldList: ArrayList<TextView>

    private lateinit var llList: ArrayList<LinearLayout>

    override fun initView() {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting one gives Monday=1 through
        // Saturday=6 and Sunday=0, and the next line turns 0 into 7. For example, Wednesday (4)
        // becomes 3, which is index 2 in the lists.
        day = calendar[Calendar.DAY_OF_WEEK] - 1
        if (day == 0) day = 7
        vb.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = DailyTaskAdapter(context!!, dataList)
        vb.recyclerView.adapter = adapter
        // The three lists line up by index: position i holds the label, the coin text and the cell
        // for day i+1.
        dayList = arrayListOf(vb.tvSign1, vb.tvSign2, vb.tvSign3, vb.tvSign4, vb.tvSign5, vb.tvSign6, vb.tvSign7)
        goldList = arrayListOf(vb.tvGold1, vb.tvGold2, vb.tvGold3, vb.tvGold4, vb.tvGold5, vb.tvGold6, vb.tvGold7)
        llList = arrayListOf(vb.llSign1, vb.llSign2, vb.llSign3, vb.llSign4, vb.llSign5, vb.llSign6, vb.llSign7)
    }

    override fun initListener() {
        llList.forEachIndexed { index, _ ->
            llList[index].setOnClickListener {
                // Only the cell for today sends a request, and taps on other days do nothing; the
                // posted id is day, the weekday numbered from 1.
                if (index + 1 == day) {
                    presenter.postForm("/api/prv/sign", CodeMsgBean::class.java, mapOf("id" to day))
                }
            }
        }
        adapter.setItemClick { _, bean ->
            val activityList = ActivityUtils.getActivityList()
            var mainActivity: MainActivity? = null
            activityList.forEach {
                if (it is MainActivity) {
                    mainActivity = it
                }
            }
            // The task's source string picks the action, and sources that are not listed do
            // nothing.
            when (bean.source) {
                "coin_share" -> {
                    if (UserUtils.isLogin()) {
                        startActivity(Intent(context, InviteActivity::class.java))
                    } else {
                        LoginPwdActivity.start()
                    }
                }
                "coin_look_video2" -> {
                    mainActivity?.selectTab(1)
                }
                "coin_look_video" -> {
                    mainActivity?.selectTab(0)
                }
                "coin_collect" -> {
                    mainActivity?.selectTab(0)
                }
                else -> {}
            }
        }
        vb.tvRule.setOnClickListener {
            WebActivity.start(0)
        }
    }

    override fun initData() {
        presenter.post("/api/pno/signList", SignListBean::class.java)
        presenter.post("/api/pno/coinConfig", DailyTaskBean::class.java)
    }

    override fun viewSuccess(any: Any?) {
        when (any) {
            is SignListBean -> {
                // Requires at least seven entries, one for each cell; a shorter or null list
                // leaves the strip unchanged.
                if (any.data != null && any.data.size > 6) {
                    any.data.forEachIndexed { index, datum ->
                        if (datum?.is_sign == true) {
                            signed(index)
                        } else {
                            // Only unsigned days whose id is before today are marked as missed, so
                            // today and later days keep their default look. With day=3, an
                            // unsigned entry with id 2 is marked, but id 3 is not. A null entry or
                            // id counts as 0 and is marked. The check uses the id, while the
                            // redraw uses the list index.
                            if ((datum?.id ?: 0) < day) {
                                noSign(index)
                            }
                        }
                    }
                }
            }
            is CodeMsgBean -> {
                ToastUtils.showShort(any.msg)
                // Reloads the sign list after any sign reply, so the tapped cell is redrawn from
                // server state.
                presenter.post("/api/pno/signList", SignListBean::class.java)
            }
            is DailyTaskBean -> {
                // Only code 1 replaces the tasks; any other code keeps the previous list on
                // screen.
                if (any.code == 1) {
                    dataList.clear()
                    dataList.addAll(any.data)
                    adapter.setList(dataList)
                }
            }
        }
    }

    private fun signed(position: Int) {
        // Marks the cell at this index as signed, with white text on the shape_sign_true
        // background.
        dayList[position].text = "已签到"
        dayList[position].setTextColor(Color.WHITE)
        goldList[position].setTextColor(Color.WHITE)
        llList[position].background = ResourceUtils.getDrawable(R.drawable.shape_sign_true)
    }

    private fun noSign(position: Int) {
        // Marks the cell at this index as missed, with grey label text, an icon above the coin
        // text and the shape_sign_false background.
        dayList[position].text = "未签到"
        val drawable = ResourceUtils.getDrawable(R.mipmap.welfare_sign_false)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        goldList[position].setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.mipmap.welfare_sign_false), null, null)
        dayList[position].setTextColor(Color.parseColor("#999999"))
        llList[position].background = ResourceUtils.getDrawable(R.drawable.shape_sign_false)
    }

    override fun viewError(t: Throwable?) {
    }

    /**
     * resume follows onResume and onPause, and visible follows setUserVisibleHint; both start
     * false.
     */
    private var resume = false
    private var visible = false

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: Fragment 处于可交互状态")
        resume = true
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: Fragment 失去焦点但仍部分可见")
        resume = false
        onVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i(TAG, "setUserVisibleHint: $isVisibleToUser")
        visible = isVisibleToUser
        onVisible()
    }

    /**
     * 统一处理Activity界面在前台且Fragment显示时的逻辑事件
     */
    private fun onVisible() {
        // Both flags must hold, so a resumed page that is hidden in a pager, or a visible page
        // while its activity is paused, does not fetch.
        if (resume && visible) {
            presenter.post("/api/pno/coinConfig", DailyTaskBean::class.java)
        }
    }

    companion object {
        private const val TAG = "WelfareFragment"
        var dailyTaskBean: DailyTaskBean? = null
    }
}
