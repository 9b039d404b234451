package com.pelteno.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.MetaDataUtils;
import com.pelteno.BuildConfig;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Plays the WeChat app, the absent host of the real OpenSDK: installed as package com.tencent.mm
 * (signed with WeChat's certificate, which the SDK checks before sending), it takes the app's
 * requests and answers them the way WeChat does, with an intent to the app's
 * &lt;applicationId&gt;.wxapi entry activity carrying the response bundle, WeChat's token and the
 * checksum the SDK's handleIntent verifies. Its manifest meta-data tells the SDK its API level and
 * pay entry, as a current WeChat's does; the requests the SDK makes by query (customer service
 * chat, business views) go to its provider.
 */
public final class WeChatApp {
    static final String PACKAGE = "com.tencent.mm";
    /** WeChat's signing certificate, as the OpenSDK compares it (WXApiImplComm.validateAppSignature). */
    private static final String CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** The requests that reached WeChat's provider, as path and arguments. */
    private static final Queue<String> QUERIES = new ConcurrentLinkedQueue<>();

    private WeChatApp() {
    }

    /** Installs WeChat on the device, so the SDK's sendReq reaches it. */
    public static void install() {
        PackageInfo p = new PackageInfo();
        p.packageName = PACKAGE;
        p.signatures = new Signature[] {new Signature(CERT)};
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = PACKAGE;
        p.applicationInfo.metaData = new Bundle();
        // The newest API level this OpenSDK knows (WXApiImplV10.getWXAppSupportAPI reads it).
        p.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SUPPORTED_GETA8KEY);
        p.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        Robolectric.setupContentProvider(Provider.class, "com.tencent.mm.sdk.comm.provider");
        QUERIES.clear();
    }

    /** The app's next request to WeChat's provider, as path and arguments (null if none). */
    public static String query() {
        return QUERIES.poll();
    }

    /** WeChat's provider: takes the requests the SDK sends by query and answers none of them with data. */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            QUERIES.add(uri.getPath() + " " + Arrays.toString(args));
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The request bundle of the app's last intent to WeChat (null if none was sent). */
    public static Bundle request() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && PACKAGE.equals(i.getComponent().getPackageName())) return i.getExtras();
        }
        return null;
    }

    /**
     * WeChat's reply: resp.toBundle plus WeChat's token, sent through the SDK's own channel from
     * WeChat's package to &lt;applicationId&gt;.wxapi.&lt;entry&gt;, which is then started with it.
     */
    public static <A extends Activity> A reply(BaseResp resp, Class<A> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.targetClassName = BuildConfig.APPLICATION_ID + ".wxapi." + entry.getSimpleName();
        args.content = "weixin://sendresp?appid=" + MetaDataUtils.getMetaDataInApp("WX_APPID");
        args.bundle = bundle;
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        MMessageActV2.send(wechat, args);
        Intent sent;
        do {
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!args.targetClassName.equals(sent.getComponent().getClassName()));
        return Robolectric.buildActivity(entry, sent).setup().get();
    }
}
