/*
 * Collects a feedback message, a contact phone and an optional image, then posts them to the
 * feedback endpoint. Picking an image shows a scaled preview and uploads the file at once. A
 * successful upload reply stores the returned URL in url. Submitting sends whatever url holds at
 * that moment, which is empty if no upload has succeeded yet. Both server replies arrive through
 * viewSuccess, told apart by bean type, and a CodeMsgBean with code 1 closes the screen.
 */
package com.pelteno.ui.mine.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.UploadBean
import com.pelteno.databinding.ActivityOpinionBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

class OpinionActivity : BaseMVPActivity<ActivityOpinionBinding>() {
    /**
     * This stays empty until an UploadBean with code 1 arrives. A failed upload leaves the
     * previous value in place.
     */
    private var url = ""
    override fun initView() {
        BarUtils.setStatusBarColor(this@OpinionActivity, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this@OpinionActivity, true)
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener {
            finish()
        }
        vb.etOpinion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter counts characters in the current text, so "abc" shows "3/500". The
                // 500 is only displayed here and is not enforced by this code.
                vb.tvNum.text=s.toString().length.toString()+"/500"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        vb.tvAdd.setOnClickListener {
            chooseImage()
        }
        // Tapping the preview reopens the picker. A new successful upload replaces url, and the
        // old URL is sent until then.
        vb.imgFeedback.setOnClickListener {
            chooseImage()
        }
        vb.tvConfirm.setOnClickListener {
            val str_opinion = vb.etOpinion.text.toString()
            val str_phone = vb.etPhone.text.toString()
            if (TextUtils.isEmpty(str_opinion)) {
                ToastUtils.showShort("请输入您要反馈的问题")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(str_phone)) {
                ToastUtils.showShort("请输入手机号号码")
                return@setOnClickListener
            }
            // The source is always 1. The image URL may still be the previous one if the new
            // upload reply has not arrived yet.
            presenter.postForm(
                "/api/prv/userFeedbackAdd", CodeMsgBean::class.java, mapOf(
                    "feedback" to str_opinion,
                    "source" to 1,
                    "imgurl" to url,
                    "mobile" to str_phone
                )
            )
        }
    }

    private fun chooseImage() {
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    Log.i(TAG, "onResult: " + result.size)
                    // Single selection mode means only the first entry is used.
                    val localMedia = result[0]
                    Log.i(TAG, "onResult: " + JSON.toJSONString(localMedia))
                    // The image is decoded at most 1080×1080 for the preview only. The upload
                    // below sends the original file path.
                    val bitmap = ImageUtils.getBitmap(localMedia?.realPath, 1080, 1080)
                    vb.imgFeedback.setImageBitmap(bitmap)
                    vb.imgFeedback.visibility = View.VISIBLE
                    vb.tvAdd.visibility=View.GONE
                    // The upload starts as soon as the image is picked, independent of the submit
                    // button.
                    presenter.postFileHeader(
                        "/api/common/upload", UploadBean::class.java, localMedia?.realPath, mapOf()
                    )
                }

                override fun onCancel() {
                    Log.i(TAG, "onCancel: ")
                }
            })
    }

    override fun initData() {
    }

    companion object {
        private const val TAG = "OpinionActivity"
    }

    override fun viewError(t: Throwable?) {
    }

    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is UploadBean -> {
                // On code 1 the non-null data is assumed and its fullurl kept. Otherwise only the
                // message is shown.
                if (bean.code == 1) url = bean.data!!.fullurl else ToastUtils.showShort(bean.msg)
            }

            is CodeMsgBean -> {
                // The message is shown on both success and failure, but the screen closes only on
                // code 1, so a failed submit keeps the form for another try.
                ToastUtils.showShort(bean.msg)
                if (bean.code == 1) {
                    finish()
                }
            }
        }
    }

}
