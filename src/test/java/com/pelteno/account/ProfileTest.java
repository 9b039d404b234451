/*
 * Runs the account and profile screens end to end under Robolectric against the Host backend. The
 * flows covered are settings with cache clearing and its links, logout, changing the phone by SMS
 * code, editing the avatar and nickname, the about and service pages, and feedback with an
 * uploaded image. Each test logs in through Host, opens screens with Ui, then taps and types. It
 * checks both what the screen shows and the rows the backend stored. The helpers confirm the
 * latest dialog, read the next started activity, find the user's row, and wait for an upload whose
 * served bytes must equal the picked file.
 */
package com.pelteno.account;

import static com.pelteno.account.Ui.next;
import static com.pelteno.account.Ui.open;
import static com.pelteno.account.Ui.tap;
import static com.pelteno.account.Ui.text;
import static com.pelteno.account.Ui.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.ui.activity.LoginPwdActivity;
import com.pelteno.ui.activity.ServiceActivity;
import com.pelteno.ui.activity.WebActivity;
import com.pelteno.ui.fragment.MineFragment;
import com.pelteno.ui.mine.activity.AboutUsActivity;
import com.pelteno.ui.mine.activity.AccountActivity;
import com.pelteno.ui.mine.activity.AddressManageActivity;
import com.pelteno.ui.mine.activity.EditDataActivity;
import com.pelteno.ui.mine.activity.ModifyPhoneActivity;
import com.pelteno.ui.mine.activity.ModifyTutelagePwdActivity;
import com.pelteno.ui.mine.activity.OpinionActivity;
import com.pelteno.ui.mine.activity.SettingsActivity;
import com.pelteno.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Settings and logout, account and phone change, profile, about / feedback / service. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void start() {
        Ui.start();
    }

    @After
    public void end() {
        Ui.closeAll();
    }

    private static void confirm() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Idling the main looper after the click lets the dialog's posted work run before the test
        // asserts anything.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity from) {
        // getNextStartedActivity consumes the intent it returns, so each tap is followed by
        // exactly one read of what it started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static JSONObject row(Backend b, UserInfoBean.DataBean me) {
        // Returns the live backend row, so a put on it changes what the backend serves.
        return b.find("users", u -> u.getIntValue("id") == me.getId());
    }

    /** The stored upload once the backend has it, checked against what GET serves back. */
    private static JSONObject uploaded(File picked) throws Exception {
        JSONObject[] up = new JSONObject[1];
        // The assignment inside the condition keeps the row once found; await repeats the search
        // until an upload with the picked file's name appears.
        Host.await(() -> (up[0] = Host.backend().find("uploads", u -> picked.getName().equals(u.getString("name")))) != null);
        // A fresh client fetching fullurl, compared byte for byte with the file, shows the backend
        // serves exactly what was uploaded.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(up[0].getString("fullurl")).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), r.body().bytes());
        }
        return up[0];
    }

    @Test
    public void settingsShowTheVersionCleanTheCacheAndLinkTheScreens() throws Exception {
        Host.login("wx-a6");
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
        // A 2048-byte file in the cache directory makes the shown size change once the cache is
        // cleaned.
        Files.write(cache.toPath(), new byte[2048]);
        SettingsActivity s = open(SettingsActivity.class);
        // Settings shows the version with a space after the V, while About shows it without one.
        assertEquals("V 1.3.0", text(s, R.id.tv_version_name));
        String before = text(s, R.id.tv_cache);
        tap(s, R.id.tv_cache);
        confirm();
        assertFalse(cache.exists());
        assertNotEquals(before, text(s, R.id.tv_cache));
        // The label must equal FileUtils.getSize of the cache directory afterwards, so it is
        // recomputed rather than just blanked.
        assertEquals(FileUtils.getSize(cache.getParent()), text(s, R.id.tv_cache));

        tap(s, R.id.tv_account);
        assertEquals(AccountActivity.class.getName(), started(s));
        tap(s, R.id.tv_opinion);
        assertEquals(OpinionActivity.class.getName(), started(s));
        tap(s, R.id.tv_about_us);
        assertEquals(AboutUsActivity.class.getName(), started(s));
        tap(s, R.id.tv_service);
        assertEquals(ServiceActivity.class.getName(), started(s));
    }

    @Test
    public void logoutClearsTheSession() {
        Host.login("wx-logout");
        SettingsActivity s = open(SettingsActivity.class);
        tap(s, R.id.tv_logout);
        confirm();
        // Logout is checked on every layer: the toast, the login flag, an empty token, the removed
        // "userUtils" preference, a finishing settings screen and the login screen started.
        assertEquals("退出登录成功", Host.toast());
        assertFalse(UserUtils.INSTANCE.isLogin());
        assertEquals("", UserUtils.INSTANCE.getToken());
        assertNull(SPUtils.getInstance().getString("userUtils", null));
        assertTrue(s.isFinishing());
        assertEquals(LoginPwdActivity.class.getName(), started(s));
    }

    @Test
    public void aNewPhoneIsVerifiedByCodeAndStored() {
        Backend b = Host.backend();
        UserInfoBean.DataBean me = Host.login("wx-a7");
        // The backend row and the local user are both set to the old number, so AccountActivity
        // starts out showing it.
        row(b, me).put("mobile", "13700000071");
        UserUtils.INSTANCE.setPhone("13700000071");
        AccountActivity account = open(AccountActivity.class);
        assertEquals("13700000071", text(account, R.id.tv_phone));

        // The code's reply starts the countdown and leaves the screen open; the confirm closes it.
        tap(account, R.id.ll_phone);
        ModifyPhoneActivity modify = next(account, ModifyPhoneActivity.class);
        type(modify, R.id.et_phone, "13700000072");
        // sendCode returns the code the backend recorded for event "resetmobile", which is the
        // code the user would read.
        String code = Ui.sendCode(modify, R.id.tv_send, "13700000072", "resetmobile");
        assertEquals("发送成功", Host.toast());
        assertFalse(modify.isFinishing());
        type(modify, R.id.et_verifies, code);
        tap(modify, R.id.tv_confirm);
        // The screen closes only after the backend accepts the code, so the test waits for that
        // before checking the stored phone.
        Host.await(modify::isFinishing);

        assertEquals("13700000072", UserUtils.INSTANCE.getPhone());
        assertEquals("13700000072", row(b, me).getString("mobile"));
        // Resuming AccountActivity makes its onResume run again, which is what lets the label show
        // the new number.
        Ui.back(account);
        assertEquals("13700000072", text(account, R.id.tv_phone));
        tap(account, R.id.tv_pwd);
        ModifyTutelagePwdActivity pwd = next(account, ModifyTutelagePwdActivity.class);
        assertEquals("13700000072", text(pwd, R.id.et_phone));
        // The password screen prefills the stored phone and disables editing, so only the code has
        // to be typed; it is sent for the same "resetmobile" event.
        assertFalse(pwd.findViewById(R.id.et_phone).isEnabled());
        type(pwd, R.id.et_verifies, Ui.sendCode(pwd, R.id.tv_send, "13700000072", "resetmobile"));
        assertFalse(pwd.isFinishing());
        tap(pwd, R.id.tv_confirm);
        Host.await(pwd::isFinishing);
    }

    @Test
    public void editDataUploadsTheAvatarAndChangesTheNickname() throws Exception {
        UserInfoBean.DataBean me = Host.login("wx-a8");
        // EditDataActivity reads its user from MineFragment's companion, so the logged-in user is
        // placed there first.
        MineFragment.Companion.setData(me);
        EditDataActivity edit = open(EditDataActivity.class);
        assertEquals(me.getNickname(), text(edit, R.id.tv_name));

        File picked = Host.pickImage(edit, R.id.ll_avatar);
        String avatar = uploaded(picked).getString("fullurl");
        assertTrue(avatar.startsWith(Backend.start()));
        // The upload's URL lands in the activity's private "map", read by reflection; the backend
        // row only gets it when the screen is left.
        Host.await(() -> avatar.equals(((java.util.Map<?, ?>) Ui.field(edit, "map")).get("avatar")));

        tap(edit, R.id.ll_nickname);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("小水滴");
        confirm();
        assertEquals("小水滴", text(edit, R.id.tv_name));
        tap(edit, R.id.ll_invitation_code);
        // Confirming the invitation dialog with nothing typed must give the prompt toast instead
        // of a request.
        confirm();
        assertEquals("请输入邀请码", Host.toast());
        tap(edit, R.id.ll_address);
        assertEquals(AddressManageActivity.class.getName(), started(edit));
        tap(edit, R.id.ll_change_pw);
        assertEquals(ModifyTutelagePwdActivity.class.getName(), started(edit));

        // Leaving saves the changes: the backend and the local user have them, then the screen closes.
        tap(edit, R.id.img_back);
        Host.await(edit::isFinishing);
        assertEquals("小水滴", row(Host.backend(), me).getString("nickname"));
        assertEquals(avatar, row(Host.backend(), me).getString("avatar"));
        assertEquals("小水滴", UserUtils.INSTANCE.getName());
    }

    @Test
    public void aboutUsShowsTheAppAndLinksItsPagesAndServiceDials() {
        UserInfoBean.DataBean me = Host.login("wx-a9-about");
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("V1.3.0", text(about, R.id.tv_version));
        assertEquals(String.valueOf(me.getId()), text(about, R.id.tv_user_id));
        tap(about, R.id.tv_brand);
        assertEquals(WebActivity.class.getName(), started(about));
        // The brand link opens WebActivity with page type 4.
        assertEquals(4, WebActivity.Companion.getType());
        tap(about, R.id.tv_feedback);
        assertEquals(OpinionActivity.class.getName(), started(about));

        ServiceActivity service = open(ServiceActivity.class);
        TextView phone = service.findViewById(R.id.tv_phone);
        ((Spanned) phone.getText()).getSpans(0, phone.length(), ClickableSpan.class)[0].onClick(phone);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());
    }

    @Test
    public void feedbackWithAPickedImageIsStored() throws Exception {
        UserInfoBean.DataBean me = Host.login("wx-a9-opinion");
        OpinionActivity op = open(OpinionActivity.class);
        type(op, R.id.et_opinion, "水很好喝");
        // The counter is typed length over 500: the four characters typed give "4/500".
        assertEquals("4/500", text(op, R.id.tv_num));
        Host.pickImage(op, R.id.tv_add, 0); // an empty file: the upload fails and says so
        // The empty pick's failure toast must arrive before the real pick, so the two cannot be
        // confused.
        Host.await(() -> "请选择文件".equals(Host.toast()));
        File picked = Host.pickImage(op, R.id.img_feedback);
        Host.await(() -> op.findViewById(R.id.img_feedback).getVisibility() == View.VISIBLE);
        // After a successful pick the image replaces the add button.
        assertEquals(View.GONE, op.findViewById(R.id.tv_add).getVisibility());
        String url = uploaded(picked).getString("fullurl");
        // The uploaded URL is kept in the activity's private "url" field, and the submit sends it
        // as imgurl.
        Host.await(() -> url.equals(Ui.field(op, "url")));

        type(op, R.id.et_phone, "13700000009");
        tap(op, R.id.tv_confirm);
        Host.await(op::isFinishing);
        assertEquals("提交成功，感谢您的反馈", Host.toast());
        // The stored feedback row is found by the logged-in user's id.
        JSONObject fb = Host.backend().find("feedback", f -> f.getIntValue("user_id") == me.getId());
        assertEquals("水很好喝", fb.getString("feedback"));
        assertEquals(url, fb.getString("imgurl"));
        assertEquals("13700000009", fb.getString("mobile"));
    }
}
