/*
 * Shows customer-support contacts loaded from the config endpoint: a phone number to dial, an id
 * to copy and a QR code to save. initData posts the request, and viewSuccess stores the reply in
 * the companion and fills the views. The click listeners read that stored bean, so before the
 * reply arrives they act on the empty default.
 */
package com.pelteno.ui.store.activity

import android.annotation.SuppressLint
import android.provider.MediaStore
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.ConfigBean
import com.pelteno.databinding.ActivitySupportBinding

class SupportActivity : BaseMVPActivity<ActivitySupportBinding>() {
    companion object {
        private const val TAG = "SupportActivity"
        /**
         * Empty bean until the config reply arrives; it lives in the companion, so all instances
         * share it.
         */
        private var data: ConfigBean.DataBean = ConfigBean.DataBean()
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.tvTel.setOnClickListener { PhoneUtils.dial(data.service_mobile) }
        vb.tvCopy.setOnClickListener {
            ClipboardUtils.copyText(data.service_wx)
            ToastUtils.showShort("已复制到剪贴板")
        }
        vb.llSave.setOnClickListener {
            // Saves a snapshot of the rendered rlQr view, so a QR image not yet loaded is missing
            // from the file; the media store takes it as a JPEG, and null means failure.
            if (MediaStore.Images.Media.insertImage(
                    contentResolver,
                    ImageUtils.view2Bitmap(vb.rlQr),
                    "云水仓",
                    null
                ) == null
            ) ToastUtils.showShort("保存失败") else ToastUtils.showShort("保存成功")
        }
    }

    override fun initData() {
        presenter.post("/api/pno/config", ConfigBean::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is ConfigBean -> {
                // A non-1 code only shows the message; the reply's data is still applied below.
                if (bean.code != 1) {
                    ToastUtils.showShort(bean.msg)
                }
                data = bean.data
                vb.tvTel.text = data.service_mobile
                vb.tvWx.text = "微信号：" + data.service_wx
                // The server gives a path, which is appended to the fixed host.
                Glide.with(this@SupportActivity).load("https://app.example" + data.service_qr).into(vb.imgQr)
            }

            else -> {}
        }
    }

    /**
     * Request failures are silently ignored.
     */
    override fun viewError(t: Throwable?) {}
}
