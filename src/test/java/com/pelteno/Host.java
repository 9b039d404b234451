package com.pelteno;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.utils.NetUtils;
import com.pelteno.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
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

    /** Runs the taps of this block while the network is down: the app's requests they send fail. */
    public static void offline(Runnable taps) {
        System.setProperty("pelteno.baseUrl", "http://127.0.0.1:9");
        try {
            taps.run();
        } finally {
            backend();
        }
    }

    /** Pulls up for more while the network is down, and lets the load-more start and its request fail. */
    public static void loadMoreOffline(SmartRefreshLayout refresh) {
        offline(() -> {
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        });
    }

    /** Logs in as the WeChat user of this code (created on first use) and returns the user. */
    public static UserInfoBean.DataBean login(String wechatCode) {
        UserInfoBean.DataBean user = call(null, "/api/pno/authWechatLogin", "code", wechatCode)
                .getObject("data", UserInfoBean.DataBean.class);
        UserUtils.INSTANCE.updateInfo(user);
        return user;
    }

    /** A request to the backend outside the app, as this token's user (none when null). */
    public static JSONObject call(String token, String path, Map<String, ?> params) {
        backend();
        FormBody.Builder body = new FormBody.Builder();
        params.forEach((k, v) -> body.add(k, String.valueOf(v)));
        Request.Builder request = new Request.Builder().url(NetUtils.url(path)).post(body.build());
        if (token != null) request.header("token", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same with the form as name, value, name, value... */
    public static JSONObject call(String token, String path, String... form) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < form.length; i += 2) params.put(form[i], form[i + 1]);
        return call(token, path, params);
    }

    /**
     * Plays the system gallery behind PictureSelector's openSystemGallery: the tap launches its
     * GET_CONTENT request for a result, which the gallery answers with the picked image.
     */
    public static File pickImage(Activity a, int button) throws IOException {
        return pickImage(a, button, 4);
    }

    /** The same with an image of this size; 0 picks an empty file. */
    public static File pickImage(Activity a, int button, int size) throws IOException {
        File file = File.createTempFile("pick", ".png", a.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (size > 0) Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // PictureSelector ignores a tap within 600 ms of its last one (which may be on an earlier
        // test's clock): the user's tap comes later than that.
        long wait = lastClick() + 601 - SystemClock.elapsedRealtime();
        if (wait > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        // The user has allowed the app to read photos (the picker asks before opening the gallery).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The image's path as the result's Uri (a content:// Uri would need MediaStore, which is absent).
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(file.getAbsolutePath())));
        return file;
    }

    /** A private field's value (static when o is a Class). */
    private static long lastClick() {
        try {
            java.lang.reflect.Field f = DoubleUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            return f.getLong(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t);
    }

    /** A toast's text (utilcode's ToastUtils shows it in a view of its own). */
    public static String text(Toast t) {
        String s = t == ShadowToast.getLatestToast() ? ShadowToast.getTextOfLatestToast() : null;
        return s != null || t.getView() == null ? s : find(t.getView());
    }

    private static String find(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = find(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    /** The same while the main looper's clock runs on (delayed work, animations). */
    public static void awaitInTime(BooleanSupplier done) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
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
