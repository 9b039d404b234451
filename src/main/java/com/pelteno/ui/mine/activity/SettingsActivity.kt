/*
 * Settings screen that shows the app cache size and version and opens the account, feedback, about
 * and service screens. Logout and cache clearing each ask for confirmation in a dialog first.
 * Logout sends a request whose reply is only logged. Without waiting for that reply, it then
 * clears the stored user, opens the password login screen and closes this screen.
 */
package com.pelteno.ui.mine.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.util.Log
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CodeMsgBean
import com.pelteno.databinding.ActivitySettingsBinding
import com.pelteno.network.Callback
import com.pelteno.ui.activity.LoginPwdActivity
import com.pelteno.ui.activity.ServiceActivity
import com.pelteno.utils.NetUtils
import com.pelteno.utils.UserUtils

class SettingsActivity : BaseMVPActivity<ActivitySettingsBinding>() {
    companion object {
        private const val TAG = "SettingsActivity"
    }

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb!!.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        //设置缓存文件夹的大小
        val rootCache = PathUtils.getInternalAppCachePath()
        val cacheSize = FileUtils.getSize(rootCache)
        vb!!.tvCache.text = cacheSize
    }

    override fun initListener() {
        vb!!.imgBack.setOnClickListener { finish() }
        // 账号安全
        vb!!.tvAccount.setOnClickListener {
            val intent = Intent(this, AccountActivity::class.java)
            startActivity(intent)
        }
        // 意见反馈
        vb!!.tvOpinion.setOnClickListener {
            val intent = Intent(this, OpinionActivity::class.java)
            startActivity(intent)
        }
        // 关于我们
        vb!!.tvAboutUs.setOnClickListener {
            val intent = Intent(this, AboutUsActivity::class.java)
            startActivity(intent)
        }
        vb!!.tvService.setOnClickListener {
            val intent = Intent(this, ServiceActivity::class.java)
            startActivity(intent)
        }
        // 退出登录
        vb!!.tvLogout.setOnClickListener {
            val dialog: AlertDialog =
                AlertDialog.Builder(this).setTitle("退出登录").setMessage("确定退出登录？")
                    .setPositiveButton(
                        "确定"
                    ) { dialog, which ->
                        logout()
                        // logout() does not wait for its callback, so the local session is cleared
                        // and login opens right after the request is sent.
                        ToastUtils.showShort("退出登录成功")
                        UserUtils.clear()
                        LoginPwdActivity.start()
                        dialog.dismiss()
                        finish()
                    }.setNegativeButton(
                        "取消"
                    ) { dialog, which -> dialog.dismiss() }.create()
            dialog.show()
        }
        // 清除缓存
        vb!!.tvCache.setOnClickListener {
            val dialog: AlertDialog = AlertDialog.Builder(this).setTitle("清除缓存").setMessage("确定清除缓存？")
                .setPositiveButton(
                    "确定"
                ) { dialog, which ->
                    if (CleanUtils.cleanInternalCache()) {
                        //设置缓存文件夹的大小
                        val rootCache = PathUtils.getInternalAppCachePath()
                        val cacheSize = FileUtils.getSize(rootCache)
                        vb!!.tvCache.text = cacheSize
                        dialog.dismiss()
                    }
                }.setNegativeButton(
                    "取消"
                ) { dialog, which -> dialog.dismiss() }.create()
            dialog.show()
        }
    }

    /**
     * The outcome is only logged; neither success nor failure changes the screen or holds back the
     * local logout.
     */
    private fun logout() {
        NetUtils.getInstance().postReturnString("/api/prv/logOut", object : Callback {
            override fun success(t: String) {
                Log.i(TAG, "success: $t")
            }

            override fun fail(t: Throwable) {
                Log.w(TAG, "fail: ", t)
            }
        })
    }

    override fun initData() {
        // Shows the installed package's version name with a V prefix.
        vb!!.tvVersionName.text = "V " + AppUtils.getAppVersionName()
    }

    override fun viewSuccess(t: Any) {
        // Logs any CodeMsgBean reply as JSON and ignores all other types.
        if (t is CodeMsgBean) {
            Log.i(TAG, "viewSuccess: " + JSON.toJSONString(t))
        }
    }

    override fun viewError(t: Throwable) {

    }
}
