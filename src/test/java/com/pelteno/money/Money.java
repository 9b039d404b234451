package com.pelteno.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.account.WeChatApp;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.utils.NetUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yunshuicang.wxapi.WXEntryActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Helpers of the money, team and member tests. */
final class Money {
    private Money() {
    }

    /** The backend's row of a logged-in user. */
    static JSONObject row(UserInfoBean.DataBean me) {
        return Host.backend().find("users", u -> u.getIntValue("id") == me.getId());
    }

    /** Calls the backend as the user of token would (setting up state the way another screen does). */
    static JSONObject call(String token, String path, String... form) {
        return Host.call(token, path, form);
    }

    /** The user taps the screen's WeChat row and WeChat answers the login request with a code. */
    static void bindWeChat(View root, String code) {
        WeChatApp.install();
        tap(root, R.id.ll_alipay);
        if (WeChatApp.request() == null) throw new AssertionError("no request to WeChat");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        WeChatApp.reply(resp, WXEntryActivity.class);
        Host.await(() -> "已绑定".equals(text(root, R.id.tv_to_bind)));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that from asked to start, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return start(screen, nextIntent(from, screen));
    }

    static Intent nextIntent(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) throw new AssertionError(intent);
        return intent;
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the list to show rows and returns row i. */
    static View item(RecyclerView list, int i) {
        Host.await(() -> layout(list).getChildCount() > i);
        return list.getChildAt(i);
    }

    /** Lays the view out on a phone-sized screen (the test's looper runs no frames). */
    static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    static void awaitToast(String text) {
        Host.await(() -> text.equals(Host.toast()));
    }

    static Backend b() {
        return Host.backend();
    }
}
