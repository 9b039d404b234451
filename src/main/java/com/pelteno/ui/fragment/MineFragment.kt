/*
 * Drives the user profile tab: it wires navigation buttons, asks the presenter for notices,
 * config, user info, a watched-video list and a device report, and renders each reply in
 * viewSuccess by its bean type. Loading happens on two paths: initData fires once, while onVisible
 * repeats user info, the video list and the report each time the fragment is both resumed and
 * visible to the user. The companion data holds the last good user info and is read by the ticket,
 * scan and merchant buttons. Notices rotate through tvNotice1 and tvNotice2 in a ViewFlipper, and
 * each text view carries its message index in its tag.
 */
package com.pelteno.ui.fragment

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.R
import com.pelteno.api.VIDEO_LOOK_LIST
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.ConfigBean
import com.pelteno.bean.NoticeListBean
import com.pelteno.bean.UserInfoBean
import com.pelteno.bean.VideoLookListBean
import com.pelteno.databinding.FragmentMineBinding
import com.pelteno.ui.activity.BindPhoneActivity
import com.pelteno.ui.activity.LoginPwdActivity
import com.pelteno.ui.activity.MainActivity
import com.pelteno.ui.activity.WebActivity
import com.pelteno.ui.adapter.VideoLookAdapter
import com.pelteno.ui.mine.activity.AboutUsActivity
import com.pelteno.ui.mine.activity.CashActivity
import com.pelteno.ui.mine.activity.CashDetailActivity
import com.pelteno.ui.mine.activity.EditDataActivity
import com.pelteno.ui.mine.activity.InviteActivity
import com.pelteno.ui.mine.activity.MemberCenterActivity
import com.pelteno.ui.mine.activity.MerchantEntryActivity
import com.pelteno.ui.mine.activity.OrderActivity
import com.pelteno.ui.mine.LikeActivity
import com.pelteno.ui.mine.CollectActivity
import com.pelteno.ui.mine.activity.BrowseRecordActivity
import com.pelteno.ui.mine.activity.ScanVerifyActivity
import com.pelteno.ui.mine.activity.SettingsActivity
import com.pelteno.ui.mine.activity.TeamActivity
import com.pelteno.ui.mine.activity.TiXianDetailActivity
import com.pelteno.ui.mine.activity.TicketDetailsActivity
import com.pelteno.ui.store.activity.SupportActivity
import com.pelteno.utils.UserUtils
import com.pelteno.utils.WeChatUtils

class MineFragment : BaseMVPFragment<FragmentMineBinding>() {
    companion object {
        /**
         * Shared through the companion object, so every instance and any other class that reads it
         * sees the same value. It starts as an empty DataBean, and within this class it is
         * replaced only by a user-info reply with code 1, so the buttons that read it see defaults
         * until then.
         */
        var data: UserInfoBean.DataBean = UserInfoBean.DataBean()
        private const val TAG = "MineFragment"
    }
    /**
     * Set by setUserVisibleHint; onVisible loads nothing unless this and resume are both true.
     */
    private var visible: Boolean = false
    /**
     * True between onResume and onPause.
     */
    private var resume: Boolean = false
    /**
     * This is the index of the message showing now. updateMessages resets it to 0.
     */
    private var currentIndex = 0
    private lateinit var adapter: VideoLookAdapter
    /**
     * Null until a config reply with code 1 arrives; until then btnContact falls back to
     * SupportActivity.
     */
    private var configBean: ConfigBean.DataBean? = null

    /**
     * The same list object is handed to the adapter here and again in viewSuccess, so it is
     * cleared and refilled in place rather than replaced.
     */
    private var videoLookList: ArrayList<VideoLookListBean.DataBean.DataDataBean> =
        ArrayList<VideoLookListBean.DataBean.DataDataBean>()

    /**
     * CenterCrop runs before RoundedCorners, so the 29dp corners are cut from the already cropped
     * avatar.
     */
    private val options = RequestOptions().transform(
        CenterCrop(), RoundedCorners(SizeUtils.dp2px(29f))
    )

    /**
     * Filled from the notice reply; both the flipper listener and handleClick index into it with
     * the tags written by updateTextView.
     */
    private var messages = ArrayList<NoticeListBean.DataBean.DataDataBean>()

    override fun initView() {
        // Adds a top margin equal to the status bar height so the title row sits below it.
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)

        // Lays out the watched-video list as a single horizontal row.
        val manager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        vb.recyclerView.layoutManager = manager
        adapter = VideoLookAdapter(requireContext(), videoLookList)
        vb.recyclerView.adapter = adapter

        // 设置进入和退出动画
        vb.viewFlipper.inAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up_in)
        vb.viewFlipper.outAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down_out)
    }

    override fun initListener() {
        // Both notice views share one handler that reads the index from the tapped view's tag.
        vb.tvNotice1.setOnClickListener { handleClick(vb.tvNotice1) }
        vb.tvNotice2.setOnClickListener { handleClick(vb.tvNotice2) }

        // 设置 OnLayoutChangeListener 来检测内容变化
        vb.viewFlipper.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            // 当 ViewFlipper 布局发生变化时，轮换消息
            if (messages.size == 0) {
                // Without this guard the modulo below would divide by zero, and there would be
                // nothing to show.
                return@addOnLayoutChangeListener
            }
            // The child showing now holds the current message in its tag; the hidden child gets
            // the message after it. Layout passes without a flip refill it with the same one. With
            // 3 messages and child 0 showing message 1, child 1 gets message 2.
            currentIndex = vb.viewFlipper.currentView.tag as? Int ?: return@addOnLayoutChangeListener
            when (vb.viewFlipper.displayedChild) {
                0 -> updateTextView(vb.tvNotice2, (currentIndex + 1) % messages.size)
                1 -> updateTextView(vb.tvNotice1, (currentIndex + 1) % messages.size)
            }
        }

        // Most buttons below use the same gate: a logged-in user opens the target screen and
        // anyone else is sent to password login. topVip and btnMember lead to the same screen.
        vb.topVip.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(requireContext(), MemberCenterActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.btnAttend.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(requireContext(), InviteActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.btnMember.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(requireContext(), MemberCenterActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.btnSign.setOnClickListener {
            // 获取所有 Activity 的列表
            val activityList = ActivityUtils.getActivityList()
            for (activity in activityList) {
                if (activity is MainActivity) {
                    activity.selectTab(2)
                }
            }
        }

        vb.btnTicket.setOnClickListener {
            if (UserUtils.isLogin()) {
                // coin and coin_money come from the shared data, so they are defaults until a
                // user-info reply has succeeded.
                TicketDetailsActivity.startActivity(requireContext(), data.coin, data.coin_money)
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.llTicket.setOnClickListener {
            if (UserUtils.isLogin()) {
                TicketDetailsActivity.startActivity(requireContext(), data.coin, data.coin_money)
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.llCashNew.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(requireContext(), CashActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.tvCashWx.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(requireContext(), CashActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }

        // 点赞、收藏、浏览记录、收益明细
        mapOf(vb.tvLike to LikeActivity::class.java, vb.tvCollect to CollectActivity::class.java,
            vb.rlHistory to BrowseRecordActivity::class.java, vb.llCash to CashDetailActivity::class.java).forEach { (view, screen) ->
            view.setOnClickListener {
                // Each entry gets its own listener that captures its own screen class, so all four
                // share one login gate.
                if (UserUtils.isLogin()) {
                    startActivity(Intent(requireContext(), screen))
                } else {
                    LoginPwdActivity.start()
                }
            }
        }

        vb.btnOrders.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(requireContext(), OrderActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.btnScan.setOnClickListener {
            if (UserUtils.isLogin()) {
                // Scanning needs shop_id above zero; with the default data, or a zero shop_id,
                // only a toast is shown.
                if (data.shop_id > 0) {
                    startActivity(Intent(requireContext(), ScanVerifyActivity::class.java))
                } else {
                    ToastUtils.showShort("您不是核销员")
                }
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.btnMerchants.setOnClickListener {
            if (UserUtils.isLogin()) {
                // A positive shop_id counts as already bound; otherwise fine location permission
                // must be granted before the entry screen opens, and a denial only shows a toast.
                if (data.shop_id > 0) {
                    ToastUtils.showShort("您已经绑定商家")
                } else {
                    PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION").callback(object : PermissionUtils.SimpleCallback{
                        override fun onGranted() {
                            startActivity(Intent(requireContext(), MerchantEntryActivity::class.java))
                        }

                        override fun onDenied() {
                            ToastUtils.showShort("请授权定位权限")
                        }

                    }).request()
                }
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.btnAbout.setOnClickListener {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }

        vb.btnContact.setOnClickListener {
            // The service chat needs corpId and kfUrl from the config reply; before that reply has
            // succeeded the in-app support screen opens instead.
            if (null != configBean) {
                WeChatUtils.openServiceChat(configBean!!.corpId, configBean!!.kfUrl)
            } else {
                startActivity(Intent(requireContext(), SupportActivity::class.java))
            }
        }

        vb.btnSettings.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(requireContext(), SettingsActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.llTeam.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(requireContext(), TeamActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.llCashLog.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(requireContext(), TiXianDetailActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }

        vb.rlTitle.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(requireContext(), EditDataActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }
    }

    override fun initData() {
        // Requests the first page of notices with a limit of five; the reply is handled in
        // viewSuccess.
        presenter.postForm("/api/pno/noticeList", NoticeListBean::class.java, mapOf(
            Pair("page", 1),
            Pair("limit", 5)
        ))
        presenter.post("/api/pno/config", ConfigBean::class.java)
        // User info is requested here only when logged in; onVisible requests it again each time
        // the tab becomes active.
        if (UserUtils.isLogin()) {
            presenter.post("/api/prv/userInfo", UserInfoBean::class.java)
        }
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is UserInfoBean) {
            // For user info, config and notices any code other than 1 is dropped without a
            // message; only the video list shows bean.msg.
            if (bean.code == 1) {
                data = bean.data
                // This runs on every successful reply, so while mobile_is_bind is not 1 the bind
                // screen opens again on each later refresh from onVisible.
                if (data.mobile_is_bind != 1) {
                    startActivity(Intent(requireContext(), BindPhoneActivity::class.java))
                }
                vb.tvCoin.text = data.coin + "张"
                vb.tvMoney.text = data.tixian_max
                vb.flVip.visibility = View.VISIBLE
                vb.tvVip.text = "V" + data.level
                // onVisible draws the name and avatar from UserUtils, not from data, so this call
                // is what feeds them.
                UserUtils.updateInfo(bean.data)
            }
        } else if (bean is VideoLookListBean) {
            if (bean.code == 1) {
                // Clearing first replaces the old rows rather than appending to them, and the
                // adapter is refreshed with the same list.
                videoLookList.clear()
                videoLookList.addAll(bean.data.data)
                adapter.setList(videoLookList)
            } else {
                ToastUtils.showShort(bean.msg)
            }
        } else if (bean is CodeMsgBean) {
            // The device-report reply is only logged as JSON; nothing on screen changes.
            Log.i(TAG, "viewSuccess: " + JSON.toJSONString(bean))
        } else if (bean is NoticeListBean) {
            if (bean.code == 1) {
                messages.clear()
                messages.addAll(bean.data.data)
                // Resets the index and fills both notice views from the new list.
                updateMessages()
            }
        } else if (bean is ConfigBean) {
            if (bean.code == 1) {
                configBean = bean.data
                // TextUtils.isEmpty is true for null as well as "", so a missing ad1 also hides
                // the banner.
                if (!TextUtils.isEmpty(bean.data.ad1)) {
                    val opt = RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(12f)))
                    // ad1 is a path joined to a fixed host prefix and drawn with 12dp rounded
                    // corners.
                    Glide.with(requireContext()).load("https://media.example" + bean.data.ad1).apply(opt).into(vb.imgAttend)
                    vb.imgAttend.visibility = View.VISIBLE
                } else {
                    vb.imgAttend.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Failed requests are only logged; the views keep whatever they showed before.
     */
    override fun viewError(t: Throwable?) {
        Log.e(TAG, "viewError: ", t)
    }

    /**
     * Only records visibility; onVisible then decides whether to load, based on both flags.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser)
        visible = isVisibleToUser
        onVisible()
    }

    /**
     * Refreshes the profile only when resumed and visible at once. Logged in, it requests user
     * info and the video list, sends a device report and shows the stored avatar, name and ID;
     * logged out, it resets the counters to zero and hides the VIP badge.
     */
    private fun onVisible() {
        Log.i(TAG, "onVisible: " + this.resume + "  &&  " + this.visible)
        if (this.resume && this.visible) {
            if (UserUtils.isLogin()) {
                presenter.post("/api/prv/userInfo", UserInfoBean::class.java);
                presenter.post(VIDEO_LOOK_LIST, VideoLookListBean::class.java)

                // Used only to read whether touch exploration is on, which is sent under the
                // isAccessibilityEnabled key.
                val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

                // 上报设备环境信息
                presenter.postForm("/api/pno/fkSet", CodeMsgBean::class.java, mapOf(
                    Pair("RootedExperimental", DeviceUtils.isDeviceRooted()),
                    Pair("isDevice", PhoneUtils.isPhone()),
                    Pair("isSim", PhoneUtils.isSimCardReady()),
                    Pair("isDeveloperModeEnabled", DeviceUtils.isDevelopmentSettingsEnabled()),
                    Pair("isAccessibilityEnabled", accessibilityManager.isTouchExplorationEnabled)
                ))

                // placeholder, fallback and error all use the default avatar, covering the
                // loading, null-URL and failed-load cases.
                Glide.with(requireContext()).load(UserUtils.avatar).apply(options).placeholder(R.mipmap.avatar_def).fallback(R.mipmap.avatar_def).error(R.mipmap.avatar_def).into(vb.imgAvatar)
                vb.tvName.text = UserUtils.name
                vb.tvId.text = "ID: " + UserUtils.invite
            } else {
                Glide.with(requireContext()).load(ResourceUtils.getDrawable(R.mipmap.avatar_def)).apply(options).into(vb.imgAvatar)
                vb.tvName.text = "点击登录"
                // The ID line is still filled from UserUtils.invite when logged out.
                vb.tvId.text = "ID: " + UserUtils.invite
                vb.tvCash1.text = "0"
                vb.tvCash2.text = "0"
                vb.tvCash3.text = "0"
                vb.tvCoin.text = "0张"
                vb.tvMoney.text = "0"
                vb.flVip.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: Fragment 处于可交互状态")
        // Set before onVisible so that a tab already marked visible loads on resume.
        resume = true
        this.onVisible()
        // Starts the notice rotation only if it is not already running; onPause stops it so the
        // flipper does not advance while paused.
        if (!vb.viewFlipper.isFlipping) {
            vb.viewFlipper.startFlipping()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: Fragment 失去焦点但仍部分可见")
        resume = false
        vb.viewFlipper.stopFlipping()
    }

    private fun updateMessages() {
        // The index is reset before the empty check, so an empty list still leaves it at 0.
        currentIndex = 0
        if (messages.isEmpty()) {
            return
        }
        // Shows index 0 in the first view and the next one in the second; with one message both
        // get index 0, since 1 % 1 = 0, and with three they get 0 and 1.
        updateTextView(vb.tvNotice1, currentIndex)
        updateTextView(vb.tvNotice2, (currentIndex + 1) % messages.size)
    }

    /**
     * Writes the title and stores the index in the tag, which the flipper listener and handleClick
     * later read back. Callers keep index within 0 until messages.size by taking the modulo.
     */
    private fun updateTextView(textView: TextView, index: Int) {
        textView.text = messages[index].title
        textView.tag = index
    }

    /**
     * Opens WebActivity with a fixed title and the tapped notice's content, looked up by the index
     * stored in the view's tag.
     */
    private fun handleClick(textView: TextView) {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", "公告详情")
        // The tag holds the Int written by updateTextView. A notice view that has never been filled
        // has no tag and opens nothing.
        val index = textView.tag as? Int ?: return
        intent.putExtra("content", messages[index].content)
        startActivity(intent)
    }
}
