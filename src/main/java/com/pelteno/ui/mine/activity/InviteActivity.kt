/*
 * Shows the user's invitation card, with nickname, invitation code, avatar and QR image in two
 * copies of the same views, plus copy-link and save-image actions. The screen first draws from the
 * shared EarningsFragment.configData. initData then requests the user profile, and viewSuccess
 * stores the reply in the companion data before updateView replaces those first values.
 */
package com.pelteno.ui.mine.activity

import android.graphics.Color
import android.provider.MediaStore
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.R
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.UserInfoBean
import com.pelteno.databinding.ActivityInviteBinding
import com.pelteno.ui.fragment.EarningsFragment

class InviteActivity : BaseMVPActivity<ActivityInviteBinding>() {
    companion object {
        private const val TAG = "InviteActivity"
        /**
         * This lives in the companion, so it outlasts this activity and is shared by every
         * instance; until a profile reply arrives it is a default DataBean.
         */
        private var data = UserInfoBean.DataBean()
    }

    /**
     * Built once and reused for both avatars, rounding the corners by 34dp.
     */
    private val options = RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(34f)))

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.flTitle)
        BarUtils.setStatusBarLightMode(this,true)

        // The QR URL is the oss prefix joined to share_ewm; updateView later loads
        // data.share_ewm_url into the same two views.
        val linkUrl = "${EarningsFragment.configData?.oss}${EarningsFragment.configData?.share_ewm}"
        // Replaced by data.share_ewm_url once the profile loads.
        vb.tvInviteUrl.text = EarningsFragment.configData?.down_url
        // QR Code
        Glide.with(this).load(linkUrl).into(vb.imgQr)
        Glide.with(this).load(linkUrl).into(vb.imgQr1)
        Glide.with(this).load("${EarningsFragment.configData?.oss}${EarningsFragment.configData?.share_bg}").into(vb.imgShare)
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }

        vb.tvCopy.setOnClickListener {
            // 复制链接
            ClipboardUtils.copyText(data.share_ewm_url)
            ToastUtils.showShort("已复制到剪贴板")
        }

        vb.tvSave.setOnClickListener {
            // 保存图片
            val bitmap = ImageUtils.view2Bitmap(vb.rlSave)
            // The media store takes the image as a JPEG; a null return means it was not written.
            val result = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "云水仓", null)
            if(result==null) ToastUtils.showShort("保存失败")
            else ToastUtils.showShort("保存成功")
        }
    }

    override fun initData() {
        presenter.post("/api/prv/userInfo", UserInfoBean::class.java)
    }

    override fun viewSuccess(t: Any?) {
        when(t) {
            is UserInfoBean -> {
                // On a code other than 1, the config-based values from initView stay on screen and
                // only the message is shown.
                if(t.getCode() == 1) {
                    data = t.getData()
                    updateView()
                }
                else {
                    ToastUtils.showShort(t.getMsg())
                }
            }
        }
    }

    override fun viewError(t: Throwable?) {

    }

    private fun updateView() {
        vb.tvNickname.text = data.nickname
        // The same values are written to the second set of views below so both copies match.
        vb.tvInviteCode.text = "邀请码：${data.invite}"
        vb.tvInviteUrl.text = data.share_ewm_url
        Glide.with(this)
            .load(data.getAvatar())
            .placeholder(R.mipmap.avatar_def)
            .fallback(R.mipmap.avatar_def)
            .error(R.mipmap.avatar_def)
            .apply(options)
            .into(vb.imgAvatar)
        Glide.with(this).load(data.share_ewm_url).into(vb.imgQr)
        
        vb.tvNickname1.text = data.nickname
        vb.tvInviteCode1.text = "邀请码：${data.invite}"
        Glide.with(this)
            .load(data.getAvatar())
            .placeholder(R.mipmap.avatar_def)
            .fallback(R.mipmap.avatar_def)
            .error(R.mipmap.avatar_def)
            .apply(options)
            .into(vb.imgAvatar1)
        Glide.with(this).load(data.share_ewm_url).into(vb.imgQr1)
    }
}
