/*
 * Singleton HTTP helper on one OkHttpClient whose interceptor sees every request. Every call is an
 * asynchronous POST to url(path); send() parses the body into the requested class and reports
 * through the view's viewSuccess or viewError, while postReturnString hands the raw string to its
 * callback. Results are posted through a main-looper handler because OkHttp calls back on its own
 * threads.
 */
package com.pelteno.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelteno.api.ApiKt;
import com.pelteno.base.IView;
import com.pelteno.network.Callback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：POST 到 BASE_URL（系统属性 pelteno.baseUrl 可改）下的路径，带上 token，
 * 把 JSON 响应解析成指定的 bean，结果回到主线程
 */
public class NetUtils {
    private static final NetUtils INSTANCE = new NetUtils();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new RequestHeaderInterceptor())
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static NetUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 路径带不带开头的 / 都可以
     */
    public static String url(String path) {
        String base = System.getProperty("pelteno.baseUrl", ApiKt.BASE_URL);
        // Both "api/a" and "/api/a" become the base plus "/api/a"; the base itself is used as
        // given.
        return base + (path.startsWith("/") ? path : "/" + path);
    }

    public <T> void postForm(String path, Class<T> cls, Map<String, Object> params, IView view) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Null params give an empty form and null values are skipped; the rest are sent as
                // String.valueOf, so page 2 is sent as "2".
                if (e.getValue() != null) body.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(path, body.build(), cls, view);
    }

    public <T> void postFileHeader(String path, Class<T> cls, String filePath, Map<String, Object> params, IView view) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        try {
            File file = new File(filePath);
            // new File(null) throws, which is caught here and reported through viewError with
            // nothing sent.
            body.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
        } catch (RuntimeException e) {
            fail(view, e);
            return;
        }
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(path, body.build(), cls, view);
    }

    public void postReturnString(String path, Callback callback) {
        enqueue(path, new FormBody.Builder().build(), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.fail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String s = body(response);
                    handler.post(() -> callback.success(s));
                } catch (IOException e) {
                    // Read failures, including a non-2xx status, go down the same failure path as
                    // network errors.
                    onFailure(call, e);
                }
            }
        });
    }

    private <T> void send(String path, RequestBody body, Class<T> cls, IView view) {
        enqueue(path, body, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(view, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T bean;
                try {
                    bean = JSON.parseObject(body(response), cls);
                    // A body that parses to null becomes an error naming the path, so viewSuccess
                    // never receives null.
                    if (bean == null) throw new IOException("Empty response from " + path);
                } catch (Exception e) {
                    fail(view, e);
                    return;
                }
                // Without a view the parsed result is dropped.
                if (view != null) handler.post(() -> view.viewSuccess(bean));
            }
        });
    }

    private void enqueue(String path, RequestBody body, okhttp3.Callback callback) {
        client.newCall(new Request.Builder().url(url(path)).post(body).build()).enqueue(callback);
    }

    private static String body(Response response) throws IOException {
        // try-with-resources closes the response after the body is read, on both the success and
        // the error path.
        try (Response r = response) {
            // Any non-2xx status, such as 404, becomes the IOException "HTTP 404".
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
            return r.body().string();
        }
    }

    private void fail(IView view, Throwable t) {
        // Errors are delivered only when a view is given.
        if (view != null) handler.post(() -> view.viewError(t));
    }
}
