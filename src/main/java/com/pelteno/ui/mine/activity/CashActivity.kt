/*
 * Runs a withdrawal screen that needs a linked WeChat account before it sends a withdrawal for a
 * preset amount. initData sends three requests at once: user info, withdrawal options and config.
 * Their replies can arrive in any order, so viewSuccess dispatches on the reply type and each
 * branch updates only its own views. The user info is kept in a companion field shared by every
 * instance. Linking starts from the Alipay row, finishes when an EventBus SendAuth.Resp reaches
 * wxBind, and its CodeMsgBean reply flips the bound state.
 */
package com.pelteno.ui.mine.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.OpenAuthTask
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.base.BindEventBus
import com.pelteno.bean.CashConfigBean
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.ConfigBean
import com.pelteno.bean.TiXianBean
import com.pelteno.bean.UserInfoBean
import com.pelteno.databinding.ActivityCashBinding
import com.pelteno.ui.fragment.MineFragment
import com.pelteno.ui.mine.adapter.CashConfigAdapter
import com.pelteno.utils.UserUtils
import com.pelteno.utils.WeChatUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class CashActivity : BaseMVPActivity<ActivityCashBinding>() {

    /**
     * The adapter holds this same list, so clearing and refilling it here changes what the grid
     * shows.
     */
    private val list = ArrayList<CashConfigBean.DataBean.DataDataBean>()

    private lateinit var adapter: CashConfigAdapter

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)

        vb.recyclerView.layoutManager = GridLayoutManager(this, 2)
        adapter = CashConfigAdapter(list, this)
        vb.recyclerView.adapter = adapter

        // First guess from the cached flag; the user-info reply and a successful bind replace it
        // later.
        vb.tvToBind.text = if (UserUtils.alipayAuth == 1) "已绑定" else "去绑定"
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.tvDetail.setOnClickListener { startActivity(Intent(this, TiXianDetailActivity::class.java)) }
        vb.llAlipay.setOnClickListener {
            // Only starts a login when the cached user info is not yet authorized; the result
            // comes back through wxBind.
            if (data.app_auth != 1){
                WeChatUtils.login(this)
            }
        }
        // The selected index lives in the adapter and is read again by the withdraw button; a full
        // refresh redraws the highlight.
        adapter.setItemClick { position, bean ->
            adapter.index = position
            adapter.notifyDataSetChanged()
        }
        vb.tvTiXian.setOnClickListener {
            if (data.app_auth != 1) {
                ToastUtils.showShort("请先绑定微信")
                return@setOnClickListener
            }
            // The amount comes from the selected option, not from user input; none before the
            // options have come.
            val option = list.getOrNull(adapter.index) ?: return@setOnClickListener
            val money = option.money.toFloat()
            val max = data.tixian_max.toFloat()
            // For example, an option money of "10" becomes 10.0 and is posted with its id and
            // source 1, while "0" only shows the toast.
            if (money > 0) {
                presenter.postForm(
                    "/api/prv/tixianAdd", TiXianBean::class.java,
                    mapOf("id" to option.id, "money" to money, "source" to 1)
                )
            } else
                ToastUtils.showShort("提现金额须大于0")
        }
    }

    private fun openAuthScheme() {
        val strUrl = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=&scope=auth_user&state=init"
        val info: MutableMap<String, String> = HashMap()
        info["url"] = strUrl

        val weak = WeakReference<Activity?>(this)
        OpenAuthTask(this).execute("com.weichuangk", OpenAuthTask.BizType.AccountAuth, info, { resultCode, memo, bundle ->
            if (weak.get() != null) {
                when (resultCode) {
                    OpenAuthTask.NOT_INSTALLED -> ToastUtils.showShort("请安装支付宝")
                    OpenAuthTask.OK -> {
                        val authCode = bundle.getString("auth_code", "")
                        Log.i(TAG, "openAuthScheme: $authCode")
                        presenter.postForm("/api/prv/aliAuth", CodeMsgBean::class.java, mapOf("code" to authCode))
                    }
                    OpenAuthTask.Duplex -> ToastUtils.showShort("请稍后再试")
                }
            }
        }, true)
    }

    /**
     * Options are requested as page 1 with 10 per page, so only the first ten appear.
     */
    override fun initData() {
        presenter.post("/api/prv/userInfo", UserInfoBean::class.java)
        presenter.postForm("/api/pno/tixianConfigList", CashConfigBean::class.java, mapOf("page" to 1, "limit" to 10))
        presenter.post("/api/pno/config", ConfigBean::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is CodeMsgBean -> {
                // Both bind routes reply with this type; on success the static flag, the cached
                // data and the label all change together, so later button checks pass.
                if (bean.code != 1)
                    return
                UserUtils.alipayAuth = 1
                data.app_auth = 1
                vb.tvToBind.text = "已绑定"
            }
            is TiXianBean -> {
                if (bean.code == 1)
                    ToastUtils.showLong(bean.msg)
                else
                    ToastUtils.showShort(bean.msg)
            }
            is UserInfoBean -> {
                if (bean.code != 1)
                    ToastUtils.showShort(bean.msg)
                // From here on, the button checks read this reply's data instead of the default.
                data = bean.data
                vb.tvTicket.text = data.coin
                vb.tvCash.text = data.coin_money

                // The level comes from MineFragment.data, not from this reply; a null or unknown
                // level makes levelMap return null, which the template prints as the text null.
                // DecimalFormat("#.##") shows 10.0 as 10 and 3.456 as 3.46.
                SpanUtils.with(vb.tvMoney)
                    .append("当前为")
                    .append("${levelMap[MineFragment.data?.level]}").setForegroundColor(Color.parseColor("#FF6400"))
                    .append("，提现额度为：${DecimalFormat("#.##").format(data.tixian_max.toFloat())}元")
                    .create()

                if (data.app_auth == 1) {
                    vb.tvToBind.text = "已绑定"
                }
            }
            is CashConfigBean -> {
                if (bean.code != 1)
                    ToastUtils.showShort(bean.msg)

                // Clearing first stops a repeated reply from duplicating the options.
                list.clear()
                list.addAll(bean.data.data)

                adapter.setList(list)
            }
            is ConfigBean -> {
                if (bean.code != 1)
                    return
                vb.tvTxbz.text = bean.data.txbz
            }
        }
    }

    override fun viewError(t: Throwable?) {
        Log.e(TAG, "viewError: ", t)
    }

    /**
     * Called on the main thread, so the request and later view updates stay on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxBind(resp: SendAuth.Resp){
        presenter.postForm("/api/prv/appAuthLogin", CodeMsgBean::class.java, mapOf("code" to resp.code))
    }

    companion object {
        private const val TAG = "CashActivity"

        /**
         * Lives in the companion object, so it stays after the activity closes and is seen by the
         * next instance; until user info arrives it is a fresh DataBean.
         */
        private var data = UserInfoBean.DataBean()

        /**
         * Levels 1 to 4 have names; any other level has no entry.
         */
        private val levelMap = mapOf(1 to "普通会员", 2 to "铜牌会员", 3 to "银牌会员", 4 to "金牌会员")
    }

}
