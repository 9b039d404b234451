/*
 * Sets up the app process and its third-party SDKs when the application starts. A static block
 * registers the default pull-to-refresh header and footer, then onCreate starts the ad SDK chain,
 * loads user info, registers WeChat, records privacy consent for the map, location and search
 * SDKs, and finally configures the update check in launch. The ad set-up in initAdSet reads the
 * user id from UserUtils, so it runs after the user info call. onTerminate reports a logout status
 * to the server, but only for a logged-in user.
 */
package com.pelteno;

import android.app.Application;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NovelSDKConfig;
import com.blankj.utilcode.util.MetaDataUtils;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.pelteno.bean.CodeMsgBean;
import com.pelteno.bean.VersionBean;
import com.pelteno.utils.AdSetController;
import com.pelteno.utils.InitUtils;
import com.pelteno.utils.KSSdkInitUtil;
import com.pelteno.utils.NetUtils;
import com.pelteno.utils.OkHttp3Connection;
import com.pelteno.utils.UserUtils;
import com.pelteno.utils.WeChatUtils;
import com.kc.openset.config.OSETSDK;
import com.kc.openset.listener.OSETInitListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class App extends Application {
    private static final String TAG = "myApp";

    static {
        // Runs once when the class loads, before onCreate, so every SmartRefreshLayout inflated
        // later without its own header or footer gets these classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "onCreate: ");
        initCSJ();
        UserUtils.INSTANCE.getInfo();

        // Runs after UserUtils.getInfo because it passes UserUtils.INSTANCE.getId() to the ad SDK
        // as the user id.
        initAdSet();

        WeChatUtils.INSTANCE.register(this);

        // Each of the three map-related SDK entry points gets its own pair of privacy calls, and
        // each pair reports the notice as shown and agreed.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);

        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);

        // Runs last, after all SDK and privacy set-up.
        launch();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Sends status 2 to the log endpoint only for a logged-in user, with no callback, so the
        // response is not handled here.
        if (UserUtils.INSTANCE.isLogin()) {
            Map<String, Object> map = new HashMap<>();
            map.put("status", 2);
            NetUtils.getInstance().postForm("/api/prv/logAppEdit", CodeMsgBean.class, map, null);
        }
    }

    /**
     * Configures the auto-update library to check for new versions and download updates through
     * OkHttp.
     */
    private void launch() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Sets 30-second connect, read and write timeouts and retries on connection failure; the
        // builder is not built here but handed to OkHttp3Connection.Creator, which uses it for
        // download connections.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        // Version check and update download through the auto-update library
        AppUpdateUtils
                .init(this,
                        new UpdateConfig()
                                .setDebug(BuildConfig.DEBUG)
                                .setBaseUrl("https://api.example/api/pno/versionInfo")
                                .setMethodType(20)
                                .setDataSourceType(11)
                                .setShowNotification(false)
                                .setNotificationIconRes(R.drawable.icon)
                                .setUiThemeType(302)
                                .setRequestHeaders(null)
                                .setRequestParams(null)
                                .setAutoDownloadBackground(false)
                                .setNeedFileMD5Check(false)
                                .setCustomDownloadConnectionCreator(new OkHttp3Connection.Creator(builder))
                                .setModelClass(new VersionBean())
                );
    }

    /**
     * Chains SDK start-up so that the small-video and novel modules start only from the success
     * callback of the base csj init; a failed base init only logs the failure and skips both
     * modules.
     */
    private void initCSJ() {
        InitUtils.csj(this, new InitUtils.InitCallback() {
            @Override
            public void success() {
                // Uses getBaseContext because inside the anonymous callback this refers to the
                // callback object and not the Application; the two module inits start one after
                // another without waiting for each other, and their results are only logged.
                InitUtils.smallVideo(getBaseContext(), new InitUtils.InitCallback() {
                    @Override
                    public void success() {
                        Log.i(TAG, "success: csj");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(TAG, "fail: " + code);
                        Log.i(TAG, "fail: " + msg);
                    }
                });
                InitUtils.novel(getBaseContext(), new InitUtils.InitCallback() {
                    @Override
                    public void success() {
                        Log.i(TAG, "InitUtils.novel:success: ");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(TAG, "InitUtils.novel:fail: " + code + ",msg: " + msg);
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "csj:fail: " + code + ",msg: " + msg);
            }
        });
    }

    private void initBaidu() {

        // Reads the app name and the two app ids from manifest meta-data, so these keys must be
        // declared for the config below to carry real values.
        String appName = MetaDataUtils.getMetaDataInApp("appName");
        String bdAppId = MetaDataUtils.getMetaDataInApp("bdAppId");
        String wxAppId = MetaDataUtils.getMetaDataInApp("WX_APPID");

        BDAdConfig config = new BDAdConfig.Builder()
                .setAppName(appName)
                .setAppsid(bdAppId)
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build())
                .setDebug(true)
                .setWXAppid(wxAppId)
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        Log.e("MobadsApplication", "SDK初始化成功");
                    }

                    @Override
                    public void fail() {
                        Log.e("MobadsApplication", "SDK初始化失败");
                    }

                })
                .build(this);
        // The config is built first and then initialised, and the success or failure of that
        // start-up is only logged by the listener.
        config.init();

        // Grants the ad SDK device-id, location and storage permission flags after its config has
        // been initialised.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);

        NovelSDKConfig.attachBaseContext(this,bdAppId,appName);
    }

    private void initKS() {
        KSSdkInitUtil.initSDK(this);
    }

    /**
     * Converts the numeric user id to a String by appending an empty string, installs
     * AdSetController as the custom controller, and only logs success or error.
     */
    private void initAdSet() {
        OSETSDK.getInstance()
                .setUserId(UserUtils.INSTANCE.getId() + "")
                .setCustomController(new AdSetController())
                .init(this, "", new OSETInitListener() {
                    @Override
                    public void onError(String message) {
                        Log.i(TAG, "initAdSet:onError: " + message);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "initAdSet:onSuccess: ");
                    }
                });
    }
}
