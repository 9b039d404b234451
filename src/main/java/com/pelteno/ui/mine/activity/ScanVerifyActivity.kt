/*
 * Verification screen: a code is looked up with ORDER_SURE_CODE, the order found is shown and its
 * code kept, and the submit button sends that kept code to ORDER_SURE. Every response comes back
 * through viewSuccess, which switches on the bean type; a successful verification hides the panel,
 * clears the input and reloads the balance and the verification records.
 */
package com.pelteno.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.R
import com.pelteno.api.ORDER_SURE
import com.pelteno.api.ORDER_SURE_CODE
import com.pelteno.api.SHOP_INFO
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.OrderSureCodeBean
import com.pelteno.bean.ShopInfoBean
import com.pelteno.databinding.ActivityScanVerifyBinding
import com.pelteno.ui.mine.fragment.FlowRecordFragment
import com.pelteno.ui.mine.fragment.SettleFlowRecordFragment
import com.pelteno.ui.mine.fragment.SettleRecordFragment
import com.pelteno.ui.mine.fragment.VerifyRecordFragment

/**
 * 核销台（商家核销员）：商家余额与提现，输入或扫出核销码先查单（orderSureCode）再核销（orderSure），
 * 下方是核销、结算与流水记录。扫码用设备的相机，这里由一个输入框代替扫码器交出它读到的码。
 */
class ScanVerifyActivity : BaseMVPActivity<ActivityScanVerifyBinding>() {
    /**
     * Kept as a field so viewSuccess can tell this page to reload after a verification succeeds.
     */
    private val verifyRecord = VerifyRecordFragment()

    /** 已查到、待确认核销的码 */
    private var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views created afterwards.
        setTheme(R.style.ScanTheme)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        val titles = listOf("核销记录", "结算记录", "结算流水", "资金流水")
        val fragments = listOf(
            verifyRecord,
            SettleRecordFragment(),
            SettleFlowRecordFragment().apply { arguments = Bundle().apply { putInt("type", 0) } },
            FlowRecordFragment()
        )
        // All four record pages stay alive; their tab titles come from getPageTitle through
        // setupWithViewPager.
        vb.viewPager.offscreenPageLimit = fragments.size
        vb.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int) = titles[position]
        }
        vb.tabLayout.setupWithViewPager(vb.viewPager)
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.tvWithdrawCash.setOnClickListener {
            startActivity(Intent(this, WithdrawCashActivity::class.java))
        }
        vb.tvScan.setOnClickListener {
            val field = EditText(this)
            // The dialog's text is copied into the same input field before query(), so it gets the
            // same trim and empty check as typed input.
            AlertDialog.Builder(this).setTitle("扫码").setView(field)
                .setPositiveButton("确定") { _, _ ->
                    vb.etVerify.setText(field.text)
                    query()
                }.setNegativeButton("取消", null).show()
        }
        vb.tvConfirm.setOnClickListener { query() }
        vb.tvSubmit.setOnClickListener {
            // Sends the code from the last successful lookup, not the current text box, so editing
            // the box after a lookup does not change what is verified.
            presenter.postForm(ORDER_SURE, CodeMsgBean::class.java, mapOf("code" to code))
        }
    }

    private fun query() {
        // Surrounding whitespace is trimmed before both the empty check and the request.
        val text = vb.etVerify.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtils.showShort("请输入核销码")
            return
        }
        presenter.postForm(ORDER_SURE_CODE, OrderSureCodeBean::class.java, mapOf("code" to text))
    }

    override fun initData() {
        presenter.post(SHOP_INFO, ShopInfoBean::class.java)
    }

    override fun onRestart() {
        super.onRestart()
        // 提现回来后余额可能已变
        initData()
    }

    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is ShopInfoBean -> if (bean.code == 1) vb.tvBalance.text = bean.data.money
            is OrderSureCodeBean -> {
                // A failed lookup hides the order panel left from an earlier lookup.
                if (bean.code != 1) {
                    ToastUtils.showShort(bean.msg)
                    vb.llVerify.visibility = View.GONE
                    return
                }
                val order = bean.data
                code = order.code
                // For example, shop_money 2 and pay_money 10 give the line "水票：2张  金额：10元".
                vb.tvContent.text = "商品：${order.goods_info.name}\n订单号：${order.order_sn}\n" +
                        "水票：${order.shop_money}张  金额：${order.pay_money}元"
                vb.llVerify.visibility = View.VISIBLE
            }
            is CodeMsgBean -> {
                ToastUtils.showShort(bean.msg)
                if (bean.code == 1) {
                    vb.llVerify.visibility = View.GONE
                    vb.etVerify.setText("")
                    initData()
                    verifyRecord.reloadData()
                }
            }
        }
    }

    /**
     * Network and parse failures leave the screen unchanged.
     */
    override fun viewError(t: Throwable?) {}
}
