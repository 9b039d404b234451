/*
 * Tests the team list, the invitation poster and the member-level center. The first test registers
 * an invitee with the inviter's invite code and checks that it appears in the team list. It then
 * pages through a larger team with load-more. The second test checks the invite link text, copying
 * it to the clipboard and saving the poster into MediaStore. The third goes through an upgrade up
 * to a cancelled WeChat Pay and checks that nothing was paid. page looks a member page up by its
 * level, not by its pager position.
 */
package com.pelteno.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yunshuicang.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The team, the invitation poster, the member center. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    @Test
    public void aRegisteredInviteeIsInTheTeam() {
        UserInfoBean.DataBean me = Host.login("wx-m6-inviter");
        // Builds a unique mobile from the user id padded to eight digits, so id 42 gives
        // 13900000042.
        String mobile = "139" + String.format("%08d", me.getId());
        Money.call(null, "/api/pno/sendSms", "mobile", mobile, "event", "register");
        // The SMS code is read from the backend's sms table, because no message is delivered.
        String code = Money.b().find("sms", s -> s.getString("mobile").equals(mobile)).getString("code");
        // Public pno endpoints are called with a null token. The reply's code 1 means success, and
        // the full reply serves as the failure message.
        JSONObject reply = Money.call(null, "/api/pno/register", "mobile", mobile, "password", "secret1",
                "invite", me.getInvite(), "nickname", "小邀", "code", code);
        assertEquals(reply.toString(), 1, reply.getIntValue("code"));

        View root = Money.start(TeamActivity.class, new Intent()).getWindow().getDecorView();
        View first = Money.item(root.findViewById(R.id.recycler_view), 0);
        assertEquals("小邀", Money.text(first, R.id.tv_name));
        assertEquals(mobile, Money.text(first, R.id.tv_phone));
        // The member count loads separately from the rows, so the test waits for it.
        Host.await(() -> "1".equals(Money.text(root, R.id.tv_num)));
        assertEquals("直推会员（1人）", Money.text(root, R.id.tv_sum));

        // The seeded verifier's team of 12: a first page of 10, and load-more adds the other 2.
        Host.login("wx-shop1");
        TeamActivity team = Money.start(TeamActivity.class, new Intent());
        RecyclerView rows = team.findViewById(R.id.recycler_view);
        // The first page holds 10 of the 12 members.
        Host.await(() -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) team.findViewById(R.id.smartRefresh)).autoLoadMore();
        // Advancing the main looper's clock by two seconds lets the delayed work that load-more
        // posts actually run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.await(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("直推会员（12人）", Money.text(team.getWindow().getDecorView(), R.id.tv_sum));
    }

    @Test
    public void invitePosterCopiesTheLinkAndSaves() {
        UserInfoBean.DataBean me = Host.login("wx-m7-invite");
        // The poster screen takes its configuration from EarningsFragment's companion, so it is
        // fetched and stored before the screen starts.
        EarningsFragment.Companion.setConfigData(Money.call(null, "/api/pno/config")
                .getObject("data", ConfigBean.DataBean.class));
        View root = Money.start(InviteActivity.class, new Intent()).getWindow().getDecorView();
        // The expected link ends with the user's invite code as its invite query parameter.
        String link = "https://download.example/app.apk?invite=" + me.getInvite();
        Host.await(() -> link.equals(Money.text(root, R.id.tv_invite_url)));
        assertEquals(me.getNickname(), Money.text(root, R.id.tv_nickname));
        assertEquals("邀请码：" + me.getInvite(), Money.text(root, R.id.tv_invite_code));
        Money.tap(root, R.id.tv_copy);
        Money.awaitToast("已复制到剪贴板");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        Money.tap(root, R.id.tv_save);
        Money.awaitToast("保存成功");
        try (Cursor album = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Exactly one image in external storage shows that the save wrote the poster once.
            assertEquals(1, album.getCount());
        }
    }

    @Test
    public void anUpgradeStaysUnpaidAfterWeChatPayIsCancelled() throws Exception {
        UserInfoBean.DataBean me = Host.login("wx-m8-upgrade");
        MineFragment.Companion.setData(me);
        ActivityController<MemberCenterActivity> screen = Robolectric.buildActivity(MemberCenterActivity.class).setup();
        MemberCenterActivity center = screen.get();
        ViewPager pager = center.getViewPager();
        // The pager is laid out by hand, because the looper runs no frames and otherwise no page
        // would have a view to tap.
        Host.await(() -> pager.getAdapter().getCount() == 4 && Money.layout(pager).getChildCount() > 0);
        // img_next on the level 1 page moves the pager to index 1, the bronze page.
        page(center, "1").getView().findViewById(R.id.img_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        View bronze = page(center, "2").getView();
        assertEquals("铜牌会员", Money.text(bronze, R.id.tv_level));
        Money.tap(bronze, R.id.tv_upgrade);
        // Upgrading without ticking the agreement box is refused with a toast.
        Money.awaitToast("请阅读并同意《用户协议》&《隐私条款》");
        WeChatApp.install();
        Money.tap(bronze, R.id.checkbox);
        Money.tap(bronze, R.id.tv_upgrade);
        // A one-element array lets the lambda store the payment request it finds.
        Bundle[] pay = new Bundle[1];
        Host.await(() -> (pay[0] = WeChatApp.request()) != null);
        // The level order exists before payment, which is why its status can be checked after the
        // cancel.
        JSONObject order = Money.b().find("level_orders", o -> o.getIntValue("user_id") == me.getId());
        assertEquals("Sign=WXPay", pay[0].getString("_wxapi_payreq_packagevalue"));

        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The cancel result is delivered to WXPayEntryActivity the way WeChat would return it.
        WeChatApp.reply(cancel, WXPayEntryActivity.class);
        assertNotEquals("支付成功", Host.toast());
        // Status stays 1 and the user's level stays 1, so the cancelled payment upgraded nothing.
        assertEquals(1, order.getIntValue("status"));
        assertEquals(1, Money.row(me).getIntValue("level"));
        MemberCenterActivity again = screen.recreate().get(); // recreated by the system, each page keeps its level
        assertEquals("铜牌会员", Money.text(page(again, "2").getView(), R.id.tv_level));

        MemberActivity member = Money.start(MemberActivity.class, new Intent());
        Money.tap(member.getWindow().getDecorView(), R.id.tv_record);
        // nextIntent throws unless the activity the record tap started is MemberRecordActivity.
        Money.nextIntent(member, MemberRecordActivity.class);
    }

    /**
     * Returns the first MemberCenterFragment whose bean level equals the given string, and fails
     * with AssertionError when no attached page matches.
     */
    private static MemberCenterFragment page(MemberCenterActivity center, String level) {
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberCenterFragment && ((MemberCenterFragment) f).getBean().getLevel().equals(level)) {
                return (MemberCenterFragment) f;
            }
        }
        throw new AssertionError("no page of level " + level);
    }
}
