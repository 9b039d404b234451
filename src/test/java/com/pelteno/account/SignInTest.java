/*
 * Covers the sign-in flows end to end. These are WeChat login through WeChatApp, which plays the
 * WeChat app, phone binding, registration with a region picker, password reset by SMS code, and
 * the agreement and notice web pages. It also covers how UserUtils saves, restores and clears the
 * session. Tests drive screens with the Ui helpers, type the codes the backend recorded in its sms
 * table, and then check rows in users. The stored password is checked as SHA-256 of the salt
 * followed by the plain password, recomputed by sha256.
 */
package com.pelteno.account;

import static com.pelteno.account.Ui.next;
import static com.pelteno.account.Ui.open;
import static com.pelteno.account.Ui.tap;
import static com.pelteno.account.Ui.text;
import static com.pelteno.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.bean.LoginBean;
import com.pelteno.ui.activity.BindPhoneActivity;
import com.pelteno.ui.activity.ForgetActivity;
import com.pelteno.ui.activity.LoginPwdActivity;
import com.pelteno.ui.activity.RegisterActivity;
import com.pelteno.ui.activity.WebActivity;
import com.pelteno.utils.NetUtils;
import com.pelteno.utils.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yunshuicang.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** WeChat login, phone binding, registration, password reset, the web pages; the session rules. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void start() {
        Ui.start();
    }

    @After
    public void end() {
        Ui.closeAll();
    }

    private static String sha256(String s) throws Exception {
        // Hashes the UTF-8 bytes and writes lowercase hex; the tests pass salt + password, e.g.
        // salt "ab" and "x" hash the string "abx".
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    /** A user of the backend with this phone (registered before). */
    private static JSONObject userWithPhone(String mobile) {
        JSONObject u = new JSONObject();
        u.put("mobile", mobile);
        u.put("mobile_is_bind", 1);
        // insert returns the row object itself, so later asserts on it see the backend's updates.
        return Host.backend().insert("users", u);
    }

    @Test
    public void weChatLoginSavesTheSessionAndAsksToBindAPhone() {
        Backend b = Host.backend();
        // WeChat must be installed before the tap, or the SDK's request has no app to reach.
        WeChatApp.install();
        LoginPwdActivity login = open(LoginPwdActivity.class);
        // The agreement box is ticked first; without it nothing is sent, as the next test shows.
        tap(login, R.id.checkbox);
        tap(login, R.id.tv_login);
        // request returns the extras of the intent sent to WeChat's package, and SendAuth.Req
        // rebuilds the auth request from them.
        SendAuth.Req req = new SendAuth.Req(WeChatApp.request());
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-a1";
        // State and transaction are copied from the request so the reply matches the request that
        // was sent.
        resp.state = req.state;
        resp.transaction = req.transaction;
        // The code "wx-a1" reaches the backend, which stores it as the user's openid, found below.
        WeChatApp.reply(resp, WXEntryActivity.class);
        Host.await(login::isFinishing);

        JSONObject me = b.find("users", u -> "wx-a1".equals(u.getString("openid")));
        assertTrue(UserUtils.INSTANCE.isLogin());
        assertEquals(me.getString("token"), UserUtils.INSTANCE.getToken());
        assertEquals(me.getIntValue("id"), UserUtils.INSTANCE.getId());
        // next asserts that the login screen went on to BindPhoneActivity.
        next(login, BindPhoneActivity.class);
    }

    @Test
    public void loginWithoutTheAgreementTickedToastsAndSendsNothing() {
        WeChatApp.install();
        LoginPwdActivity login = open(LoginPwdActivity.class);
        tap(login, R.id.tv_login);
        assertEquals("请先阅读并同意《用户协议》&《隐私条款》", Host.toast());
        // null because no intent to WeChat's package was started.
        assertNull(WeChatApp.request());
    }

    @Test
    public void bindPhoneSendsACodeAndBindsThePhone() {
        Host.login("wx-a2");
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        // Typing waits until the SMS section is visible.
        Host.await(() -> bind.findViewById(R.id.ll_sms).getVisibility() == View.VISIBLE);
        type(bind, R.id.et_phone, "13700000002");
        String code = Ui.sendCode(bind, R.id.tv_send, "13700000002", "register");
        type(bind, R.id.et_verify, code);
        type(bind, R.id.et_invite, "YSC888");
        tap(bind, R.id.tv_register);
        Host.await(bind::isFinishing);
        assertEquals("绑定成功", Host.toast());
        JSONObject me = Host.backend().find("users", u -> "wx-a2".equals(u.getString("openid")));
        assertEquals("13700000002", me.getString("mobile"));
        assertEquals(1, me.getIntValue("mobile_is_bind"));
    }

    @Test
    public void registerPicksTheRegionAndCreatesTheAccount() throws Exception {
        String invite = Host.login("wx-a3-inviter").getInvite();
        LoginPwdActivity login = open(LoginPwdActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // Opens the picker, and if its first wheel has no item yet the region data has not loaded,
        // so it dismisses and retries on the next poll; it stops once data and the SMS section are
        // both there.
        Host.await(() -> {
            tap(reg, R.id.tv_location);
            LinkagePicker picker = (LinkagePicker) ShadowDialog.getLatestDialog();
            boolean loaded = picker.getFirstWheelView().getCurrentItem() != null;
            if (!loaded) picker.dismiss();
            return loaded && reg.findViewById(R.id.ll_sms).getVisibility() == View.VISIBLE;
        });
        LinkagePicker picker = (LinkagePicker) ShadowDialog.getLatestDialog();
        // Indices 0, 1, 1 pick province, city and district, shown joined by spaces.
        picker.pick(0, 1, 1);
        picker.confirm();
        assertEquals("广东省 广州市 越秀区", text(reg, R.id.tv_location));

        type(reg, R.id.et_nickname, "小云");
        type(reg, R.id.et_phone, "13700000003");
        type(reg, R.id.et_verify, Ui.sendCode(reg, R.id.tv_send, "13700000003", "register"));
        type(reg, R.id.et_pwd, "secret123");
        type(reg, R.id.et_pwd_again, "secret123");
        type(reg, R.id.et_invite, invite);
        tap(reg, R.id.tv_register);
        Host.await(reg::isFinishing);
        JSONObject u = Host.backend().find("users", o -> "13700000003".equals(o.getString("mobile")));
        assertEquals("小云", u.getString("nickname"));
        // The password is stored as SHA-256 of the row's salt followed by the plain password,
        // never as the plain text.
        assertEquals(sha256(u.getString("salt") + "secret123"), u.getString("password"));
    }

    @Test
    public void forgotPasswordResetsItWithTheTextedCode() throws Exception {
        JSONObject u = userWithPhone("13700000004");
        LoginPwdActivity login = open(LoginPwdActivity.class);
        tap(login, R.id.tv_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        type(forget, R.id.et_phone, "13700000004");
        type(forget, R.id.et_verifies, Ui.sendCode(forget, R.id.tv_send, "13700000004", "resetpwd"));
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_pwd_again, "newpass1");
        tap(forget, R.id.tv_reset);
        Host.await(() -> "密码已重置".equals(Host.toast()));
        // u is the same row object inserted earlier, so it shows the backend's update in place.
        assertEquals(sha256(u.getString("salt") + "newpass1"), u.getString("password"));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        JSONObject u = userWithPhone("13700000005");
        ForgetActivity forget = open(ForgetActivity.class);
        type(forget, R.id.et_phone, "13700000005");
        String code = Ui.sendCode(forget, R.id.tv_send, "13700000005", "resetpwd");
        // Types a code that differs from the real one: "2222" if the real code is "1111",
        // otherwise "1111".
        type(forget, R.id.et_verifies, code.equals("1111") ? "2222" : "1111");
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_pwd_again, "newpass1");
        tap(forget, R.id.tv_reset);
        Host.await(() -> "验证码不正确".equals(Host.toast()));
        // The refused reset leaves the password unset.
        assertNull(u.getString("password"));
    }

    @Test
    public void webPagesShowTheAgreementFromTheBackendOrANoticeFromExtras() {
        Backend b = Host.backend();
        LoginPwdActivity login = open(LoginPwdActivity.class);
        Spanned agreement = (Spanned) ((TextView) login.findViewById(R.id.tv_agreement)).getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        // The second span of the agreement text is the privacy link.
        links[1].onClick(login.findViewById(R.id.tv_agreement));
        WebActivity privacy = next(login, WebActivity.class);
        assertEquals("隐私协议", text(privacy, R.id.tv_title));
        WebView web = privacy.findViewById(R.id.web_view);
        Host.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The page shows the backend's seeded privacy text, loaded as data with a base URL.
        assertEquals(b.seed.getJSONObject("agreements").getString("user_privacy"), shadowOf(web).getLastLoadDataWithBaseURL().data);

        // as HTML, not a URL: a # or % in it stays
        String html = "<p style=\"color:#f00\">停水通知 100%</p>";
        // Title and content from extras skip the backend entirely.
        Intent notice = new Intent(login, WebActivity.class).putExtra("title", "公告").putExtra("content", html);
        WebActivity page = open(WebActivity.class, notice);
        assertEquals("公告", text(page, R.id.tv_title));
        assertEquals(html, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theSessionIsSavedRestoredAndCleared() throws Exception {
        Host.backend();
        // The login reply is fetched over plain HTTP so the session can be tested without any
        // screen.
        Request request = new Request.Builder().url(NetUtils.url("/api/pno/authWechatLogin"))
                .post(new FormBody.Builder().add("code", "wx-session").build()).build();
        LoginBean bean;
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            bean = com.alibaba.fastjson.JSON.parseObject(response.body().string(), LoginBean.class);
        }
        UserUtils u = UserUtils.INSTANCE;
        u.saveInfo(bean.getData());
        // After saving, the in-memory fields are zeroed, so getInfo must restore all of them from
        // storage.
        u.setLogin(false);
        u.setToken("");
        u.setId(0);
        u.getInfo();
        assertTrue(u.isLogin());
        assertEquals(bean.getData().getToken(), u.getToken());
        assertEquals(bean.getData().getId(), Integer.valueOf(u.getId()));
        assertNotEquals("", u.getInvite());

        u.clear();
        // After clear, getInfo finds nothing stored, so the user stays logged out with an empty
        // token.
        u.getInfo();
        assertFalse(u.isLogin());
        assertEquals("", u.getToken());
    }
}
