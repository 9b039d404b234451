/*
 * Adds a "token" header carrying UserUtils.token to each outgoing OkHttp request while UserUtils
 * reports a logged-in state; other requests pass through unchanged.
 */
package com.pelteno.utils

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 添加全局 request header
 * token
 */
class RequestHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (UserUtils.isLogin()){
            Log.i(TAG, "intercept: add token header")
            // OkHttp requests are immutable, so a modified copy replaces the original.
            request = request.newBuilder().addHeader("token",UserUtils.token).build()
        }
        return chain.proceed(request)
    }

    companion object{
        private const val TAG = "RequestHeader"
    }

}
