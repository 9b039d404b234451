/*
 * Lets the signed-in user change their avatar and nickname, and reach the address, password,
 * invitation-code and logout actions. Edits are collected in map rather than sent one at a time. A
 * picked image is uploaded first, and its returned URL goes under "avatar"; a confirmed nickname
 * goes under "nickname". Leaving the screen, by the back key or the back icon, posts the whole map
 * once, and viewSuccess tells the upload reply from the save reply by its bean type. Initial
 * values come from MineFragment.data, read when the activity is constructed.
 */
package com.pelteno.ui.mine.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.R
import com.pelteno.api.EDIT_DATA
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.UploadBean
import com.pelteno.databinding.ActivityEditDataBinding
import com.pelteno.network.Callback
import com.pelteno.ui.activity.LoginPwdActivity
import com.pelteno.ui.fragment.MineFragment
import com.pelteno.utils.NetUtils
import com.pelteno.utils.UserUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class EditDataActivity : BaseMVPActivity<ActivityEditDataBinding>() {

    companion object {
        private const val TAG = "EditDataActivity"
    }

    private var editAvatar = false
    private var editNickname = false
    private var editGender = false
    private var editBirthday = false
    private val genders = arrayOf("男","女")
    /**
     * Each of these falls back to an empty string or 0 when MineFragment.data or the field is
     * null, so the labels set in initView never receive null.
     */
    private var avatarUrl = MineFragment.data?.avatar?:""
    private var nickname = MineFragment.data?.nickname?:""
    private var gender = MineFragment.data?.gender?:0
    private var birthday = MineFragment.data?.birthday?:""

    /**
     * Pending changes, keyed by the form field names posted with EDIT_DATA. Only "nickname" and
     * "avatar" are ever put in, and an empty map means there is nothing to save.
     */
    private val map = mutableMapOf<String ,Any>()

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this,true)
        
        // Loads from MineFragment.data directly. A null avatar shows avatar_def through fallback,
        // and a failed load shows it through error.
        Glide.with(this)
            .load(MineFragment.data?.avatar)
            .placeholder(R.mipmap.avatar_def)
            .fallback(R.mipmap.avatar_def)
            .error(R.mipmap.avatar_def)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(15f))))
            .into(vb.imgAvatar)
        vb.tvName.text = nickname
        // Only gender 1 changes the label; any other value leaves the text set in the layout.
        if(gender==1) vb.tvGender.text = "女"
        vb.tvBirthday.text = birthday
    }

    override fun initListener() {
        // Routed through onBackPressed so the back icon saves pending changes just like the system
        // back key.
        vb.imgBack.setOnClickListener { onBackPressed() }
        
        vb.llAvatar.setOnClickListener {
            // 选择头像
            PictureSelector.create(this).openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forSystemResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(list: ArrayList<LocalMedia?>) {
                        // The selection mode is single, so the result holds one item, read as
                        // list[0].
                        Log.i(TAG, "onResult: ${JSON.toJSONString(list[0])}")

                        // A null item or null realPath becomes an empty path, which fails the
                        // existence check, so nothing is uploaded.
                        val filePath = list[0]?.realPath?:""
                        if(FileUtils.isFileExists(filePath)){
                            // The reply arrives in viewSuccess as an UploadBean, and only there is
                            // the avatar added to map.
                            presenter.postFileHeader(
                                "/api/common/upload" ,
                                UploadBean::class.java,
                                filePath,
                                mapOf()
                            )
                        }
                    }
                    override fun onCancel() {
                        Log.i(TAG, "onCancel: ")
                    }
                })
        }
        vb.llNickname.setOnClickListener {
            val editText = EditText(this)
            AlertDialog.Builder(this).setTitle("请输入昵称").setView(editText)
                .setPositiveButton("确定") { _, _ ->
                    val newNickname: CharSequence = editText.text.toString()
                    if(TextUtils.isEmpty(newNickname)) ToastUtils.showShort("请输入昵称")
                    else{
                        // The new name is compared against the loaded profile, not the label. For
                        // a stored name "A", entering "A" leaves map and label as they are, while
                        // entering "B" sets both.
                        if(newNickname!=MineFragment.data?.nickname) {
                            map["nickname"] =newNickname
                            vb.tvName.text = newNickname
                        }
                    }
                }.show()
        }
        vb.llAddress.setOnClickListener {
            // 进入收货地址管理页面
            startActivity(Intent(this, AddressManageActivity::class.java))
        }
        vb.llChangePw.setOnClickListener {
            // 修改密码
            startActivity(Intent(this, ModifyTutelagePwdActivity::class.java))
        }
        vb.llInvitationCode.setOnClickListener {
            val invitationCode = EditText(this)
            AlertDialog.Builder(this).setTitle("请输入邀请码").setView(invitationCode)
                .setPositiveButton("确定") { _, _ ->
                    val newInvitationCode = invitationCode.text.toString()
                    if(TextUtils.isEmpty(newInvitationCode)) ToastUtils.showShort("请输入邀请码")
                }.show()
            // 输入邀请码
        }
        vb.llLogout.setOnClickListener {
            // 退出登录
            AlertDialog.Builder(this).setTitle("退出登录")
                .setMessage("确定退出登录？")
                .setPositiveButton("确定") { dialog, _ ->
                    logout()
                    // UserUtils.clear() runs right away, without waiting for the logOut request,
                    // whose reply is only logged.
                    ToastUtils.showShort("退出登录成功")
                    UserUtils.clear()
                    LoginPwdActivity.start()
                    dialog.dismiss()
                    // finish() closes this screen after LoginPwdActivity has been started.
                    finish()
                }.setNegativeButton("取消"){dialog, _ ->
                    dialog.dismiss()
                }.create().show()

        }
    }

    /**
     * Leaving with changes first saves them; the CodeMsgBean reply then closes the screen.
     */
    override fun onBackPressed() {
        if (map.isEmpty()) super.onBackPressed()
        else presenter.postForm(EDIT_DATA, CodeMsgBean::class.java, map)
    }

    override fun initData() = Unit

    override fun viewSuccess(t: Any?) {
        // Dispatches on the reply's type, since the presenter answers both the avatar upload and
        // the profile save through this one callback.
        when(t) {
            is UploadBean -> {
                // 上传头像成功
                if(t.getCode() == 1) {
                    editAvatar = true
                    // A later successful upload overwrites this key, so only the last uploaded
                    // image is saved.
                    map["avatar"] = t.data.fullurl
                    Glide.with(this)
                        .load(t.data.fullurl)
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(15f))))
                        .into(vb.imgAvatar)
                }
            }
            is CodeMsgBean -> {
                ToastUtils.showShort(t.getMsg())
                // On any other code the message is shown and the screen stays open with map still
                // filled, so the next back press posts it again.
                if(t.getCode() == 1) {
                    // The saved changes are the local user's too, so 我的 shows them on return.
                    map["nickname"]?.let { UserUtils.name = it.toString() }
                    map["avatar"]?.let { UserUtils.avatar = it.toString() }
                    finish()
                }
            }
        }
    }

    override fun viewError(t: Throwable?) {

    }

    private fun logout() {
        // The result only reaches the log and does not affect the logout steps that follow the
        // call.
        NetUtils.getInstance().postReturnString(
            "/api/prv/logOut",
            object : Callback {
                override fun success(s: String?) {
                    Log.i(TAG, "success: $s")
                }
                override fun fail(throwable: Throwable?) {
                    Log.w(TAG, "fail: ", throwable)
                }
            }
        )
    }
}
