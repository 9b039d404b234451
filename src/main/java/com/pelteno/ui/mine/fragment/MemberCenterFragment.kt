/*
 * Shows one membership level as a page in MemberCenterActivity's ViewPager, with its badge, price,
 * progress and an upgrade button behind an agreement checkbox. Upgrading is a chain: the button
 * posts levelPay, a LevelPayBean with code 1 leads to payBase with its order number, and an
 * OrderPayBean with code 1 becomes a WeChat PayReq. A PayResp event then triggers a userInfo
 * request, whose UserInfoBean replaces MineFragment.data and reruns initView so the page reflects
 * the user's new level.
 */
package com.pelteno.ui.mine.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.R
import com.pelteno.base.BaseMVPFragment
import com.pelteno.base.BindEventBus
import com.pelteno.bean.LevelConfigBean
import com.pelteno.bean.LevelPayBean
import com.pelteno.bean.OrderPayBean
import com.pelteno.bean.UserInfoBean
import com.pelteno.databinding.FragmentMemberCenterBinding
import com.pelteno.ui.activity.WebActivity
import com.pelteno.ui.fragment.MineFragment
import com.pelteno.ui.mine.activity.InviteActivity
import com.pelteno.ui.mine.activity.MemberCenterActivity
import com.pelteno.utils.WeChatUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class MemberCenterFragment() :
    BaseMVPFragment<FragmentMemberCenterBinding>() {
    /**
     * The level is kept in the arguments as JSON, so a page the system recreates shows the same
     * level.
     */
    constructor(bean: LevelConfigBean.DataBean) : this() {
        arguments = Bundle().apply { putString("bean", JSON.toJSONString(bean)) }
    }
    /**
     * Parsed lazily from the "bean" argument, once per instance; requireArguments throws if the
     * fragment was built without arguments.
     */
    val bean: LevelConfigBean.DataBean by lazy {
        JSON.parseObject(requireArguments().getString("bean"), LevelConfigBean.DataBean::class.java)
    }
    companion object {
        private val TAG: String = "MemberCenterFragment"
    }

    private lateinit var viewPager: ViewPager

    override fun initView() {
        val activity = requireActivity()
        // The arrow handlers read viewPager, so they need this fragment to sit inside
        // MemberCenterActivity.
        if (activity is MemberCenterActivity) {
            viewPager = activity.getViewPager()
        }

        // The first clickable title opens WebActivity.start(1) and the second
        // WebActivity.start(2); the empty updateDrawState overrides keep the span colors set here.
        SpanUtils.with(vb.tvAgreement)
            .append("阅读并同意").setForegroundColor(Color.parseColor("#333333"))
            .append("《用户协议》").setForegroundColor(Color.parseColor("#FF6400"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(1)
                }

                // Keeps the span's own color and leaves out the default underline
                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .append(" & ").setForegroundColor(Color.parseColor("#FF6400"))
            .append("《隐私条款》").setForegroundColor(Color.parseColor("#FF6400"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(2)
                }

                // Keeps the span's own color and leaves out the default underline
                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .create()

        vb.tvLevel.text = bean.name
        // nums is a numeric string; when it is above zero the progress row shows, e.g. nums "5"
        // and finish_nums 2 give max 5, progress 2 and text "2/5".
        if (bean.nums.toInt() > 0) {
            vb.llFriend.visibility = View.VISIBLE
            vb.tvNewFriend.visibility = View.VISIBLE
            vb.progressBar.max = bean.nums.toInt()
            vb.progressBar.progress = bean.finish_nums
            vb.tvProgress.text = "${bean.finish_nums}/${bean.nums}"
        } else {
            vb.llFriend.visibility = View.GONE
            vb.tvNewFriend.visibility = View.GONE
        }
        vb.tvMoney.text = "￥${bean.money}"
        vb.tvUpgrade.text = "￥${bean.money} 立即升级"
        vb.tvRights.text = "升级VIP权益"
        // These defaults are set on every run, including the rerun after a userInfo reply; the
        // checks below override some of them.
        vb.llUpdate.visibility = View.VISIBLE
        vb.imgPre.setImageResource(R.mipmap.icon_member_pre_h)
        vb.imgNext.setImageResource(R.mipmap.icon_member_next_h)

        // Levels "1", "2" and "3" get their own badges, and any other value gets the gold one;
        // level "1" also swaps imgPre to its non-_h image.
        if (bean.level == "1") {
            vb.imgLevel.setImageResource(R.mipmap.icon_member_level_general)
            vb.imgPre.setImageResource(R.mipmap.icon_member_pre)
            vb.imgNext.setImageResource(R.mipmap.icon_member_next_h)
        } else if (bean.level == "2") {
            vb.imgLevel.setImageResource(R.mipmap.icon_member_level_bronze)
        } else if (bean.level == "3") {
            vb.imgLevel.setImageResource(R.mipmap.icon_member_level_silver)
        } else {
            vb.imgLevel.setImageResource(R.mipmap.icon_member_level_gold)
        }

        // nextName is compared with the text "null", not with a null reference; a match swaps
        // imgNext to its non-_h image and restores imgPre.
        if (bean.nextName == "null") {
            vb.imgPre.setImageResource(R.mipmap.icon_member_pre_h)
            vb.imgNext.setImageResource(R.mipmap.icon_member_next)
        }

        // When both are zero, the whole upgrade block is hidden; when money alone is zero, the
        // next check hides only the checkbox and the button.
        if (bean.money.toInt() == 0 && bean.nums.toInt() == 0) {
            vb.llUpdate.visibility = View.GONE
        }

        if (bean.money.toInt() == 0) {
            vb.llCheckbox.visibility = View.GONE
            vb.tvUpgrade.visibility = View.GONE
        } else {
            vb.llCheckbox.visibility = View.VISIBLE
            vb.tvUpgrade.visibility = View.VISIBLE
        }

        // A user already above this level, e.g. user level 3 on a level "2" page, gets rlBottom
        // hidden; users at an equal or lower level see it.
        if (MineFragment.data.level > bean.level.toInt()) {
            vb.rlBottom.visibility = View.GONE
        } else {
            vb.rlBottom.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        vb.imgPre.setOnClickListener {
            goToPreviousPage()
        }
        vb.imgNext.setOnClickListener {
            goToNextPage()
        }
        vb.tvNewFriend.setOnClickListener {
            startActivity(Intent(context, InviteActivity::class.java))
        }
        vb.tvUpgrade.setOnClickListener {
            // Repeats the level check so a click cannot start payment for a level below the
            // user's, then requires the agreement checkbox before posting levelPay.
            if (MineFragment.data.level > bean.level.toInt()) {
                return@setOnClickListener
            }
            if (!vb.checkbox.isChecked) {
                ToastUtils.showShort("请阅读并同意《用户协议》&《隐私条款》")
                return@setOnClickListener
            }
            presenter.postForm(
                "api/prv/levelPay",
                LevelPayBean::class.java,
                mapOf("level" to bean.level, "money" to bean.money)
            )
        }
    }

    override fun initData() {

    }

    private fun loadData() {
        presenter.post("/api/prv/userInfo", UserInfoBean::class.java)
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is LevelPayBean) {
            if (bean.code == 1) {
                // The order number returned by levelPay is sent with source 2 to get the payment
                // parameters.
                val map = mapOf(
                    "order_sn" to bean.data,
                    "source" to 2
                )
                presenter.postForm("/api/prv/payBase", OrderPayBean::class.java, map)
            } else {
                ToastUtils.showShort(bean.msg)
            }
        } else if (bean is OrderPayBean) {
            if (bean.code == 1) {
                // Copies each payment field from the server reply into the WeChat SDK request
                // unchanged before WeChatUtils starts the payment.
                val req = PayReq()
                req.partnerId = bean.data.partnerid
                req.prepayId = bean.data.prepayid
                req.nonceStr = bean.data.noncestr
                req.timeStamp = bean.data.timestamp
                req.packageValue = bean.data.packageValue
                req.sign = bean.data.sign
                WeChatUtils.startWXPay(req)
            } else {
                ToastUtils.showShort(bean.msg)
            }
        } else if (bean is UserInfoBean) {
            if (bean.code == 1) {
                // Stores the refreshed user in the shared MineFragment.data and reruns initView,
                // so the level comparisons use the new level.
                MineFragment.data = bean.data
                initView()
            }
        }
    }

    override fun viewError(t: Throwable?) {

    }

    private fun goToNextPage() {
        val currentItem: Int = viewPager.getCurrentItem()
        val adapter = viewPager.getAdapter()
        // With no adapter the limit is -1, so no move happens; otherwise it moves while
        // currentItem is below getCount.
        if (currentItem < (if (adapter != null) adapter.getCount() else -1)) {
            viewPager.setCurrentItem(currentItem + 1, true)
        }
    }

    private fun goToPreviousPage() {
        val currentItem: Int = viewPager.getCurrentItem()
        if (currentItem > 0) {
            viewPager.setCurrentItem(currentItem - 1, true)
        }
    }

    /**
     * EventBus delivers this on the main thread for each PayResp posted while the fragment is
     * registered; the handler toasts and asks for fresh user info through loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(resp: PayResp) {
        ToastUtils.showShort("支付成功")
        loadData()
    }
}
