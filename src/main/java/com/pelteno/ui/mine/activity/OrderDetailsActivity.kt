/*
 * Shows one order, loaded by the id passed in the starting intent, and offers copy, contact, pay
 * and delete actions on it. initData posts an order-info request and a config request through the
 * presenter. viewSuccess sorts each reply by its bean type: it stores the order in data and
 * repaints through updateInfo, or it stores the config. The pay and delete handlers read the order
 * from data, so they act on whatever order was loaded last. After a delete, a zero-amount payment
 * or a WeChat pay result, an OrderUpdateStatusEvent carrying the old status is posted and initData
 * runs again.
 */
package com.pelteno.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.R
import com.pelteno.base.BaseMVPActivity
import com.pelteno.base.BindEventBus
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.ConfigBean
import com.pelteno.bean.OrderDelBean
import com.pelteno.bean.OrderInfoBean
import com.pelteno.bean.OrderPayBean
import com.pelteno.databinding.ActivityOrderDetailsBinding
import com.pelteno.ui.mine.fragment.OrderUpdateStatusEvent
import com.pelteno.ui.store.activity.SupportActivity
import com.pelteno.utils.WeChatUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class OrderDetailsActivity : BaseMVPActivity<ActivityOrderDetailsBinding>() {
    companion object {
        private const val TAG = "OrderDetailsActivity"

        /**
         * Labels for order_status codes 1 to 4; updateInfo shows an empty label for any other
         * code.
         */
        private val statusMap: Map<Int, String> = mapOf(
            1 to "待支付", 2 to "待核销", 3 to "已完成", 4 to "已删除"
        )
    }

    /**
     * Stays null until a config reply with code 1 arrives; until then the contact button falls
     * back to SupportActivity.
     */
    private var configBean: ConfigBean.DataBean? = null
    /**
     * Zero when the intent carried no id extra; initData still sends it as given.
     */
    private var orderId: Int = 0

    /**
     * The order this screen loaded last; its click handlers act on it.
     */
    private var data: OrderInfoBean.DataBean = OrderInfoBean.DataBean()

    override fun initView() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_store_bg))
        BarUtils.addMarginTopEqualStatusBarHeight(vb!!.flTitle)
        BarUtils.setStatusBarLightMode(this, true)
        orderId = intent.getIntExtra("id", 0)
    }

    override fun initListener() {
        vb!!.imgBack.setOnClickListener { v: View? ->
            finish()
        }
        vb!!.tvSn.setOnClickListener { v: View? ->
            ClipboardUtils.copyText(data.order_sn)
            ToastUtils.showShort("已复制到剪贴板")
        }
        // Opens the WeChat service chat with the configured corp id and URL once config has
        // loaded, otherwise the in-app support screen.
        vb!!.tvContact.setOnClickListener { v: View? ->
            if (configBean != null) {
                WeChatUtils.openServiceChat(configBean!!.corpId, configBean!!.kfUrl)
            } else {
                startActivity(Intent(this, SupportActivity::class.java))
            }
        }
        // Both branches post to the same endpoint, and the bean class passed in decides how
        // viewSuccess reads the reply. A positive pay_money expects WeChat pay parameters
        // (OrderPayBean), while zero or less expects only a code and message (CodeMsgBean); for
        // example "0.00" parses to 0f and takes the second branch.
        vb!!.tvPay.setOnClickListener { v: View? ->
            if (data.pay_money.toFloat() > 0) {
                presenter.postForm("/api/prv/payBase",
                    OrderPayBean::class.java,
                    mapOf("order_sn" to data.order_sn, "source" to 1))
            } else {
                presenter.postForm("/api/prv/payBase",
                    CodeMsgBean::class.java,
                    mapOf("order_sn" to data.order_sn, "source" to 1))
            }
        }
        // Deletes by the id of the loaded order, not by the orderId from the intent.
        vb!!.tvDel.setOnClickListener { v: View? ->
            presenter.postForm("/api/prv/orderDel",
                OrderDelBean::class.java,
                mapOf("id" to data.id))
        }
    }

    /**
     * Also runs again after a delete or payment, so that the screen and config are fetched fresh.
     */
    override fun initData() {
        presenter.postForm("/api/prv/orderInfo",
            OrderInfoBean::class.java,
            mapOf("id" to orderId))
        presenter.post("/api/pno/config", ConfigBean::class.java)
    }

    /**
     * Replies are told apart only by their class. A code other than 1 is shown as a toast of msg
     * for pay and delete replies, and ignored for the others.
     */
    override fun viewSuccess(t: Any) {
        if (t is OrderInfoBean) {
            if (t.code == 1) {
                data = t.data
                updateInfo()
            }
        } else if (t is OrderPayBean) {
            if (t.code == 1) {
                // Copies the server's prepay fields into a WeChat PayReq; the outcome comes back
                // later through payResult.
                val payReq = PayReq()
                payReq.partnerId = t.data.partnerid
                payReq.prepayId = t.data.prepayid
                payReq.nonceStr = t.data.noncestr
                payReq.timeStamp = t.data.timestamp
                payReq.packageValue = t.data.packageValue
                payReq.sign = t.data.sign
                WeChatUtils.startWXPay(payReq)
            } else {
                ToastUtils.showShort(t.msg)
            }
        } else if (t is OrderDelBean) {
            if (t.code == 1) {
                ToastUtils.showShort("删除成功")
                // 发送更新事件
                EventBus.getDefault().post(OrderUpdateStatusEvent(data.order_status))
                initData()
            } else {
                ToastUtils.showShort(t.msg)
            }
        } else if (t is CodeMsgBean) {
            if (t.code == 1) {
                ToastUtils.showShort("支付成功")
                // 发送更新事件
                EventBus.getDefault().post(OrderUpdateStatusEvent(data.order_status))
                initData()
            }
        } else if (t is ConfigBean) {
            if (t.code == 1) {
                configBean = t.data
            }
        }
    }

    override fun viewError(t: Throwable) {

    }

    /**
     * Repaints every view from data; it is called only after an order-info reply with code 1.
     */
    fun updateInfo() {
        // The address block is shown only when the order carries a non-empty address.
        if (StringUtils.isEmpty(data.address)) {
            vb!!.llAddress.visibility = View.GONE
        } else {
            vb!!.tvName.text = data.realname
            vb!!.tvTel.text = data.mobile
            vb!!.tvAddress.text = data.address
            vb!!.llAddress.visibility = View.VISIBLE
        }
        vb!!.tvSelf.text = if (data.is_self == 1) "否" else "是"
        vb!!.tvTitle.text = data.goods_info.name
        vb!!.tvStatus.text = statusMap.get(data.order_status) ?: ""
        vb!!.tvTime.text = data.create_time_text
        vb!!.tvMoney.text = "￥ " + data.goods_info.money
        // The coin amount is parsed as a float and truncated, so "3.50" shows as -3.
        vb!!.tvCoin.text = "-" + data.goods_info.coin.toFloat().toInt()
        vb!!.tvSn.text = data.order_sn
        Glide.with(this).load("https://media.example" + data.goods_info.image).apply(
            RequestOptions.bitmapTransform(RoundedCorners(8))
        ).into(vb!!.imgGood)
        // Drops trailing zeros and keeps at most two decimals: 12.50 becomes 12.5 and 12.0 becomes
        // 12.
        val df = DecimalFormat("#.##")

        // Builds one price line: the coin count and the pay amount in large bold text, each
        // followed by a small unit label.
        SpanUtils.with(vb!!.tvPrice).append(data.goods_info.coin.toFloat().toInt().toString())
            .setFontSize(17, true).setBold().append("张水票+").setFontSize(11, true)
            .append(df.format(data.pay_money.toFloat())).setFontSize(17, true).setBold()
            .append("元").setFontSize(11, true).create()

        // The status decides the actions: 1 shows pay, 2 shows the code and QR image, 3 shows
        // delete and 4 shows none. Any other code leaves visibility as it was.
        if (data.order_status == 1) {
            vb!!.tvDel.visibility = View.GONE
            vb!!.tvPay.visibility = View.VISIBLE
            vb!!.llVerify.visibility = View.GONE
        } else if (data.order_status == 2) {
            vb!!.tvDel.visibility = View.GONE
            vb!!.tvPay.visibility = View.GONE
            vb!!.llVerify.visibility = View.VISIBLE
            vb!!.tvCode.text = "券号：" + data.code
            Glide.with(this).load(data.code_erm).apply(
                RequestOptions().transform(
                    CenterCrop(), RoundedCorners(
                        SizeUtils.dp2px(
                            12f
                        )
                    )
                )
            ).into(vb!!.imgQr)
        } else if (data.order_status == 3) {
            vb!!.tvDel.visibility = View.VISIBLE
            vb!!.tvPay.visibility = View.GONE
            vb!!.llVerify.visibility = View.GONE
        } else if (data.order_status == 4) {
            vb!!.tvDel.visibility = View.GONE
            vb!!.tvPay.visibility = View.GONE
            vb!!.llVerify.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread for any PayResp posted to the bus, then posts the refresh event and
     * reloads the order like the other success paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(payResp: PayResp) {
        ToastUtils.showShort("支付成功")
        // 发送更新事件
        EventBus.getDefault().post(OrderUpdateStatusEvent(data.order_status))
        initData()
    }
}
