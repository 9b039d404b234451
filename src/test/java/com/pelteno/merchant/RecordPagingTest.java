/*
 * Checks that the scan console's four record tabs page their lists. A verifier's shop gets 17
 * finished orders, 17 withdrawals and 17 money log rows inserted straight into the backend. For
 * each tab in turn, pages waits for the first page, triggers load-more, and waits for all 17 rows.
 * The first page is 10 rows for three tabs and 15 for SettleFlowRecordFragment.
 */
package com.pelteno.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelteno.Host;
import com.pelteno.ui.mine.activity.ScanVerifyActivity;
import com.pelteno.ui.mine.fragment.FlowRecordFragment;
import com.pelteno.ui.mine.fragment.SettleFlowRecordFragment;
import com.pelteno.ui.mine.fragment.SettleRecordFragment;
import com.pelteno.ui.mine.fragment.VerifyRecordFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;

/** The console's record tabs show a first page and load the rest on load-more. */
@RunWith(RobolectricTestRunner.class)
public class RecordPagingTest {
    @Test
    public void recordTabsPage() {
        Backend b = Host.backend();
        int shop = Merchant.verifier("wx-paging-shop").getIntValue("id");
        // The shop owner's id, so the withdrawal and money rows below belong to the verifier.
        int me = b.find("shops", s -> s.getIntValue("id") == shop).getIntValue("user_id");
        // 17 is more than any first page, so each tab needs exactly one load-more: 10 + 7 or 15 +
        // 2.
        for (int i = 0; i < 17; i++) {
            // Orders are tied to the shop by shop_id; their user_id is 0.
            b.insert("orders", JSON.parseObject("{user_id:0,shop_id:" + shop + ",order_status:3,order_sn:'S" + i
                    + "',code:'',goods_info:{name:'水',image:'/g.png'},shop_money:'20',pay_money:'0.00',"
                    + "create_time_text:'2025-01-01 10:00:00',finish_time_text:'2025-01-02 10:00:00'}"));
            b.insert("tixian", JSON.parseObject("{user_id:" + me + ",source:2,money:'10.00',status:1,create_time:1700000000}"));
            b.insert("user_money_log", JSON.parseObject("{user_id:" + me + ",type:'60',memo:'核销收入',money:'+20.00',create_time:1700000000}"));
        }
        ScanVerifyActivity a = Robolectric.buildActivity(ScanVerifyActivity.class).setup().get();

        pages(a, VerifyRecordFragment.class, 10);
        pages(a, SettleRecordFragment.class, 10);
        pages(a, SettleFlowRecordFragment.class, 15);
        pages(a, FlowRecordFragment.class, 10);
    }

    private static void pages(ScanVerifyActivity a, Class<? extends Fragment> tab, int firstPage) {
        RecyclerView list = ScanVerifyTest.list(a, tab);
        Host.await(() -> list.getAdapter().getItemCount() == firstPage);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        // Advances the looper clock two seconds so the layout's delayed load-more work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.await(() -> list.getAdapter().getItemCount() == 17);
    }
}
