/*
 * Shows an order confirmation for one goods item passed in as a JSON extra, then places the order
 * and pays for it. initView parses and renders the item and its prices, and initData requests the
 * user's coin balance and default address. The submit button posts orderAdd. viewSuccess routes
 * each reply by its bean type: an added order triggers payBase, which either starts a PayReq for a
 * positive price or closes the screen directly. The address field is shared by the default-address
 * reply, the address picker result and the submit handler, and a PayResp event finally closes the
 * screen.
 */
package com.pelteno.ui.store.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.content.Intent
import android.util.Log
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.base.BaseMVPActivity
import com.pelteno.base.BindEventBus
import com.pelteno.bean.AddressInfoBean
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.GoodsDetailsBean
import com.pelteno.bean.OrderAddBean
import com.pelteno.bean.OrderPayBean
import com.pelteno.bean.UserInfoBean
import com.pelteno.databinding.ActivitySubmitOrderBinding
import com.pelteno.ui.mine.activity.AddressManageActivity
import com.pelteno.utils.WeChatUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import java.text.DecimalFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
@SuppressLint("SetTextI18n")
class SubmitOrderActivity : BaseMVPActivity<ActivitySubmitOrderBinding>() {
    companion object {
        private const val TAG = "SubmitOrderActivity"
        /**
         * Request code for the address picker, matched again in onActivityResult.
         */
        private const val REQUEST_ADDRESS = 1001
        /**
         * Held in the companion, so every instance shares it; initView overwrites it from the
         * intent before any listener or reply reads it.
         */
        private var data = GoodsDetailsBean.DataBean()
    }

    private lateinit var userInfo: UserInfoBean.DataBean
    /**
     * Stays null until the default-address reply or the picker sets it; submit then sends an empty
     * address_id.
     */
    private var address: AddressInfoBean.DataBean? = null
    private var isSelf = 1
    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.flTitle)
        BarUtils.setStatusBarLightMode(this, true)
        // Parses the "goodsBean" extra; all price text below and the goods_id on submit come from
        // this bean.
        data = JSON.parseObject(intent.getStringExtra("goodsBean"), GoodsDetailsBean.DataBean::class.java)
        Glide.with(this)
            .load("https://app.example" + data.image)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))//圆角设置
            .into(vb.imgGood)
        // "#.##" keeps at most two decimals and drops trailing zeros, e.g. "12.50" shows as 12.5
        // and "3.00" as 3.
        val df = DecimalFormat("#.##")
        val money = df.format(data.money.toFloat())
        // Going through Float then Int turns "5.0" into "5" and truncates "5.9" to "5".
        val coins = data.coin.toFloat().toInt().toString()
        vb.tvTitle.text = data.name
        vb.tvPrice1.text = "￥$money"
        vb.tvPrice2.text = "-$coins"
        // With coins 5 and money 12.5 this reads "5张水票+12.5元", with the numbers larger and bold.
        SpanUtils.with(vb.tvGoodsPrice)
            .append(coins).setFontSize(21, true).setBold()
            .append("张水票+").setFontSize(14, true)
            .append(money).setFontSize(21, true).setBold()
            .append("元").setFontSize(14, true)
            .create()
        SpanUtils.with(vb.tvPrice3)
            .append("合计 ").setFontSize(14, true)
            .setForegroundColor(Color.parseColor("#333333"))
            .append("￥").setFontSize(14, true)
            .setForegroundColor(Color.parseColor("#FFFF1E41"))
            .append(money).setFontSize(20, true)
            .setForegroundColor(Color.parseColor("#FFFF1E41"))
            .create()
        // Uses the raw money string, not the formatted one used above.
        SpanUtils.with(vb.tvPrice)
            .append("实付：").setFontSize(13, true)
            .setForegroundColor(Color.parseColor("#333333"))
            .append("￥").setFontSize(13, true)
            .setForegroundColor(Color.parseColor("#FFFF1E41"))
            .append(data.money).setFontSize(20, true)
            .setForegroundColor(Color.parseColor("#FFFF1E41"))
            .create()

    }

    override fun initListener() {
        vb.imgBack.setOnClickListener {
            finish()
        }
        vb.tvSubmit.setOnClickListener {
            // An address is demanded only when the switch is checked, which is also the case that
            // sends is_self 2.
            if (vb.swSelf.isChecked && address == null) {
                ToastUtils.showShort("请填写收货地址")
                return@setOnClickListener
            }
            // The reply comes back to viewSuccess as an OrderAddBean, whose data is used as the
            // order_sn for payment.
            presenter.postForm(
                "/api/prv/orderAdd", OrderAddBean::class.java, mapOf(
                    "goods_id" to data.id,
                    "pay_type" to 1,
                    "address_id" to (address?.id ?: ""),
                    "is_self" to if (vb.swSelf.isChecked) 2 else 1
                )
            )
        }
        vb.llAddress.setOnClickListener {
            // The pick comes back in onActivityResult under REQUEST_ADDRESS; the current address id is
            // passed, null when none is set.
            startActivityForResult(
                Intent(this, AddressManageActivity::class.java).apply {
                    putExtra("type", 1)
                    putExtra("id", address?.id)
                }, REQUEST_ADDRESS
            )
        }
    }

    override fun initData() {
        // Both replies return through viewSuccess and are told apart by bean type.
        presenter.post("/api/prv/userInfo", UserInfoBean::class.java)
        presenter.post("/api/prv/addressDefault", AddressInfoBean::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun viewSuccess(bean: Any?) {
        // The class passed with each presenter call decides which branch its reply reaches.
        when (bean) {
            is OrderAddBean -> {
                if (bean.code == 1) {
                    // The same payBase call is decoded as OrderPayBean for a positive price, which
                    // leads to a payment request, or as CodeMsgBean otherwise, e.g. money "0",
                    // which lands in the branch that closes the screen.
                    if (data.money.toFloat() > 0) {
                        presenter.postForm("/api/prv/payBase", OrderPayBean::class.java, mapOf("order_sn" to bean.data, "source" to  1))
                    }else{
                        presenter.postForm("/api/prv/payBase", CodeMsgBean::class.java, mapOf("order_sn" to bean.data, "source" to  1))
                    }
                } else {
                    ToastUtils.showShort(bean.msg)
                }
            }

            is OrderPayBean -> {
                if (bean.code == 1) {
                    // Copies the fields the server returned into the PayReq as they are; no
                    // signing happens here.
                    val req = PayReq().apply {
                        partnerId = bean.data.partnerid
                        prepayId = bean.data.prepayid
                        nonceStr = bean.data.noncestr
                        timeStamp = bean.data.timestamp
                        packageValue = bean.data.packageValue
                        sign = bean.data.sign
                    }
                    // The outcome arrives later as a PayResp event in payResult, not in
                    // viewSuccess.
                    WeChatUtils.startWXPay(req)
                } else {
                    ToastUtils.showShort(bean.msg)
                }
            }

            is UserInfoBean -> {
                if (bean.code == 1) {
                    // userInfo is assigned only here.
                    userInfo = bean.data
                    val df = DecimalFormat("#.##")
                    vb.tvCoin.text = "共${df.format(userInfo.coin.toFloat())}张水票"
                }
            }

            is CodeMsgBean -> {
                if (bean.code == 1) {
                    ToastUtils.showLong("支付成功")
                    finish()
                }
            }

            is AddressInfoBean -> {
                // On failure or with no default, only the name field shows the prompt; phone and
                // address text are left as they were.
                if (bean.code == 1 && bean.data != null) {
                    address = bean.data
                    updateAddress(address)
                } else {
                    vb.tvName.text = "填写地址"
                }
            }

            else -> {}
        }
    }

    private fun updateAddress(bean: AddressInfoBean.DataBean?) {
        vb.tvName.text = bean?.name
        vb.tvTel.text = bean?.mobile
        // Joins the four parts with no separator between them.
        vb.tvAddress.text = bean?.province + bean?.city + bean?.district + bean?.address
    }

    override fun viewError(t: Throwable?) {
        // Errors are only logged; the user sees nothing.
        Log.d(TAG, t.toString())
    }

    /**
     * The data parameter here is the result Intent and hides the companion's goods bean inside
     * this method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ADDRESS -> {
                // A cancelled pick leaves the previous address in place.
                if (resultCode == Activity.RESULT_OK) {
                    address =
                        JSON.parseObject(
                            data?.getStringExtra("data"),
                            AddressInfoBean.DataBean::class.java
                        )
                    updateAddress(address)
                }
            }
        }
    }

    /**
     * Called on the main thread for any posted PayResp; it shows the success toast and closes
     * without reading the response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(resp: PayResp) {
        ToastUtils.showShort("支付成功")
        finish()
    }
}
