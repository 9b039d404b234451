/* Small working replacement of the cretin AutoUpdate library (not available here): version check, update dialog, plain apk download. */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.cretin.www.cretinautoupdatelibrary.model.LibraryUpdateEntity;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * checkUpdate GETs the configured baseUrl on a background thread (the system property "pelteno.baseUrl",
 * when set, replaces its scheme://host:port, keeping path and query) and parses the body with fastjson into
 * the model class. If its version code is above the app's, an AlertDialog (title = version name, message =
 * update log, "立即更新" and, unless forced, "以后再说") is shown on the top activity. "立即更新" downloads the
 * apk through the configured FileDownloader ConnectionCreator into cacheDir/update.apk. Failures are logged.
 */
public class AppUpdateUtils {
    private static final String TAG = "AppUpdateUtils";
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();
    private static Application app;
    private static UpdateConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static void init(Application application, UpdateConfig updateConfig) {
        app = application;
        config = updateConfig;
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    public void checkUpdate() {
        if (app == null || config == null || config.getBaseUrl() == null) return;
        new Thread(() -> {
            try {
                Request req = new Request.Builder().url(checkUrl(config.getBaseUrl())).build();
                String body;
                try (Response r = new OkHttpClient().newCall(req).execute()) {
                    if (!r.isSuccessful()) throw new IllegalStateException("HTTP " + r.code());
                    body = r.body().string();
                }
                Object model = JSON.parseObject(body, config.getModelClass().getClass());
                int current = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
                // A model of another type, or a version code not above the installed one, ends the
                // check quietly.
                if (model instanceof LibraryUpdateEntity && ((LibraryUpdateEntity) model).getAppVersionCode() > current)
                    main.post(() -> showDialog((LibraryUpdateEntity) model, current));
            } catch (Exception e) {
                Log.w(TAG, "update check failed", e);
            }
        }).start();
    }

    private static String checkUrl(String baseUrl) {
        String override = System.getProperty("pelteno.baseUrl");
        if (override == null || override.isEmpty()) return baseUrl;
        HttpUrl u = HttpUrl.get(baseUrl);
        String query = u.encodedQuery();
        return override.replaceAll("/+$", "") + u.encodedPath() + (query == null ? "" : "?" + query);
    }

    private void showDialog(LibraryUpdateEntity e, int current) {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null || top.isFinishing()) return;
        String codes = e.getAppHasAffectCodes();
        boolean force = e.forceAppUpdateFlag() == 2 || e.forceAppUpdateFlag() == 1 && codes != null
                && Arrays.asList(codes.split("\\|")).contains(String.valueOf(current));
        AlertDialog.Builder b = new AlertDialog.Builder(top)
                .setTitle(e.getAppVersionName())
                .setMessage(e.getAppUpdateLog())
                .setCancelable(!force)
                .setPositiveButton("立即更新", (d, w) -> download(e.getAppApkUrls()));
        if (!force) b.setNegativeButton("以后再说", null);
        b.show();
    }

    private void download(String apkUrl) {
        // Each download overwrites the same cacheDir/update.apk; the file is only saved and
        // logged, with no install step.
        File out = new File(app.getCacheDir(), "update.apk");
        new Thread(() -> {
            FileDownloadConnection c = null;
            try {
                c = config.getCustomDownloadConnectionCreator() != null
                        ? config.getCustomDownloadConnectionCreator().create(apkUrl) : new FileDownloadUrlConnection(apkUrl);
                c.execute();
                if (c.getResponseCode() / 100 != 2) throw new IllegalStateException("HTTP " + c.getResponseCode());
                // The body is copied as-is, with no progress report and no check against
                // getFileMd5Check.
                try (InputStream in = c.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                }
                Log.i(TAG, "apk downloaded to " + out);
            } catch (Exception ex) {
                Log.w(TAG, "apk download failed", ex);
            } finally {
                if (c != null) c.ending();
            }
        }).start();
    }
}
