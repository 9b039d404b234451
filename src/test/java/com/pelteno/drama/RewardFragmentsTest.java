/*
 * Hosts WelfareFragment and SetVideoFragment in a bare AppCompatActivity to test them outside
 * their usual screens. The welfare test waits for three tasks and signs today's tile. It checks
 * the tile text and toast, then checks that the rules link starts WebActivity. The video test
 * waits for the feed's child fragment, taps the red packet, confirms its dialog, and waits for one
 * ad view row and one ad order row.
 */
package com.pelteno.drama;

import static com.pelteno.drama.Drama.row;
import static com.pelteno.drama.Drama.rows;
import static com.pelteno.drama.Drama.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.ui.activity.WebActivity;
import com.pelteno.ui.fragment.SetVideoFragment;
import com.pelteno.ui.fragment.WelfareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** WelfareFragment and SetVideoFragment, each hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class RewardFragmentsTest {
    private static AppCompatActivity host(Fragment f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so getView() is usable as soon as host returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    @Test
    public void welfareSignsTodayListsTasksAndOpensTheRules() {
        Host.login("wx-welfare");
        // As the utilcode AAR's merged manifest provider does in the app: WebActivity.start needs the top activity.
        Utils.init(RuntimeEnvironment.getApplication());
        WelfareFragment f = new WelfareFragment();
        AppCompatActivity a = host(f);
        RecyclerView tasks = f.getView().findViewById(R.id.recycler_view);
        // A new user sees three tasks; the third shows a count of 0 out of 5.
        Host.await(() -> tasks.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(tasks, 2)).contains("(0/5)"));
        // ISO day of week, Monday 1 to Sunday 7; for example, Wednesday gives 3 and picks tv_sign3
        // from the array.
        int today = LocalDate.now().getDayOfWeek().getValue();
        TextView tile = f.getView().findViewById(new int[]{R.id.tv_sign1, R.id.tv_sign2, R.id.tv_sign3,
                R.id.tv_sign4, R.id.tv_sign5, R.id.tv_sign6, R.id.tv_sign7}[today - 1]);
        ((View) tile.getParent()).performClick();
        Host.await(() -> "已签到".equals(tile.getText().toString()));
        assertEquals("签到成功", Host.toast());
        // Opening the rules goes through WebActivity.start, which needs the Utils.init above.
        f.getView().findViewById(R.id.tv_rule).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setVideoShowsTheFeedAndItsRedPacketCountsAVideo() {
        UserInfoBean.DataBean me = Host.login("wx-set-video");
        SetVideoFragment f = new SetVideoFragment();
        host(f);
        // The red packet is checked only after the feed has added its child fragment.
        Host.await(() -> !f.getChildFragmentManager().getFragments().isEmpty());
        View red = f.getView().findViewById(R.id.fl_red);
        assertEquals(View.VISIBLE, red.getVisibility());
        red.performClick(); // the red packet's dialog, then its reward ad
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get).performClick();
        // One red packet reward should log exactly one ad view and one ad order.
        Host.await(() -> rows("ad_views", me.getId()).size() == 1 && rows("ad_orders", me.getId()).size() == 1);
    }
}
