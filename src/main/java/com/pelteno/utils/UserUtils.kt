/*
 * Holds the current user's session as process-wide mutable state and mirrors it to
 * SharedPreferences as one JSON string under the key "userUtils". saveInfo and updateInfo fill the
 * fields from server data, mark the user logged in and persist a snapshot. getInfo reloads that
 * snapshot into memory and has to run before the fields are read after a restart. clear resets
 * memory and deletes the stored entry.
 */
package com.pelteno.utils

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SPUtils
import com.pelteno.bean.Data
import com.pelteno.bean.UserInfoBean

/**
 * 用户的信息
 */
object UserUtils{

    private const val TAG = "UserUtils"
    /**
     * RequestHeaderInterceptor reads this flag to decide whether to attach the token.
     */
    private var isLogin = false
    var token:String=""
    var id:Int = 0 // 用户id
    var name:String= "" // 昵称
    var phone:String = "" // 手机号码
    var avatar:String= "" // 头像
    var coin:String = "" // 积分
    var money:String = "" // 零钱
    var invite:String = "" // 邀请人
    var alipayAuth = 0 // 支付宝授权

    fun isLogin() = isLogin

    fun setLogin(isLogin:Boolean){
        UserUtils.isLogin = isLogin
    }

    override fun toString(): String {
        return JSON.toJSONString(this)
    }

    /**
     * 保存用户的信息
     */
    fun saveInfo(data:Data?){
        // Login is set even when data is null; then every field falls to its default, for example
        // id 0 and an empty token.
        isLogin = true
        id = data?.id?: 0
        name = data?.nickname ?:""
        avatar = data?.avatar?:""
        phone = data?.mobile?:""
        token = data?.token?:""
        alipayAuth = data?.app_auth ?: 0
        invite = data?.invite ?: ""
        val userUtils = JSONObject.toJSON(this).toString()
        Log.i(TAG, "saveInfo: $userUtils")
        // The true argument asks SPUtils to commit synchronously rather than apply.
        SPUtils.getInstance().put("userUtils",userUtils,true)
    }


    /*
    更新本地的用户信息
     */
    fun updateInfo(data: UserInfoBean.DataBean){
        isLogin = true
        id = data.id
        name = data.nickname
        avatar = data.avatar
        phone = data.mobile
        token = data.token
        alipayAuth = data.app_auth
        invite = data.invite
        val userUtils = JSONObject.toJSON(this).toString()
        SPUtils.getInstance().put("userUtils",userUtils,true)
    }


    /**
     * 获取用户信息
     */
    fun getInfo(){
        // If parsing yields null, the empty object makes every field below take its default.
        val jsonObject = JSONObject.parseObject(SPUtils.getInstance().getString("userUtils")) ?: JSONObject()
        // saveInfo/updateInfo's serializer writes the flag under the field's name, "isLogin". A
        // missing value reads as logged out.
        isLogin = jsonObject.getBoolean("isLogin") == true
        id = jsonObject.getInteger("id")?:0
        name = jsonObject.getString("name")?:""
        avatar = jsonObject.getString("avatar") ?:""
        phone = jsonObject.getString("phone") ?:""
        token = jsonObject.getString("token") ?: ""
        invite = jsonObject.getString("invite") ?: ""
        alipayAuth = jsonObject.getInteger("alipayAuth") ?: 0

        Log.i(TAG, "getInfo: $this")
    }

    /**
     * 清理数据
     */
    fun clear(){
        isLogin = false
        token = ""
        id = 0
        name = ""
        phone = ""
        avatar = ""
        alipayAuth = 0
        invite = ""
        SPUtils.getInstance().remove("userUtils",true)
    }

}
