package com.pelteno;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.utils.NetUtils;
import com.pelteno.utils.UserUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Test host: the backend replacement on a local port, and waiting for the app's replies. */
public final class Host {
    private Host() {
    }

    public static Backend backend() {
        try {
            System.setProperty("pelteno.baseUrl", Backend.start());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Backend.get();
    }

    /** Logs in as the WeChat user of this code (created on first use) and returns the user. */
    public static UserInfoBean.DataBean login(String wechatCode) {
        backend();
        Request request = new Request.Builder().url(NetUtils.url("/api/pno/authWechatLogin"))
                .post(new FormBody.Builder().add("code", wechatCode).build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            UserInfoBean.DataBean user = JSON.parseObject(response.body().string(), UserInfoBean.class).getData();
            UserUtils.INSTANCE.updateInfo(user);
            return user;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until done holds (replies arrive on OkHttp threads, then post to main). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
