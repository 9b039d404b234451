/*
 * Drives a rewards screen: daily sign-in calendar, three coin tasks, and a timed "refresh" ticket
 * claim with a countdown. initData fires config, coin-config, sign-list and user-info requests
 * through the presenter, and viewSuccess routes each response by its bean type to refresh the
 * views. Any successful claim or sign-in calls initData again, so the whole screen reloads after
 * each change. The refresh claim keeps its state in refreshCoin, cooldownMinute, lastSignTime and
 * refreshClaimed, and startCountdown runs a coroutine in scope that ticks updateUI once per
 * second. onPause cancels that coroutine and onResume restarts it once the config has arrived.
 */
package com.pelteno.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.R
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.CoinConfigBean
import com.pelteno.bean.ConfigBean
import com.pelteno.bean.SignBean
import com.pelteno.bean.SignListBean
import com.pelteno.bean.UserInfoBean
import com.pelteno.databinding.FragmentEarningsBinding
import com.pelteno.ui.activity.LoginPwdActivity
import com.pelteno.ui.mine.activity.CashActivity
import com.pelteno.ui.mine.activity.TicketDetailsActivity
import com.pelteno.utils.SoundUtils
import com.pelteno.utils.UserUtils
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class EarningsFragment : BaseMVPFragment<FragmentEarningsBinding>() {

    /**
     * Coin task configs from CoinConfigBean, indexed by task position: 0 is the register claim, 1
     * is sign-in and 2 is the video task. It stays empty until the first successful response.
     */
    private var data: List<CoinConfigBean.DataBean> = listOf()
    /**
     * Last user info received. It starts as an empty bean, so the coin pages opened before it
     * loads get that bean's default values.
     */
    private var userInfoData = UserInfoBean.DataBean()
    /**
     * The three task buttons in the same order as data, so a button's index is the task position
     * passed to btnClick.
     */
    private var btnList = listOf<TextView>()

    /**
     * Replaced with a fresh scope on every countdown start, because a cancelled CoroutineScope
     * cannot launch again.
     */
    var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var refreshCoin = "" // 金币领取
    /**
     * Stays -1 until a ConfigBean arrives, and onResume uses that value to decide whether a
     * countdown can be restarted.
     */
    private var cooldownMinute = -1 // 冷却时间(分钟)
    private var refreshClaimed = false // 水票领取请求未返回


    companion object {
        private const val TAG = "EarningsFragment"
        private const val LAST_SIGN_TIME_KEY = "LastSignTime"
        /**
         * Shared at class level and overwritten by every successful ConfigBean, so it outlives
         * this fragment instance.
         */
        var configData: ConfigBean.DataBean? = null
    }

    override fun initView() {

        // The list order must match the task order in data, because viewSuccess and btnClick
        // address the buttons by index.
        btnList = listOf<TextView>(
            vb.tvTask1,
            vb.tvTask2,
            vb.tvTask3
        )

        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlCash)

        //星期
        day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives Monday=1 and
        // Sunday=0, which is moved to 7. For example, Wednesday (4) becomes day 3, matching the
        // third sign cell.
        if (day == 0) {
            day = 7
        }
        dayList = arrayListOf(
            vb.tvSign1,
            vb.tvSign2,
            vb.tvSign3,
            vb.tvSign4,
            vb.tvSign5,
            vb.tvSign6,
            vb.tvSign7
        )
        goldList = arrayListOf(
            vb.tvGold1,
            vb.tvGold2,
            vb.tvGold3,
            vb.tvGold4,
            vb.tvGold5,
            vb.tvGold6,
            vb.tvGold7
        )
        llList = arrayListOf(
            vb.llSign1,
            vb.llSign2,
            vb.llSign3,
            vb.llSign4,
            vb.llSign5,
            vb.llSign6,
            vb.llSign7
        )
    }

    /**
     * Logged-out users go straight to login. The isStatus check also blocks a task that is already
     * claimed, because only false lets the click through.
     */
    private fun btnClick(position: Int) {
        if (!UserUtils.isLogin()) {
            LoginPwdActivity.start()
            return
        }
        // Until the coin config has come there is no task to claim.
        if (data.getOrNull(position)?.isStatus != false)
            return
        when (position) {
            0 -> {
                presenter.postForm(
                    "/api/prv/coinAdd",
                    CodeMsgBean::class.java,
                    mapOf(
                        "source" to "coin_register",
                        "coin" to data[position].coin,
                    )
                )
            }

            // Sign-in from the task list sends no day id, unlike the calendar cell click.
            1 -> {
                presenter.post(
                    "/api/prv/sign",
                    SignBean::class.java
                )
            }

            2 -> {
                // The video claim only goes out once finish_nums has reached nums, as computed in
                // the CoinConfigBean branch.
                if (task3Finish) {
                    presenter.postForm(
                        "/api/prv/coinAdd",
                        CodeMsgBean::class.java,
                        mapOf(
                            "source" to "coin_look_video2",
                            "coin" to data[position].coin,
                        )
                    )
                } else {
                    ToastUtils.showShort("请先完成任务")
                }
            }

        }
    }

    private lateinit var dayList: ArrayList<TextView>
    private lateinit var goldList: ArrayList<TextView>
    private lateinit var llList: ArrayList<LinearLayout>
    private var day: Int = 0
    private var task3Finish = false
    /**
     * Relies on initView having filled the lateinit lists first, otherwise llList throws on
     * access.
     */
    override fun initListener() {
        for (i in llList.indices) {
            llList[i].setOnClickListener {
                // Only today's cell reacts. For example, with day 3 only index 2 posts a sign
                // request, and it sends id 3.
                if (i + 1 == day) {
                    val map = mapOf<String?, Any>(
                        "id" to day
                    )
                    presenter.postForm("/api/prv/sign",SignBean::class.java, map)
                }
            }
        }

        for (i in btnList.indices) {
            btnList[i].setOnClickListener {
                btnClick(i)
            }
        }
        vb.tvWechat.setOnClickListener {
            if (!UserUtils.isLogin()) {
                LoginPwdActivity.start()
                return@setOnClickListener//点击事件 不弹窗 直接登录
            }
            startActivity(Intent(context, CashActivity::class.java))
        }
        vb.tvCoin.setOnClickListener {
            if (!UserUtils.isLogin()) {
                LoginPwdActivity.start()
                return@setOnClickListener
            }
            val coin = userInfoData.coin
            val coinMoney = userInfoData.coin_money
            TicketDetailsActivity.startActivity(context, coin, coinMoney)
        }
        vb.tvCoinDetail.setOnClickListener {
            if (!UserUtils.isLogin()) {
                LoginPwdActivity.start()
                return@setOnClickListener
            }
            val coin = userInfoData.coin
            val coinMoney = userInfoData.coin_money
            TicketDetailsActivity.startActivity(context, coin, coinMoney)
        }
        // The button stays disabled while updateUI shows a running countdown, so this click only
        // fires once the cooldown has ended.
        vb.llGet.setOnClickListener {
            presenter.postForm(
                "/api/prv/coinAdd",
                CodeMsgBean::class.java,
                mapOf(
                    "source" to "coin_refresh",
                    "coin" to refreshCoin,
                )
            )
            // The cooldown starts once the claim succeeds (see CodeMsgBean in viewSuccess).
            refreshClaimed = true
        }
    }

    /**
     * Each of these responses is handled by its bean type in viewSuccess. This method runs again
     * after every successful claim or sign-in and on every visible resume.
     */
    override fun initData() {
        // 查询平台配置信息
        presenter.post(
            "/api/pno/config",
            ConfigBean::class.java
        )
        // 查询金币配置列表
        presenter.post(
            "/api/pno/coinConfig",
            CoinConfigBean::class.java
        )
        // 签到列表
        presenter.post(
            "/api/pno/signList",
            SignListBean::class.java
        )

        loadUserInfo()
    }

    /**
     * Logged-out users get no user info request, so the coin fields keep whatever onVisible or the
     * last response set.
     */
    private fun loadUserInfo() {
        if (UserUtils.isLogin()) {
            // 获取用户信息
            presenter.post(
                "/api/prv/userInfo",
                UserInfoBean::class.java
            )
        }
    }

    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is CoinConfigBean -> {
                // The loop walks every entry in data, but only positions 0 to 2 have a button and
                // title views.
                if (bean.code == 1) {
                    data = bean.data
                    for (i in data.indices) {
                        if (data[i].isStatus) {
                            // Position 1 is the sign-in task, so it gets sign wording while the
                            // other positions get claim wording. A true isStatus switches both the
                            // text and the background to the done style.
                            if (i == 1)
                                btnList[i].text = "已签到"
                            else
                                btnList[i].text = "已领取"
                            btnList[i].setBackgroundResource(R.drawable.shape_welfare_task_btn0)
                        } else {
                            if (i == 1)
                                btnList[i].text = "签到"
                            else
                                btnList[i].text = "领水票"
                            btnList[i].setBackgroundResource(R.drawable.shape_welfare_task_btn1)
                        }
                        when (i) {
                            0 -> {
                                vb.tvTask1Title.text = data[i].title
                                vb.tvTask1Content.text = "一键领取，水票+${data[i].coin}"
                            }

                            1 -> {
                                vb.tvTask2Title.text = data[i].title
                                vb.tvTask2Content.text = "水票+${data[i].coin}"
                            }

                            2 -> {
                                Log.d(TAG, data[i].finish_nums)
                                vb.tvTask3Title.text = data[i].title
                                // finish_nums and nums are strings parsed here. For example, "3"
                                // and "3" give true, which unlocks the claim in btnClick.
                                task3Finish = data[i].finish_nums.toInt() >= data[i].nums.toInt()
                                vb.tvTask3Content.text =
                                    "水票最高可领取+${data[i].coin}，每日${data[i].finish_nums}/${data[i].nums}次"
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(bean.msg)
                }
            }

            is CodeMsgBean -> {
                // Task claims and the refresh claim both return CodeMsgBean, and the flag set by
                // the llGet click is what tells them apart. Only a successful refresh claim resets
                // lastSignTime to now and restarts the cooldown.
                if (bean.code == 1 && refreshClaimed) {
                    lastSignTime = System.currentTimeMillis() // 记录新的签到时间
                    startCountdown()
                }
                // Cleared on every response, so a later task claim cannot start the cooldown by
                // mistake.
                refreshClaimed = false
                if (bean.code == 1) {
                    initData()
                    ToastUtils.showShort("领取成功")
                    SoundUtils.playSound(context, R.raw.gold)
                    loadUserInfo()
                } else {
                    ToastUtils.showShort(bean.msg)
                }
            }

            is SignBean -> {
                if (bean.code == 1) {
                    initData()
                    ToastUtils.showShort("签到成功")
                    SoundUtils.playSound(context, R.raw.gold)
                    loadUserInfo()
                } else {
                    ToastUtils.showShort(bean.msg)
                }
            }

            is UserInfoBean -> {
                if (bean.code == 1) {
                    userInfoData = bean.data
                    vb.tvCoin.text = bean.data.coin
                    vb.tvCoinMoney.text = bean.data.coin_money
                }
            }

            is ConfigBean -> {
                if (bean.code == 1) {
                    configData = bean.data
                    // refresh_min is parsed as minutes, and each new config restarts the countdown
                    // from the stored lastSignTime.
                    cooldownMinute = bean.data.refresh_min.toInt()
                    refreshCoin = bean.data.refresh_coin
                    startCountdown()
                }
            }

            is SignListBean -> {
                bean.data?.let {
                    // The calendar is filled only when at least seven entries arrive, one per
                    // cell, by index.
                    if (it.size > 6) {
                        for (index in it.indices) {
                            val data = it[index]
                            dayList[index].text = data?.name
                            goldList[index].text = "+${data?.coin}"
                            if (data?.is_sign == true) {
                                signed(index)
                            } else {
                                // Unsigned days with an id before today are marked missed. Today
                                // and later days keep their default look.
                                if ((data?.id ?: 0) < day) {
                                    noSign(index)
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Clears the refresh flag so that a failed claim leaves the cooldown untouched.
     */
    override fun viewError(t: Throwable?) {
        Log.d(TAG, t.toString())
        refreshClaimed = false
    }

    //已签到
    private fun signed(i: Int) {
        dayList[i].text = "已签到"
        dayList[i].setTextColor(Color.WHITE)
        goldList[i].setTextColor(Color.WHITE)
        // Marks a cell as signed with white text and the signed background.
        llList[i].background = ResourceUtils.getDrawable(R.drawable.shape_sign_true)
    }

    //未签到
    private fun noSign(i: Int) {
        dayList[i].text = "未签到"
        // Grey text, a top icon on the coin label and the unsigned background mark a missed day.
        dayList[i].setTextColor(Color.parseColor("#999999"))
        goldList[i].setTextColor(Color.parseColor("#999999"))
        goldList[i].setCompoundDrawablesWithIntrinsicBounds(
            null, ResourceUtils.getDrawable(
                R.mipmap.welfare_sign_false
            ),
            null,
            null
        )
        llList[i].background = ResourceUtils.getDrawable(R.drawable.shape_sign_false)
    }

    private var resume = false
    private var visible = false

    /**
     * Reloads data only while both resumed and visible. When logged out it also zeroes the coin
     * and money fields, which loadUserInfo would not refresh.
     */
    private fun onVisible() {
        if (resume && visible) {
            initData()
            if (!UserUtils.isLogin()) {
                vb.tvCoin.text = "0"
                vb.tvCoinMoney.text = "0"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: Fragment 处于可交互状态")
        resume = true
        onVisible()
        // 检查冷却时间
        // 检查是否需要启动倒计时
        Log.i(TAG,"coold    "+cooldownMinute)
        // onPause cancelled the countdown, so it is restarted here, but only after a config has
        // set cooldownMinute.
        if (cooldownMinute != -1) {
            startCountdown()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: Fragment 失去焦点但仍部分可见")
        // With resume now false, onVisible does nothing here.
        resume = false
        onVisible()
        //关闭倒计时
        if (scope.isActive){
            scope.cancel()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i(TAG, "setUserVisibleHint: $isVisibleToUser")
        // Visibility comes from the hosting adapter's hint, and both this flag and resume must be
        // true before onVisible reloads.
        visible = isVisibleToUser
        onVisible()
    }

    /**
     * Returns true when no time is stored or when at least cooldownMinute minutes have passed
     * since lastSignTime.
     */
    private fun canSignNow(): Boolean {
        val lastSignTime = getLastSignTime()
        return lastSignTime == 0L || System.currentTimeMillis() - lastSignTime >= cooldownMinute * 60000L
    }

    private fun startCountdown() {
        // 取消之前的倒计时
        if (scope.isActive) {
            scope.cancel()
        }
        // 计算剩余时间
        val remainingTime = calculateRemainingTime()
        // If no time is left, the claim state is shown at once and no coroutine is started. This
        // also happens while cooldownMinute is still -1, because the result is then negative.
        if (remainingTime <= 0) {
            updateUI(0)
            return
        }
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        scope.launch {
            var timeInMillis = remainingTime
            // The loop shows each second and exits after the value drops below zero. For example,
            // 2500 shows 00:02, then 00:01, then at 500 the claim state, and -500 ends the loop.
            while (timeInMillis >= 0) {
                updateUI(timeInMillis)
                delay(1000)
                timeInMillis -= 1000
            }
        }
    }

    private fun calculateRemainingTime(): Long {
        // The first call to getLastSignTime stores the current time, so the first countdown after
        // a config covers a full cooldown. For example, a refresh_min of 5 starts at 05:00.
        return getLastSignTime() + cooldownMinute * 60000 - System.currentTimeMillis()
    }

    private fun updateUI(timeInMillis: Long) {
        // Anything under one second counts as finished, so the last tick of the loop already shows
        // the claim amount and enables llGet.
        if (timeInMillis < 1000) {
            SpanUtils.with(vb.tvTicket)
                .append(refreshCoin)
                .setBold()
                .setFontSize(22, true)
                .append("水票")
                .setFontSize(12, true)
                .create()
            vb.tvCollect.text = "立即领取"
            vb.llGet.isEnabled = true
        } else {
            // The minutes are not wrapped at 60. For example, 125000 ms shows 02:05, and 90
            // minutes shows 90:00.
            val minutes = timeInMillis / (60 * 1000)
            val seconds = timeInMillis % (60 * 1000) / 1000
            vb.tvTicket.text = String.format("%02d:%02d", minutes, seconds)
            vb.tvCollect.text = "后再收水票"
            vb.llGet.isEnabled = false
        }
    }

    // 记录上次签到时间
    private var lastSignTime = -1L
    /**
     * -1 marks "not set". The first read replaces it with the current time, so later reads keep
     * that moment until a refresh claim overwrites it.
     */
    private fun getLastSignTime(): Long {
        if (lastSignTime == -1L)
            lastSignTime = System.currentTimeMillis()
        return lastSignTime
    }

}
