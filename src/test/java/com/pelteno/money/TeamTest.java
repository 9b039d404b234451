package com.pelteno.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.account.WeChatApp;
import com.pelteno.bean.ConfigBean;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.ui.fragment.EarningsFragment;
import com.pelteno.ui.fragment.MineFragment;
import com.pelteno.ui.mine.activity.InviteActivity;
import com.pelteno.ui.mine.activity.MemberActivity;
import com.pelteno.ui.mine.activity.MemberCenterActivity;
import com.pelteno.ui.mine.activity.MemberRecordActivity;
import com.pelteno.ui.mine.activity.TeamActivity;
import com.pelteno.ui.mine.fragment.MemberCenterFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yunshuicang.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** M6-M8: the team, the invitation poster, the member center. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    @Test
    public void aRegisteredInviteeIsInTheTeam() {
        UserInfoBean.DataBean me = Host.login("wx-m6-inviter");
        String mobile = "139" + String.format("%08d", me.getId());
        Money.call(null, "/api/pno/sendSms", "mobile", mobile, "event", "register");
        String code = Money.b().find("sms", s -> s.getString("mobile").equals(mobile)).getString("code");
        JSONObject reply = Money.call(null, "/api/pno/register", "mobile", mobile, "password", "secret1",
                "invite", me.getInvite(), "nickname", "小邀", "code", code);
        assertEquals(reply.toString(), 1, reply.getIntValue("code"));

        View root = Money.start(TeamActivity.class, new Intent()).getWindow().getDecorView();
        View first = Money.item(root.findViewById(R.id.recycler_view), 0);
        assertEquals("小邀", Money.text(first, R.id.tv_name));
        assertEquals(mobile, Money.text(first, R.id.tv_phone));
        Host.await(() -> "1".equals(Money.text(root, R.id.tv_num)));
        assertEquals("直推会员（1人）", Money.text(root, R.id.tv_sum));
    }

    @Test
    public void invitePosterCopiesTheLinkAndSaves() {
        Host.login("wx-m7-invite");
        EarningsFragment.Companion.setConfigData(Money.call(null, "/api/pno/config")
                .getObject("data", ConfigBean.DataBean.class));
        View root = Money.start(InviteActivity.class, new Intent()).getWindow().getDecorView();
        assertEquals("https://download.example/app.apk", Money.text(root, R.id.tv_invite_url));
        Money.tap(root, R.id.tv_copy);
        Money.awaitToast("已复制到剪贴板");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.hasPrimaryClip());
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        for (Uri album : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI}) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(
                    ContentUris.withAppendedId(album, 1), Gallery::write);
        }
        Money.tap(root, R.id.tv_save);
        Money.awaitToast("保存成功");
        assertTrue(Gallery.saved.length() > 0);
    }

    /** The phone's media store, where the poster is saved: one image file. */
    public static class Gallery extends ContentProvider {
        static final File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, 1);
        }

        static OutputStream write() {
            try {
                return new FileOutputStream(saved);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{saved.getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return saved.delete() ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public boolean onCreate() {
            return true;
        }
    }

    @Test
    public void anUpgradeStaysUnpaidAfterWeChatPayIsCancelled() throws Exception {
        UserInfoBean.DataBean me = Host.login("wx-m8-upgrade");
        MineFragment.Companion.setData(me);
        MemberCenterActivity center = Money.start(MemberCenterActivity.class, new Intent());
        ViewPager pager = center.getViewPager();
        Host.await(() -> pager.getAdapter().getCount() == 4 && Money.layout(pager).getChildCount() > 0);
        page(center, "1").getView().findViewById(R.id.img_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        View bronze = page(center, "2").getView();
        assertEquals("铜牌会员", Money.text(bronze, R.id.tv_level));
        Money.tap(bronze, R.id.tv_upgrade);
        Money.awaitToast("请阅读并同意《用户协议》&《隐私条款》");
        installWeChat();
        Money.tap(bronze, R.id.checkbox);
        Money.tap(bronze, R.id.tv_upgrade);
        Bundle[] pay = new Bundle[1];
        Host.await(() -> (pay[0] = WeChatApp.request()) != null);
        JSONObject order = Money.b().find("level_orders", o -> o.getIntValue("user_id") == me.getId());
        assertEquals("Sign=WXPay", pay[0].getString("_wxapi_payreq_packagevalue"));

        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WeChatApp.reply(cancel, WXPayEntryActivity.class);
        assertNotEquals("支付成功", Host.toast());
        assertEquals(1, order.getIntValue("status"));
        assertEquals(1, Money.row(me).getIntValue("level"));

        MemberActivity member = Money.start(MemberActivity.class, new Intent());
        Money.tap(member.getWindow().getDecorView(), R.id.tv_record);
        Money.nextIntent(member, MemberRecordActivity.class);
    }

    /** WeChat installed, its manifest naming the pay screen that the SDK starts for a PayReq. */
    private static void installWeChat() throws Exception {
        WeChatApp.install();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo wechat = pm.getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES);
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(pm).installPackage(wechat);
    }

    private static MemberCenterFragment page(MemberCenterActivity center, String level) {
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberCenterFragment && ((MemberCenterFragment) f).getBean().getLevel().equals(level)) {
                return (MemberCenterFragment) f;
            }
        }
        throw new AssertionError("no page of level " + level);
    }
}
