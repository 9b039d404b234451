/*
 * Shows a vertical short-video feed from the content SDK in a child fragment and adds a
 * watch-to-earn reward on top of it. A one-second timer counts playback time on a progress bar.
 * Once enough seconds have passed, a logged-in user can tap the red-packet button to watch a
 * rewarded video ad, after which the server is asked to credit coins. Work starts only when the
 * fragment is both visible and resumed. Draw-listener callbacks start and pause the timer, and ad
 * callbacks reset it. Presenter responses return through viewSuccess, which either toggles the red
 * packet or shows a coin dialog.
 */
package com.pelteno.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager
import com.pelteno.R
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.AdOrderAddBean
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.CoinConfigBean
import com.pelteno.databinding.DialogGoldCoinBinding
import com.pelteno.databinding.FragmentVideoBinding
import com.pelteno.ui.activity.LoginPwdActivity
import com.pelteno.utils.InitUtils
import com.pelteno.utils.SoundUtils
import com.pelteno.utils.UserUtils

class VideoFragment : BaseMVPFragment<FragmentVideoBinding>() {

    /**
     * Created once by loadVideo and kept for the fragment's life; a non-null value means the feed
     * is already attached, so loadVideo returns early.
     */
    private var widget: IDPWidget? = null

    /**
     * Both this flag and resume must be true before onVisible does any work.
     */
    private var visible = false

    private var resume = false

    private var fragment: Fragment? = null

    /**
     * Holds the ad delivered by the cache callback; showRewardVideoAd needs this to be non-null
     * and rewardLoad to be true.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null
    private var rewardLoad = false


    override fun initView() {
        // Makes the bar's track white with alpha 0x4D out of 0xFF, roughly 30% opaque.
        vb.progressBar.bgColor = Color.parseColor("#4DFFFFFF")

        // Uses the main looper so the runnable can touch views directly.
        handler = Handler(Looper.getMainLooper())
        // Ticks once per second while isRunning is set, then reschedules itself. Example: the 31st
        // tick makes progress 31, which is above 30, so pauseTimer clears the flag. The
        // postDelayed just after it still queues one more run, which sees isRunning false and
        // stops, so progress holds at 31.
        timerRunnable = object : Runnable {
            override fun run() {
                if (isRunning) {
                    progress++
                    vb.progressBar.progress = progress
                    vb.progressBar.invalidate()
                    // This uses a strict greater-than, matching the click check, so the reward
                    // unlocks on the 31st tick rather than the 30th.
                    if (progress > TIMER_COUNT) {
                        pauseTimer()
                    }
                    handler.postDelayed(this, 1000)
                }
            }
        }
    }

    /**
     * Records visibility and re-runs onVisible, which may create the widget and request data.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragment?.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser
        onVisible()
        Log.d(TAG, "setUserVisibleHint")
        widget?.fragment?.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        widget?.fragment?.onHiddenChanged(hidden)
    }

    /**
     * Guarded by the widget check, so the feed is created at most once. The widget's fragment is
     * added to fl_video hidden and is only shown later by a visibility hint. If the SDK returns no
     * fragment, an empty Fragment is added instead.
     */
    private fun loadVideo() {
        if (widget != null) return
        InitUtils.checkVideo {
            widget = DPSdk.factory().createDraw(obtainParam())
            fragment = widget?.fragment
            fragment?.setUserVisibleHint(false)
            FragmentUtils.add(childFragmentManager, fragment ?: Fragment(), R.id.fl_video)
        }
    }


    /**
     * This runs on every visible-and-resumed transition, so config is re-fetched on each return.
     * loadVideo and loadRewardVideoAd skip repeat work on their own. When called from onPause,
     * resume is false and nothing happens.
     */
    private fun onVisible() {
        if (visible && resume) {
            loadVideo()
            initData()
            loadRewardVideoAd()
            showRedPacket()
        }
    }

    private var isFinishTask = false

    /**
     * The button shows only while the page is visible and today's ad task is unfinished; every
     * other state hides it.
     */
    private fun showRedPacket() {
        Log.d(TAG, "showRedPacket===${visible}---isFinishTask====${isFinishTask}")
        if (visible && !isFinishTask) {
            vb.flRed.visibility = View.VISIBLE
        } else {
            vb.flRed.visibility = View.GONE
        }
    }


    override fun onResume() {
        super.onResume()
        resume = true
        onVisible()
        Log.d(TAG, "onResume")
        widget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        resume = false
        onVisible()
        Log.d(TAG, "onPause")
        widget?.fragment?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        widget?.destroy()

    }

    override fun initListener() {
        // A logged-in user whose timer has not passed the threshold gets no response to the tap. A
        // logged-out user is sent to the login screen.
        vb.flRed.setOnClickListener {
            //看视频获取金币
            if (UserUtils.isLogin()) {
                if (progress > TIMER_COUNT) {
                    showRewardVideoAd()
                }
            } else LoginPwdActivity.start()
        }
    }

    /**
     * A logged-out user always sees the red packet, because isFinishTask is reset here and no
     * config is fetched.
     */
    override fun initData() {
        if (UserUtils.isLogin()) {
            presenter.post("/api/pno/coinConfig", CoinConfigBean::class.java)
        } else {
            isFinishTask = false
            showRedPacket()
        }
    }

    /**
     * Dispatches on the response type: CoinConfigBean toggles the red packet, and AdOrderAddBean
     * (the reply to the post in onRewardArrived) shows the coin dialog.
     */
    override fun viewSuccess(bean: Any?) {
        if (bean is CoinConfigBean) {
            if (bean.code == 1) {
                bean.data.forEach {
                    if (it.title == "看广告视频") {
                        // Counts are strings. For example, finish_nums "5" with nums "5" marks the
                        // task finished and hides the button. A non-numeric value makes toInt
                        // throw NumberFormatException.
                        isFinishTask = it.finish_nums.toInt() >= it.nums.toInt()
                        showRedPacket()
                    }
                }
            }
        } else if (bean is AdOrderAddBean) {
            if (bean.code == 1) {
                // Tapping anywhere on the dialog content dismisses it. The sound is tied to
                // dismissal, so it plays whether the user taps, touches outside, or presses back.
                val binding = DialogGoldCoinBinding.inflate(layoutInflater)
                binding.tvMoneyTop.text = "${bean.data.send_coin}水票"
                val dialog = Dialog(context, R.style.DialogTheme)
                binding.root.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.setContentView(binding.root)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                val window = dialog.window
                window?.setGravity(Gravity.CENTER)
                dialog.setOnDismissListener {
                    SoundUtils.playSound(context, R.raw.gold)
                }
                dialog.show()
            }
        }
    }

    override fun viewError(t: Throwable?) {

    }


    /**
     * The listener links playback to the timer: play and continue start it, and pause stops it.
     * Page changes only log, so seconds keep accumulating across swipes.
     */
    private fun obtainParam(): DPWidgetDrawParams {
        return DPWidgetDrawParams.obtain()
            .hideChannelName(true)  //隐藏频道名称
            .hideFollow(true)  //隐藏关注按钮
            .hideClose(true, null) //隐藏关闭按钮
            .drawChannelType(1) //频道类型
            .listener(object : IDPDrawListener() {
                override fun onDPVideoPlay(map: Map<String?, Any?>?) {
                    Log.i(TAG, "onDPVideoPlay: ")
                    startTimer()
                }

                override fun onDPVideoContinue(map: Map<String?, Any?>?) {
                    Log.i(TAG, "onDPVideoContinue: ")
                    startTimer()
                }

                override fun onDPVideoPause(map: Map<String?, Any?>?) {
                    Log.i(TAG, "onDPVideoPause: ")
                    pauseTimer()
                }

                override fun onDPPageChange(position: Int, map: Map<String?, Any?>?) {
                    Log.i(TAG, "onDPPageChange: $position")
                }
            })
    }

    //视频加载失败次数
    private var failNum = 0

    //加载视频广告
    private fun loadRewardVideoAd() {
        // An ad that exists but is no longer ready falls through, and a new one is requested.
        if (rewardVideoAd != null && rewardVideoAd!!.mediationManager.isReady) return
        //先初始化AdNative
        val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)

        //创建一个广告位对象
        val adSlot = AdSlot.Builder()
            .setCodeId("103459062")
            .setOrientation(TTAdConstant.VERTICAL)  //设置视频广告的方向
            .setAdLoadType(TTAdLoadType.PRELOAD) //加载方式：预加载
            .setUserID(if (UserUtils.isLogin()) "${UserUtils.id}" else null) //透传参数

            .build()


        //调用loadRewardVideoAd()拉取广告
        ttAdNative.loadRewardVideoAd(adSlot, object :
            TTAdNative.RewardVideoAdListener {
            // Retries at once. failNum goes 1, 2, 3 with a retry after each, then stops at 4,
            // giving four attempts in all until a cache callback resets it.
            override fun onError(code: Int, message: String?) {
                Log.d(TAG, "onError")
                rewardLoad = false
                rewardVideoAd = null
                failNum++
                if (failNum < 4) {
                    loadRewardVideoAd()
                }
            }

            // The ad is not stored here; only the cached callback stores it, so showing waits
            // until the video is cached.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                Log.d(TAG, "onRewardVideoAdLoad")

            }

            override fun onRewardVideoCached() {

            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                Log.d(TAG, "onRewardVideoCached")
                rewardLoad = true
                failNum = 0
                rewardVideoAd = ad
            }
        })

    }

    //展示激励视频广告
    private fun showRewardVideoAd() {
        // Captured by the listener: filled in onAdShow and read in onRewardArrived. It stays null
        // if the mediation manager was absent.
        var ecpmInfo: MediationAdEcpmInfo? = null
        if (rewardVideoAd != null && rewardLoad) {
            rewardVideoAd!!.showRewardVideoAd(activity)
            rewardVideoAd!!.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    val mediationManager: MediationRewardManager? = rewardVideoAd?.mediationManager
                    if (mediationManager != null) {
                        ecpmInfo = mediationManager.showEcpm
                    }
                    isAdComplete = false
                }

                override fun onAdClose() {
                    Log.d(TAG, "onAdClose")
                    resetTimer()
                }

                override fun onVideoComplete() {
                    Log.i(TAG, "onVideoComplete: ")
                }

                override fun onVideoError() {
                    Log.i(TAG, "onVideoError: ")
                }

                override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                    Log.i(TAG, "onRewardVerify: ")
                }

                // Resets the timer, so another full threshold of viewing is needed before the next
                // ad. The order and redis calls are sent only for a valid reward. The order
                // response then shows the coin dialog through viewSuccess.
                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                    Log.i(TAG, "onRewardArrived: ")
                    resetTimer()
                    isAdComplete = isRewardValid
                    if (isRewardValid) {
                        presenter.postForm("/api/prv/adOrderAdd", AdOrderAddBean::class.java, mapOf(

                            "ecpm" to ecpmInfo?.ecpm,
                            "source" to "coin_look_video2",
                            "ad_source" to 2,
                            "sdkName" to ecpmInfo?.sdkName

                        ))
                        presenter.post("/api/prv/adVideoRedis", CodeMsgBean::class.java)
                    }
                }

                override fun onSkippedVideo() {
                    Log.i(TAG, "onSkippedVideo: ")
                    isAdComplete = false
                }

                override fun onAdVideoBarClick() {

                }
            })

        } else {
            // Only starts a load and gives the user no feedback; a later tap shows the ad once it
            // is cached.
            loadRewardVideoAd()
        }
    }


    private var fullScreenVideoAd: TTFullScreenVideoAd? = null
    private var isAdComplete = false

    /**
     * This is the full-screen variant with the same code ID. It retries while failNum is below 3
     * and shares rewardLoad and failNum with the reward-video path.
     */
    private fun loadReward() {
        Log.i(TAG, "loadReward: ")
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)

        val adSlot = AdSlot.Builder()
            .setCodeId("103459062")
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()

        ttAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Log.d(TAG, "onError")
                rewardLoad = false
                fullScreenVideoAd = null
                failNum++
                if (failNum < 3) {
                    loadReward()
                }
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                Log.d(TAG, "onFullScreenVideoAdLoad")
            }

            override fun onFullScreenVideoCached() {
                Log.d(TAG, "onFullScreenVideoCached")
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                Log.d(TAG, "onFullScreenVideoCached")
                rewardLoad = true
                failNum = 0
                fullScreenVideoAd = ad
            }
        })
    }

    /**
     * Coins are requested only on close, and only if onVideoComplete set isAdComplete and onAdShow
     * captured ecpm. Skipping clears the flag. Each close also starts loading the next ad.
     */
    private fun showReward() {
        var ecpmInfo: MediationAdEcpmInfo? = null
        if (fullScreenVideoAd != null && rewardLoad) {
            fullScreenVideoAd!!.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            fullScreenVideoAd!!.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    Log.d(TAG, "onAdShow")
                    val mediationManager: MediationFullScreenManager? = fullScreenVideoAd?.mediationManager
                    if (mediationManager != null) {
                        ecpmInfo = mediationManager.showEcpm
                    }
                    isAdComplete = false
                }

                override fun onAdVideoBarClick() {
                    Log.d(TAG, "onAdVideoBarClick")
                }

                override fun onAdClose() {
                    Log.d(TAG, "onAdClose")
                    loadReward()
                    resetTimer()
                    if (isAdComplete && ecpmInfo != null) {
                        presenter.postForm("/api/prv/adOrderAdd", AdOrderAddBean::class.java, mapOf(
                            "ecpm" to ecpmInfo!!.ecpm,
                            "source" to "coin_look_video2",
                            "ad_source" to 2,
                            "sdkName" to ecpmInfo!!.sdkName)
                        )
                        presenter.post("/api/prv/adVideoRedis", CodeMsgBean::class.java)
                    }
                }

                override fun onVideoComplete() {
                    Log.d(TAG, "onVideoComplete")
                    resetTimer()
                    isAdComplete = true
                }

                override fun onSkippedVideo() {
                    Log.d(TAG, "onSkippedVideo")
                    isAdComplete = false
                }


            })
        } else {
            ToastUtils.showShort("广告加载失败")
        }
    }

    /**
     * Assigned in initView, so any timer call before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handler: Handler
    /**
     * Seconds counted toward the reward. It runs from 0 up to TIMER_COUNT plus one and is cleared
     * only by resetTimer.
     */
    private var progress = 0
    private var isRunning = false

    private lateinit var timerRunnable: Runnable

    private fun startTimer() {
        // The flag stops a second runnable chain from starting, which would otherwise double the
        // tick rate. The first tick comes a second after the start.
        if (!isRunning) {
            isRunning = true
            handler.postDelayed(timerRunnable, 1000)
        }
    }

    /**
     * Stops ticking but keeps progress, so resuming playback continues from the same count.
     */
    private fun pauseTimer() {
        isRunning = false
        handler.removeCallbacks(timerRunnable)
    }

    /**
     * Called after an ad closes or rewards, so the user must watch the feed again to unlock the
     * next ad.
     */
    private fun resetTimer() {
        isRunning = false
        handler.removeCallbacks(timerRunnable)
        progress = 0
        vb.progressBar.progress = progress
        vb.progressBar.invalidate()
    }

    companion object {
        private const val TAG = "VideoFragment"
        /**
         * The number of ticks that progress must exceed before the red packet will open an ad.
         */
        private const val TIMER_COUNT = 30
    }
}
