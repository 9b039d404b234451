/*
 * Configures the novel reader SDK and locks chapters behind reward-video unlocks using two shared
 * counters. readerConfig assembles a NovReaderConfig from the shared unlock listener and locker
 * interceptor, a reader listener, and page, line and banner ad providers. The interceptor and
 * onChapterSelected treat any chapter whose numeric id exceeds freeChapter as locked.
 * onShowCustomAd loads and shows a reward video and answers the SDK callback with whether a reward
 * arrived. A successful onUnlockEnd then raises freeChapter by addChapter, which NovelFragment
 * sets from server config.
 */
package com.pelteno.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.nov.api.iface.INovBannerAdProvider
import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor
import com.bytedance.sdk.nov.api.iface.INovMiddleLineAdProvider
import com.bytedance.sdk.nov.api.iface.INovMiddlePageAdProvider
import com.bytedance.sdk.nov.api.iface.INovReaderListener
import com.bytedance.sdk.nov.api.iface.INovUnlockListener
import com.bytedance.sdk.nov.api.model.NovPage
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.widget.AbsNovBannerView
import com.bytedance.sdk.nov.api.widget.AbsNovLineView
import com.bytedance.sdk.nov.api.widget.AbsNovPageView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.pelteno.NOVEL_LINE_INTERVAL
import com.pelteno.NOVEL_PAGE_INTERVAL
import com.pelteno.NOVEL_REWARD
import com.pelteno.ui.theater.novel.BannerAd
import com.pelteno.ui.theater.novel.LineAd
import com.pelteno.ui.theater.novel.PageAd

object NovelUtils {
    private const val TAG = "NovelUtils"
    /**
     * Highest chapter id readable without unlocking. The locker interceptor and onChapterSelected
     * both compare against it, and each successful unlock raises it.
     */
    var freeChapter = 6
    /**
     * Chapters added per successful unlock; NovelFragment overwrites it from the config response.
     */
    var addChapter=5

    fun readerConfig(context: Context): NovReaderConfig {
        val config = NovReaderConfig()
        config.setRewardCodeId("YOUR_NOVEL_REWARD_CODE_ID")
        config.setUnlockListener(myUnlockListener)
        config.setLockerInterceptor(myLockerInterceptor)
        config.setReaderListener(
            object : INovReaderListener {
                override fun onBackPressed(
                    context: Activity,
                    story: NovStory,
                    callback: INovReaderListener.INovBackCallback
                ) {
                    Log.i(TAG, "onBackPressed: ")
                }

                // Back presses are not delegated, and onBackPressed above only logs without using
                // its callback.
                override fun isDelegateBackPressed(): Boolean {
                    return false
                }

                override fun onBookEnd(map: Map<String, Any>) {
                    Log.i(TAG, "onBookEnd: ")
                }

                override fun onChapterSelected(map: Map<String, Any>): Pair<Boolean, String> {
                    var chapterId = map["chapterId"].toString()
                    // The first value is true when the chosen chapter lies beyond freeChapter,
                    // e.g. chapter 7 with freeChapter 6. chapterId must be a numeric string, or
                    // toInt throws.
                    return Pair(chapterId.toInt()>freeChapter,chapterId)
                }


                override fun onEnter(map: Map<String, Any>) {
                    Log.i(TAG, "onEnter: $map")
                }

                override fun onExit(map: Map<String, Any>) {
                    Log.i(TAG, "onExit: $map")
                }

                override fun onPageSelected(map: Map<String, Any>) {
                    Log.i(TAG, "onPageSelected: $map")
                }
            }
        )
        // Each ad provider is installed only when its code id string is non-empty.
        if (!TextUtils.isEmpty("YOUR_NOVEL_PAGE_CODE_ID")) {
            config.setMiddlePageAdProvider(object : INovMiddlePageAdProvider {
                override fun getView(): AbsNovPageView {
                    return PageAd(context,"YOUR_NOVEL_PAGE_CODE_ID")
                }

                override fun getPageInterval(): Int {
                    Log.i(TAG, "getPageInterval: ")
                    return NOVEL_PAGE_INTERVAL
                }
            })
        }

        if (!TextUtils.isEmpty("YOUR_NOVEL_LINE_CODE_ID")) {
            config.setMiddleLineAdProvider(object : INovMiddleLineAdProvider {
                override fun getView(): AbsNovLineView {
                    return LineAd(context,"YOUR_NOVEL_LINE_CODE_ID",0)
                }

                override fun getStartLineNumber(): Int {
                    return 3
                }

                override fun getInsertInterval(originalPageSize: Int): Int? {
                    return NOVEL_LINE_INTERVAL
                }

            })
        }

        if (!TextUtils.isEmpty("YOUR_NOVEL_BANNER_CODE_ID")) {
            config.setBannerViewAdProvider(object : INovBannerAdProvider {
                override fun getView(): AbsNovBannerView {
                    return BannerAd(context,"YOUR_NOVEL_BANNER_CODE_ID")
                }
            })
        }
        return config
    }

    // 章节号超过免费章节数时拦截
    val myLockerInterceptor =
        INovLockerInterceptor { page: NovPage ->
            Log.i(TAG, "onInterceptPage: $page")
            // Chapter ids are compared as integers, so with freeChapter 6, chapter 6 opens and
            // chapter 7 is intercepted. A non-numeric id makes toInt throw.
            val parseInt = page.chapterId.toInt()
            Log.i(TAG, "onInterceptPage: $parseInt")
            Log.i(TAG, "onInterceptPage: $freeChapter")
            return@INovLockerInterceptor parseInt > freeChapter
        }

    val myUnlockListener = object : INovUnlockListener {
        override fun onUnlockStart(storyInfo: NovStory, pageInfo: NovPage) {
            Log.i(TAG, "onUnlockStart: $storyInfo")
            val msg = JSONObject()
            msg["method"] = "onUnlockStart"
            msg["storyInfo"] = storyInfo
        }

        override fun onUnlockEnd(
            isSuccess: Boolean,
            status: INovUnlockListener.UnlockErrorStatus?,
            storyInfo: NovStory?,
            pageInfo: NovPage?
        ) {
            Log.i(TAG, "onUnlockEnd: $isSuccess,status=$status")
            val msg = JSONObject()
            msg["method"] = "onUnlockEnd"
            msg["isSuccess"] = isSuccess
            if (isSuccess) {
                // Widens the free range for every story at once, e.g. 6 + 5 = 11; a failed unlock
                // leaves it unchanged.
                freeChapter= freeChapter+addChapter
            }
        }

        // The reader waits for the callback: a reward ad is shown and its outcome answered.
        override fun onShowCustomAd(callback: INovUnlockListener.CustomAdCallback) {
            Log.i(TAG, "onShowCustomAd: ")
            // The ad is loaded for, and shown on, whichever activity is on top at this moment.
            val activity = ActivityUtils.getTopActivity()
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
                AdSlot.Builder().setCodeId(NOVEL_REWARD).setOrientation(TTAdConstant.VERTICAL).build(),
                object : TTAdNative.RewardVideoAdListener {
                    // A load failure reports an error to the reader without showing anything.
                    override fun onError(code: Int, msg: String) = callback.onError()

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        // Holds the reward outcome until the ad closes, so onRewardVerify gets the
                        // final value. Closing before a valid reward arrives reports false.
                        var rewarded = false
                        // Attached before showRewardVideoAd below, so the close and reward events
                        // reach this listener.
                        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                                rewarded = isRewardValid
                            }

                            override fun onAdClose() = callback.onRewardVerify(rewarded)
                            override fun onVideoError() = callback.onError()
                            override fun onAdShow() {}
                            override fun onAdVideoBarClick() {}
                            override fun onVideoComplete() {}
                            override fun onSkippedVideo() {}

                            @Deprecated("Deprecated in Java")
                            override fun onRewardVerify(valid: Boolean, amount: Int, name: String, code: Int, msg: String) {}
                        })
                        ad.showRewardVideoAd(activity)
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onRewardVideoCached() {}
                    // The ad is shown from onRewardVideoAdLoad, so the cache callbacks are left
                    // empty.
                    override fun onRewardVideoCached(ad: TTRewardVideoAd) {}
                })
        }
    }
}
