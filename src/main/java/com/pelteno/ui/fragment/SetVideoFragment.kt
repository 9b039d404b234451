/*
 * Shows a recommended video feed in a child container, with a floating red-packet view that offers
 * a reward video ad through a dialog when a logged-in user taps it. The red packet's visibility
 * comes from two server replies: the user info's diff status and whether the coin task's required
 * count is reached. A one-second timer advances a progress bar toward 30 only while the fragment
 * is both resumed and visible to the user, and each time it becomes so the data is fetched again.
 * Reward ads are loaded ahead of time. If none is usable when asked for, a show request is left
 * pending and the load listener fulfils it. Closing an ad resets the progress, loads the next ad
 * and fetches the data again.
 */
package com.pelteno.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.pelteno.R
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.DailyTaskBean
import com.pelteno.bean.UserInfoBean
import com.pelteno.databinding.DialogLookDramaRedPacketBinding
import com.pelteno.databinding.FragmentSetVideoBinding
import com.pelteno.ui.activity.LoginPwdActivity
import com.pelteno.utils.UserUtils
import com.kc.openset.ad.listener.OSETRewardAdLoadListener
import com.kc.openset.ad.listener.OSETRewardListener
import com.kc.openset.ad.reward.OSETRewardAd
import com.kc.openset.ad.reward.OSETRewardVideo
import com.kc.openset.video.OSETVideoContent
import com.kc.openset.video.OSETVideoContentListener
import com.kc.openset.video.VideoContentResult
import java.util.Timer
import java.util.TimerTask

class SetVideoFragment : BaseMVPFragment<FragmentSetVideoBinding>() {

    /**
     * Tick count drawn on the progress bar; set back to 0 only when a reward ad closes.
     */
    private var progress = 0
    /**
     * Replaced on every showRewardDialog call, so the get button dismisses whichever dialog this
     * field holds when it is clicked.
     */
    private lateinit var dialog: Dialog
    /**
     * Latest loaded reward ad; showReward uses it only when isUsable reports true.
     */
    private var rewardAd: OSETRewardAd? = null
    /**
     * Either this flag or isFinishTask being true hides the red packet; both are reset to false
     * when no user is logged in.
     */
    private var isDiffStatus = false
    private var isFinishTask = false
    /**
     * Consecutive load failures; zeroed by a successful load.
     */
    private var failNum = 0
    /**
     * The timer runs only while both resume and visible are true.
     */
    private var resume = false
    private var visible = false
    private var timerTask: TimerTask? = null
    /**
     * True means no show is pending; false means showReward found no usable ad and the next
     * successful load should show one at once.
     */
    private var rewardLoad = true

    private val adLoadListener: OSETRewardAdLoadListener =
        object : OSETRewardAdLoadListener {
            override fun onLoadSuccess(ad: OSETRewardAd) {//广告加载成功
                failNum = 0
                Log.i(TAG, "onLoadSuccess: $rewardLoad")
                rewardAd = ad
                // A pending show request is served as soon as the ad arrives.
                if (!rewardLoad) {
                    showReward()
                }
            }

            override fun onLoadFail(code: String, msg: String) {//广告加载失败，具体错误信息见code
                Log.i(TAG, "onLoadFail: $code : $msg")
                // With failNum at 0, failures raise it to 1 and 2 and reload each time; the third
                // failure makes it 3 and stops, so three attempts are made in a row.
                if (++failNum < 3) {
                    loadReward()
                }
                //可以重新加载广告，未加载完成前不要频繁调用加载
            }
        }

    companion object {
        private const val TAG = "SetVideoFragment"
        /**
         * This is held in the companion object, so it keeps the latest fragment's view across
         * instances until that view is destroyed.
         */
        private var frameLayout: FrameLayout? = null
    }

    override fun onDestroyView() {
        // The shared field is cleared only if it still points at this instance's view, so a newer
        // fragment's view is kept.
        if (frameLayout == vb.flRed) frameLayout = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer and its pending tasks; a cancelled Timer accepts no further tasks.
        timer.cancel()
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(vb.flRed)

        // The feed and the first reward ad start loading here, so a later tap can usually show an
        // ad without waiting.
        loadVideo()
        loadReward()
        vb.progressBar.setBgColor(Color.parseColor("#4DFFFFFF"))
        frameLayout = vb.flRed
    }

    override fun initListener() {
        vb.flRed.setOnClickListener {
            if (UserUtils.isLogin()) {
                Log.i(TAG, "initListener: ")
                // The reward ad's onShow reports the view (adOrderAdd, adVideoRedis).
                showRewardDialog()
            } else {
                // Logged-out users are sent to the login screen instead of the dialog.
                LoginPwdActivity.start()
            }
        }
    }

    override fun initData() {
        if (UserUtils.isLogin()) {
            // The two replies arrive separately in viewSuccess, and each calls showRedPacket, so
            // visibility is re-evaluated after whichever one comes back.
            presenter.post(
                "/api/prv/userInfo",
                UserInfoBean::class.java
            )
            presenter.post(
                "/api/pno/coinConfig",
                DailyTaskBean::class.java
            )
        } else {
            // Both flags false means the red packet is shown while logged out.
            isDiffStatus = false
            isFinishTask = false
            showRedPacket()
        }

    }

    override fun viewSuccess(bean: Any) {
        when (bean) {
            is CodeMsgBean -> {
                Log.i(TAG, "viewSuccess: ${JSON.toJSONString(bean)}")
            }

            is DailyTaskBean -> {
                // Only replies with code 1 are used; for the matching task, finish_nums 5 against
                // nums 5 sets the flag and hides the packet, while 4 against 5 shows it.
                if (bean.code == 1) {
                    for (task in bean.data) {
                        if (task.name == "看小视频领金币") {
                            isFinishTask = task.finish_nums >= task.nums
                            showRedPacket()
                        }
                    }
                }
            }

            is UserInfoBean -> {
                // The flag takes whatever isDiffStatus returns on the reply's data.
                isDiffStatus = bean.data.isDiffStatus()
                showRedPacket()
            }
        }
    }

    /**
     * Errors are only logged, so both flags keep their previous values.
     */
    override fun viewError(t: Throwable) {
        Log.e(TAG, "viewError: ", t)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility is recorded before onVisible reads it together with resume.
        visible = isVisibleToUser
        onVisible()
        Log.d(TAG, "setUserVisibleHint")
    }

    private fun onVisible() {
        // When both flags are true, a new timer task is scheduled and the data is fetched again;
        // in any other case the current task is cancelled.
        if (resume && visible) {
            startTimer()
            initData()
        } else {
            timerTask?.cancel()
        }
    }

    private fun showRedPacket() {
        if (!isDiffStatus && !isFinishTask) {
            vb.flRed.visibility = View.VISIBLE
        } else {
            vb.flRed.visibility = View.GONE
        }
    }

    /**
     * A single Timer thread onto which startTimer schedules each task.
     */
    private var timer = Timer()
    /**
     * progress is not reset here, so after a pause the bar resumes where it stopped and climbs to
     * 30. The first tick comes a second after the start, and each tick runs on the main thread.
     */
    private fun startTimer() {
        val task = object : TimerTask() {
            override fun run() {
                // Timer tasks run on the Timer's own thread, so the view is updated through post.
                vb.progressBar.post {
                    progress++
                    if (progress > 29) {
                        // When progress goes from 29 to 30, the task cancels itself but still
                        // draws 30.
                        timerTask?.cancel()
                    }
                    this@SetVideoFragment.vb.progressBar.progress = progress
                    vb.progressBar.invalidate()
                }
            }
        }
        timerTask = task

        // A first delay of 1000 ms and then a period of 1000 ms.
        timer.schedule(task, 1000, 1000)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before onVisible so it sees the new state; onPause does the same in
        // reverse.
        resume = true
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        resume = false
        onVisible()
        Log.d(TAG, "onPause")
    }

    private fun loadVideo() {
        // On success the returned fragment is added into R.id.frame_layout through the child
        // fragment manager.
        OSETVideoContent.getInstance().setPosId("")//广告位
            .loadRecommend(object : OSETVideoContentListener {
                override fun onLoadSuccess(result: VideoContentResult?) {
                    //广告加载成功，result.getFragment()返回Fragment
                    val fragment: Fragment? = result?.fragment
                    // A null fragment adds nothing, and load failures are only logged, so the feed
                    // is not retried.
                    if (fragment != null) {
                        FragmentUtils.add(childFragmentManager, fragment, R.id.frame_layout)
                    }
                }

                override fun onLoadFail(code: String, msg: String) {
                    //广告加载失败，具体错误信息见code
                    Log.i(TAG, "onLoadFail: $code :$msg")
                    //可以重新加载广告，未加载完成前不要频繁调用加载
                }

                override fun onVideoStart(position: Int, isAd: Boolean, s: String?) {//视频开始播放
                    Log.i(TAG, "onVideoStart: ")
                }

                override fun onVideoPause(position: Int, isAd: Boolean, s: String?) {//视频暂停

                    Log.i(TAG, "onVideoPause: ")
                }

                override fun onVideoResume(position: Int, isAd: Boolean, s: String?) {//视频恢复播放
                    Log.i(TAG, "onVideoResume: ")
                }

                override fun onVideoComplete(position: Int, isAd: Boolean, s: String?) {//视频播放完毕
                }

                override fun onVideoPlayError(
                    position: Int,
                    isAd: Boolean,
                    s: String?,
                    code: String?,
                    msg: String?
                ) {//视频播放错误
                }
            })
    }


    private fun showRewardDialog() {
        // The dialog's view is inflated fresh on each tap.
        val rewardBind = DialogLookDramaRedPacketBinding.inflate(layoutInflater)
        rewardBind.tvGet.setOnClickListener {
            // The dialog is dismissed before showReward so it does not stay behind the ad.
            dialog.dismiss()
            showReward()
        }

        dialog = Dialog(context, R.style.DialogTheme)
        dialog.setContentView(rewardBind.root)
        // The user can close the dialog with the back key or by touching outside it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window
        // The dialog sits at the top of the screen, centred horizontally.
        window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        dialog.show()
    }

    private fun loadReward() {
        Log.i(TAG, "loadReward: ")
        // The activity and the current user id are passed in, and the result is delivered to
        // adLoadListener.
        OSETRewardVideo.getInstance()
            .setContext(activity)//传入Context
            .setUserId(UserUtils.id.toString())//设置用户ID
            .setPosId("")//设置广告位ID
            .loadAd(adLoadListener)
    }

    private fun showReward() {
        if (rewardAd != null && rewardAd?.isUsable() == true) {
            Log.i(TAG, "showReward: isUsable == true")
            // Clears any pending show so a later load success does not open a second ad.
            rewardLoad = true
            rewardAd?.showAd(activity, object : OSETRewardListener {
                override fun onClick() {//广告点击
                    Log.i(TAG, "onClick: ")
                }

                override fun onShow() {//广告展示
                    Log.i(TAG, "onShow: ${rewardAd?.ecpm}")
                    // Reports the ad's ecpm with its source fields, then posts adVideoRedis; both
                    // replies are CodeMsgBean, which viewSuccess only logs.
                    presenter.postForm(
                        "/api/prv/adOrderAdd",
                        CodeMsgBean::class.java,
                        mapOf(
                            "ecpm" to rewardAd?.ecpm,
                            "source" to "coin_look_video2",
                            "ad_source" to 1
                        )
                    )
                    presenter.post(
                        "/api/prv/adVideoRedis",
                        CodeMsgBean::class.java
                    )
                }

                override fun onClose() {
                    Log.i(TAG, "onClose: ")
                    // The bar restarts from 0 on its next tick, the next ad starts loading and the
                    // data is fetched again, so the packet hides once the task count is reached.
                    progress = 0
                    loadReward()
                    initData()
                }

                override fun onReward() {
                    Log.i(TAG, "onReward: ")
                }

                override fun onVideoEnd() {//视频播放结束
                    Log.i(TAG, "onVideoEnd: ")
                }

                override fun onError(code: String, msg: String) {//视频播放错误
                    Log.i(TAG, "onError: $code : $msg")
                }

                override fun onVideoStart() {//视频开始播放
                    Log.i(TAG, "onVideoStart: ")
                }

                override fun onServiceResponse(code: Int) { //请求视频返回
                    Log.i(TAG, "onServiceResponse: $code")
                }
            })
        } else {
            Log.i(TAG, "showReward: isUsable == false")
            // Marks a show as pending so that onLoadSuccess calls showReward again; if all three
            // load attempts fail, no ad is shown.
            rewardLoad = false
            loadReward()
        }
    }

}
