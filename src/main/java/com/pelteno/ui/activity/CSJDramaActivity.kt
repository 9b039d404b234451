/*
 * Plays one short drama inside a widget from the drama SDK, adds like, collect and share buttons
 * over it, and reports watch time and ad rewards to the backend. initView reads the intent extras
 * and builds a one-second main-thread ticker. initData asks the server for the drama's info and
 * config, and viewSuccess routes each reply by bean type, building the widget and adding its
 * fragment only once the video info arrives. Playback callbacks from the widget start and pause
 * the ticker, and its unlock callbacks show a dialog and then a rewarded video whose result goes
 * back to the SDK. Fields such as myId, unlockSet, dialog and widget are shared across these
 * callbacks, so every access to widget checks that it is initialized first.
 */
package com.pelteno.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.pelteno.R
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CSJVideoListInfoBean
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.CollectAddBean
import com.pelteno.bean.ConfigBean
import com.pelteno.bean.VideoLoveAddBean
import com.pelteno.databinding.ActivityCsjDramaBinding
import com.pelteno.databinding.DialogDramaUnlockBinding
import com.pelteno.ui.mine.activity.InviteActivity
import com.pelteno.utils.SoundUtils
import com.pelteno.utils.UserUtils

/**
 * Uses presenter and vb from BaseMVPActivity; viewSuccess below handles each bean type this
 * activity requests.
 */
class CSJDramaActivity : BaseMVPActivity<ActivityCsjDramaBinding>() {
    /**
     * Set to 1 when the drama is collected; any other value shows the not-collected icon. It flips
     * only after the server confirms the change.
     */
    private var collect: Int = 0

    /**
     * Comes from the intent and defaults to 0. When type is "1", the video-info reply replaces it
     * with csj.shortplay_id, or 0 if that is missing, before the widget is built.
     */
    private var dramaId = 0L
    private var vlId = 0L
    /**
     * Used as the episode count in every unlock confirmation. It is read when the user confirms,
     * so a config reply that arrives after the widget exists still takes effect.
     */
    private var unlockSet = 9 //解锁集数
    /**
     * Read by obtainConfig when the widget is built. A successful reply sets it from
     * free_episodes, or 1 when that is null; a failed reply leaves it at 9.
     */
    private var freeEpisodes = 9
    /**
     * Episode the widget starts on. The intent value is always replaced by look_data.vid from the
     * reply, or 1, before the widget is created.
     */
    private var playSet = 1

    /**
     * Sent to videoListInfo as-is. When it is "1", the intent id also goes to vlId, and the SDK
     * drama id is taken from the reply instead.
     */
    private var type = "2"
    /**
     * Forwarded as the "csj" form field, and kept unchanged when the extra is absent.
     */
    private var dramaBean = ""

    private var isFirst = true

    /**
     * True while a tick is scheduled; startTimer checks it so only one runnable chain exists.
     */
    private var isRunning = false
    private var totalWatchedSeconds: Long = 0 // 累计观看的秒数
    /**
     * onRewardArrived writes it and onAdClose reads it to decide whether to report a failed
     * unlock. It is cleared after every close, so the next ad starts from false.
     */
    private var rewardVerify = false

    /**
     * Assigned only in unlockFlowStart. The ad callbacks dismiss it, so they depend on an unlock
     * flow having shown a dialog first.
     */
    private lateinit var dialog: Dialog

    /**
     * Built only when the video-info reply arrives, so the buttons, onPause and onDestroy all
     * check isInitialized first.
     */
    private lateinit var widget: IDJXWidget

    private lateinit var context: Context

    private var like: Int = 0

    /**
     * Episode index from the last play callback's "index" param, -1 before any play; sent as
     * "weigh" in the ad log.
     */
    var currentIndex = -1
    /**
     * Server id of the video from the info reply, 0 until it arrives; sent as vid or vl_id in
     * every report.
     */
    var myId = 0

    /**
     * Creates handler and timerRunnable here, so startTimer works only after initView has run.
     */
    override fun initView() {
        BarUtils.transparentStatusBar(this)
        context = this@CSJDramaActivity
        dramaId = intent.getLongExtra("dramaId", 0L)
        playSet = intent.getIntExtra("playSet", 1)
        val db = intent.getStringExtra("dramaBean")
        if (db != null) {
            dramaBean = db
        }
        // A missing extra falls back to "2", the same as the field's default.
        type = intent.getStringExtra("type") ?: "2"
        if (type == "1") {
            vlId = dramaId
        }
        // Keeps the screen on during playback; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        handler = Handler(Looper.getMainLooper())
        // The runnable reposts itself only while isRunning is true, so clearing the flag ends the
        // chain at its next tick even if the callback was not removed.
        timerRunnable = object : Runnable {
            override fun run() {
                if (isRunning) {
                    // Each tick adds one second and schedules the next one 1000 ms later, so 30
                    // ticks count as 30 seconds watched.
                    totalWatchedSeconds++
                    Log.d(TAG, "播放时长${totalWatchedSeconds}")
                    handler.postDelayed(this, 1000)
                }
            }
        }
    }

    /**
     * Uses freeEpisodes as it stands at call time, so it must run after the info reply has set it.
     * It passes the unlock listener and play listener to the SDK, which then reports locked
     * episodes and playback events back to this activity.
     */
    private fun obtainConfig(): DJXDramaDetailConfig {
        return DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            freeEpisodes,
            dramaUnlockListener
        )
            //隐藏挽留dialog
            .hideRewardDialog(true)
            //隐藏更多弹窗按钮
            .hideMore(true)
            //隐藏双击效果
            .hideDoubleClick(true)
            //隐藏点赞按钮
            .hideLikeButton(true)
            //隐藏追剧按钮
            .hideFavorButton(true)
            //注册监听器
            .listener(dramaListener)
    }

    /**
     * The like and collect taps send the episode the widget currently shows as "mid"; the icons
     * change only in viewSuccess, once the server replies with code 1.
     */
    override fun initListener() {
        vb.imgLike.setOnClickListener {
            if (::widget.isInitialized) presenter.postForm(
                "/api/prv/videoloveAdd",
                VideoLoveAddBean::class.java,
                mapOf("vid" to myId, "mid" to widget.currentDramaIndex)
            )
        }
        // look_time is always sent as 0 from this button.
        vb.imgCollect.setOnClickListener {
            if (::widget.isInitialized) presenter.postForm(
                "/api/prv/videorecordAdd",
                CollectAddBean::class.java,
                mapOf("vid" to myId, "mid" to widget.currentDramaIndex, "look_time" to 0)
            )
        }
        // Logged-in users open the invite screen; anyone else goes to password login.
        vb.imgShare.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(this@CSJDramaActivity, InviteActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        }
    }

    /**
     * Sends the two requests independently, so the config reply can arrive before or after the
     * widget is built.
     */
    override fun initData() {
        Log.i(TAG, "initData: $dramaBean")
        presenter.postForm(
            "/api/pno/videoListInfo",
            CSJVideoListInfoBean::class.java,
            mapOf("id" to dramaId, "type" to type, "csj" to dramaBean)
        )
        presenter.post(
            "/api/pno/config",
            ConfigBean::class.java
        )
    }

    override fun onPause() {
        super.onPause()
        // Only logged-in users report, once the widget is built. totalWatchedSeconds is not
        // cleared here, so each pause sends the running total, e.g. 30 and later 45, not 30 and 15.
        if (UserUtils.isLogin() && ::widget.isInitialized) {
            // Sends the current episode index as "vid" and myId as "vl_id", with "min" fixed at 0.
            presenter.postForm(
                "/api/prv/videoLookAdd",
                CodeMsgBean::class.java,
                mapOf("vl_id" to myId, "vid" to widget.currentDramaIndex, "min" to 0)
            )
            presenter.postForm(
                "/api/prv/coinLogAddRedis",
                CodeMsgBean::class.java,
                mapOf("sec" to totalWatchedSeconds)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 剧集组件在接口返回后才创建
        if (::widget.isInitialized) {
            widget.destroy()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Each case matches one request type; CodeMsgBean replies come from the report calls and are
     * only logged.
     */
    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is CodeMsgBean -> {
                Log.i(TAG, "viewSuccess: ")
            }

            is CSJVideoListInfoBean -> {
                if (bean.code == 1) {
                    myId = bean.data?.id ?: 0
                    like = bean.data?.love_status ?: 0
                    collect = bean.data?.follow_status ?: 0
                    // A null free_episodes becomes 1, so in that case only the first episode is
                    // free.
                    freeEpisodes = bean.data?.free_episodes ?: 1
                    updateStatus()
                } else {
                    ToastUtils.showShort(bean.msg)
                }
                // Runs whether or not code is 1, so a failed reply still builds the widget, using
                // the intent id or, when type is "1", a possibly zero shortplay_id.
                if (type == "1") {
                    dramaId = bean.data?.csj?.shortplay_id ?: 0L
                }
                playSet = bean.data.look_data?.vid ?: 1
                // The widget gets dramaId, playSet and the config, all set just above, so the
                // reply fields take effect before the SDK starts playback.
                widget =
                    DJXSdk.factory()
                        .createDramaDetail(
                            DJXWidgetDramaDetailParams.obtain(
                                dramaId,
                                playSet,
                                obtainConfig()
                            )
                        )
                // The widget's fragment is placed in frame_layout, under the activity's own
                // buttons.
                FragmentUtils.add(
                    supportFragmentManager,
                    widget.fragment,
                    R.id.frame_layout
                )
            }

            is VideoLoveAddBean -> {
                if (bean.code == 1) {
                    // Toggles locally instead of reading the state back: 1 becomes 0, and any
                    // other value, such as 0 or 2, becomes 1.
                    like = if (like != 1) 1 else 0
                    updateStatus()
                } else {
                    ToastUtils.showShort(bean.msg)
                }
            }

            is CollectAddBean -> {
                if (bean.code == 1) {
                    collect = if (collect != 1) 1 else 0
                    updateStatus()
                } else {
                    ToastUtils.showShort(bean.msg)
                }
            }

            is ConfigBean -> {
                if (bean.code == 1) {
                    // ad_nums is converted to an Int and becomes the episode count for later
                    // unlocks; the icons are redrawn, but their state does not change.
                    unlockSet = bean.data.ad_nums.toInt()
                    updateStatus()
                }
            }
        }
    }

    override fun viewError(t: Throwable?) {
        Log.d(TAG, "$t")
    }

    /**
     * unlockFlowStart asks the user through a dialog and answers the SDK with onConfirm.
     * showCustomAd loads and plays a rewarded video and reports show, reward, failure or error
     * through its callback. unlockFlowEnd only logs the outcome.
     */
    private val dramaUnlockListener: IDJXDramaUnlockListener =
        object : IDJXDramaUnlockListener {
            override fun unlockFlowStart(
                drama: DJXDrama,
                callback: IDJXDramaUnlockListener.UnlockCallback,
                params: Map<String, Any>?
            ) {
                Log.i(TAG, "unlockFlowStart: ")
                // Each flow inflates a new dialog and overwrites the field, so the ad callbacks
                // dismiss the most recent one.
                val binding = DialogDramaUnlockBinding.inflate(layoutInflater)
                dialog = Dialog(this@CSJDramaActivity, R.style.DialogTheme)
                dialog.setContentView(binding.root)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                // A tap anywhere on the dialog's root view counts as confirming the unlock.
                binding.root.setOnClickListener {
                    Log.i(TAG, "unlockFlowStart: 确定解锁")
                    // A user who is not logged in is sent to login; the dialog stays open and the
                    // callback gets no answer.
                    if (!UserUtils.isLogin()) {
                        LoginPwdActivity.start()
                    } else {
                        callback.onConfirm(
                            DJXDramaUnlockInfo(
                                dramaId,
                                unlockSet,
                                DJXDramaUnlockMethod.METHOD_AD,
                                false,
                                null,
                                false,
                                DJXUnlockModeType.UNLOCKTYPE_DEFAULT
                            )
                        )
                    }
                }
                // Back or an outside touch cancels. The answer matches the confirm call except for
                // the sixth argument, which is true here and false there.
                dialog.setOnCancelListener {
                    Log.i(TAG, "unlockFlowStart: 取消解锁")
                    callback.onConfirm(
                        DJXDramaUnlockInfo(
                            dramaId,
                            unlockSet,
                            DJXDramaUnlockMethod.METHOD_AD,
                            false,
                            null,
                            true,
                            DJXUnlockModeType.UNLOCKTYPE_DEFAULT
                        )
                    )
                }
                dialog.show()
            }

            // Builds a new ad loader on every call. The user id is attached only when logged in,
            // otherwise it is null.
            override fun showCustomAd(
                drama: DJXDrama,
                callback: IDJXDramaUnlockListener.CustomAdCallback
            ) {
                Log.i(TAG, "showCustomAd: ")
                TTAdSdk.getAdManager().createAdNative(this@CSJDramaActivity)
                    .loadRewardVideoAd(
                        AdSlot.Builder()
                            .setCodeId("103447678")
                            .setOrientation(TTAdConstant.VERTICAL)
                            .setAdLoadType(TTAdLoadType.PRELOAD)
                            .setUserID(if (UserUtils.isLogin()) UserUtils.id.toString() else null)
                            .build(),
                        object : TTAdNative.RewardVideoAdListener {
                            // The cached callbacks do nothing; the ad is shown as soon as it has
                            // loaded.
                            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                            }

                            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                                // The listener is attached before showRewardVideoAd, so the show,
                                // reward and close events reach it.
                                ad.setRewardAdInteractionListener(object :
                                    TTRewardVideoAd.RewardAdInteractionListener {
                                    override fun onAdShow() {
                                        Log.i(TAG, "onAdShow: ")
                                        // The ecpm of the ad being shown goes to the SDK, and the
                                        // unlock dialog is closed only once the ad is visible.
                                        val ecpm = ad.mediationManager.showEcpm.ecpm
                                        callback.onShow(ecpm)
                                        dialog.dismiss()
                                    }

                                    override fun onAdVideoBarClick() {
                                        Log.i(TAG, "onAdVideoBarClick: ")
                                    }

                                    override fun onAdClose() {
                                        Log.i(TAG, "onAdClose: ")
                                        // If onRewardArrived already reported a valid reward,
                                        // closing sends nothing more. Otherwise a false result
                                        // goes to the SDK, for example when the user closes the ad
                                        // before any reward arrives.
                                        if (!rewardVerify) {
                                            ToastUtils.showShort("解锁失败")
                                            callback.onRewardVerify(
                                                DJXRewardAdResult(
                                                    false
                                                )
                                            )
                                        }
                                        rewardVerify = false
                                    }

                                    override fun onVideoComplete() {
                                        Log.i(TAG, "onVideoComplete: ")
                                    }

                                    override fun onVideoError() {
                                        Log.e(TAG, "onVideoError: ")
                                        callback.onError()
                                    }

                                    override fun onRewardArrived(
                                        isRewardValid: Boolean,
                                        rewardType: Int,
                                        extraInfo: Bundle
                                    ) {
                                        Log.i(TAG, "onRewardArrived: $isRewardValid")
                                        // The SDK gets the reward's validity as-is. The ad log, ad
                                        // order and coin sound below follow even when
                                        // isRewardValid is false.
                                        callback.onRewardVerify(
                                            DJXRewardAdResult(
                                                isRewardValid
                                            )
                                        )
                                        rewardVerify = isRewardValid
                                        // The same ad source value goes to both the ad log and the
                                        // ad order request.
                                        val adSource = 2
                                        presenter.postForm(
                                            "/api/prv/adLogAdd",
                                            CodeMsgBean::class.java,
                                            mapOf(
                                                "vl_id" to myId,
                                                "weigh" to currentIndex,
                                                "type" to adSource
                                            )
                                        )
                                        // ecpm and sdkName are read again from the mediation
                                        // manager, the same source that onAdShow reported.
                                        presenter.postForm(
                                            "/api/prv/adOrderAdd",
                                            CodeMsgBean::class.java,
                                            mapOf(
                                                "ecpm" to ad.mediationManager.showEcpm.ecpm,
                                                "source" to "coin_look_video",
                                                "ad_source" to adSource,
                                                "sdkName" to ad.mediationManager.showEcpm.sdkName
                                            )
                                        )
                                        SoundUtils.playSound(context, R.raw.gold)
                                    }

                                    override fun onSkippedVideo() {
                                        Log.i(TAG, "onSkippedVideo: ")
                                    }

                                    @Deprecated("Deprecated in Java")
                                    override fun onRewardVerify(
                                        isRewardValid: Boolean,
                                        rewardAmount: Int,
                                        rewardName: String,
                                        errorCode: Int,
                                        errorMsg: String
                                    ) {
                                    }

                                })

                                // Plays the ad as soon as it loads; the activity is passed as the
                                // host.
                                ad.showRewardVideoAd(this@CSJDramaActivity)
                            }

                            @Deprecated("Deprecated in Java")
                            override fun onRewardVideoCached() {

                            }

                            // On a load failure the user sees the message, the dialog closes and
                            // the SDK gets onError, so the unlock fails.
                            override fun onError(code: Int, msg: String) {
                                Log.e(TAG, "onError: $code,msg: $msg")
                                ToastUtils.showShort(msg)
                                dialog.dismiss()
                                callback.onError()
                            }

                        }
                    )
            }

            // Only logs the result; this activity keeps no state per unlock.
            override fun unlockFlowEnd(
                drama: DJXDrama,
                errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                params: Map<String, Any>?
            ) {
                Log.i(TAG, "unlockFlowEnd: $errCode")
                Log.i(TAG, "unlockFlowEnd: $params")
            }
        }

    /**
     * Drives the watch-time ticker: play and continue start it, while pause, completion and over
     * stop it, and the other events only log.
     */
    private val dramaListener: IDJXDramaListener = object : IDJXDramaListener {

        /**
         * 开始播放
         */
        override fun onDJXVideoPlay(params: Map<String, Any>?) {
            super.onDJXVideoPlay(params)
            Log.d(TAG, "开始播放")
            if (params != null) {
                // The index is parsed from its string form, so 3 becomes "3" and then 3.
                currentIndex = params["index"].toString().toInt()
            }
            if (!isRunning) {
                startTimer()

            }
        }


        /**
         * 暂停播放
         */
        override fun onDJXVideoPause(params: Map<String, Any>?) {
            super.onDJXVideoPause(params)
            Log.d(TAG, "暂停播放")
            if (isRunning) {
                pauseTimer()

            }
        }

        /**
         * 播放继续
         */
        override fun onDJXVideoContinue(params: Map<String, Any>?) {
            super.onDJXVideoContinue(params)
            Log.d(TAG, "继续播放")
            if (!isRunning) {
                startTimer()

            }
        }

        /**
         * 播放完成
         */
        override fun onDJXVideoCompletion(params: Map<String, Any>?) {
            super.onDJXVideoCompletion(params)
            Log.d(TAG, "播放完成")
            if (isRunning) {
                pauseTimer()
            }
        }

        /**
         * 播放结束
         */
        override fun onDJXVideoOver(params: Map<String, Any>?) {
            super.onDJXVideoOver(params)
            Log.d(TAG, "播放结束")
            if (isRunning) {
                pauseTimer()
            }
        }

        /**
         * 界面关闭
         */
        override fun onDJXClose() {
            super.onDJXClose()
            Log.d(TAG, "界面关闭")
        }

        /**
         * 请求开始
         */
        override fun onDJXRequestStart(params: Map<String, Any>?) {
            super.onDJXRequestStart(params)
            Log.d(TAG, "请求开始")
        }

        /**
         * 请求失败
         *
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         */
        override fun onDJXRequestFail(
            errorCode: Int,
            errorMsg: String?,
            params: Map<String, Any>?
        ) {
            super.onDJXRequestFail(errorCode, errorMsg, params)
            Log.d(TAG, "请求失败")
        }

        /**
         * 请求成功
         */
        override fun onDJXRequestSuccess(params: MutableList<MutableMap<String, Any>>?) {
            super.onDJXRequestSuccess(params)
            Log.d(TAG, "请求成功")
        }
    }

    /**
     * The value 1 shows the filled icon; any other value shows the empty one. It is called after
     * the info, toggle and config replies.
     */
    private fun updateStatus() {
        if (like == 1) {
            vb.imgLike.setImageResource(R.mipmap.like_true)
        } else {
            vb.imgLike.setImageResource(R.mipmap.like_false)
        }
        if (collect == 1) {
            vb.imgCollect.setImageResource(R.mipmap.collect_true)
        } else {
            vb.imgCollect.setImageResource(R.mipmap.collect_false)
        }
    }

    /**
     * Bound to the main looper in initView, so the ticks and isRunning are only touched on the UI
     * thread.
     */
    private lateinit var handler: Handler
    private lateinit var timerRunnable: Runnable

    /**
     * The guard keeps a single runnable chain, and its first tick comes a second after the start.
     * For example, playing 10 s, pausing, then continuing 5 s yields 15.
     */
    private fun startTimer() {
        if (!isRunning) {
            isRunning = true
            handler.postDelayed(timerRunnable, 1000)
        }
    }

    /**
     * Drops the pending tick but keeps totalWatchedSeconds, so a later startTimer goes on adding
     * to the same total.
     */
    private fun pauseTimer() {
        isRunning = false
        handler.removeCallbacks(timerRunnable)
    }

    private fun resetTimer() {
        isRunning = false
        handler.removeCallbacks(timerRunnable)
        totalWatchedSeconds = 0
    }

    companion object {
        private const val TAG = "CSJDramaActivity"
    }
}
